// Stand-in for RxHttp's GsonConverter (not served), under the name the app's code uses.
package w7

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody

class a_2(private val gson: Gson) {
    /** The body as [type]; a String is the text itself. */
    fun convert(body: ResponseBody, type: Type): Any? =
        if (type == String::class.java) body.string() else gson.fromJson<Any?>(body.charStream(), type)

    companion object {
        /** create */
        @JvmStatic
        fun d(gson: Gson) = a_2(gson)
    }
}
