// Stand-in for RxHttp's utilities (not served): d_2 converts a response, q_2 canonicalizes a type.
package rxhttp.wrapper.utils

import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.h_2
import z7.c_2

object d_2 {
    /** The body as rawType<types>, e.g. c(response, BaseBean::class, User) gives a BaseBean<User>; an int argument is taken as Integer. */
    @JvmStatic
    fun c(response: Response, rawType: KClass<*>, vararg types: Type): Any? =
        convert(response, TypeToken.getParameterized(rawType.java, *types.map { (it as? Class<*>)?.kotlin?.javaObjectType ?: it }.toTypedArray()).type)

    /** The body converted into [type]; a status other than 2xx throws [c_2]. */
    @JvmStatic
    fun convert(response: Response, type: Type): Any? {
        if (!response.isSuccessful) throw c_2(response)
        return response.body!!.use { h_2.converter.convert(it, type) }
    }
}

object q_2 {
    @JvmStatic
    fun c(type: Type): Type = `$Gson$Types`.canonicalize(type)
}
