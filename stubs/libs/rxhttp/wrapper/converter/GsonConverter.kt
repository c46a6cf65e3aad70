// Stand-in for RxHttp's GsonConverter (not served).
package rxhttp.wrapper.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody

class GsonConverter(private val gson: Gson) {
    /** The body as [type]; a String is the text itself. */
    fun convert(body: ResponseBody, type: Type): Any? =
        if (type == String::class.java) body.string() else gson.fromJson<Any?>(body.charStream(), type)

    companion object {
        @JvmStatic
        fun create(gson: Gson) = GsonConverter(gson)
    }
}
