// Stand-in for RxHttp's utilities (not served): Converter converts a response, q_2 canonicalizes a type.
package rxhttp.wrapper.utils

import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException

object Converter {
    /** The body as rawType<types>, e.g. convertTo(response, BaseBean::class, User) gives a BaseBean<User>; an int argument is taken as Integer. */
    @JvmStatic
    fun convertTo(response: Response, rawType: KClass<*>, vararg types: Type): Any? =
        convert(response, TypeToken.getParameterized(rawType.java, *types.map { (it as? Class<*>)?.kotlin?.javaObjectType ?: it }.toTypedArray()).type)

    /** The body converted into [type]; a status other than 2xx throws [HttpStatusCodeException]. */
    @JvmStatic
    fun convert(response: Response, type: Type): Any? {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        return response.body!!.use { RxHttpPlugins.converter.convert(it, type) }
    }
}

object q_2 {
    @JvmStatic
    fun c(type: Type): Type = `$Gson$Types`.canonicalize(type)
}
