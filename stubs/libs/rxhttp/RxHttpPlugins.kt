// Stand-in for RxHttpPlugins (not served): the OkHttp client, the converter and the hook that adds
// common parameters to every request.
package rxhttp

import android.util.Log
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.OkHttpClient
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.param.Param

object RxHttpPlugins {
    internal var client = OkHttpClient()
    internal var converter = GsonConverter(Gson())
    private var debug = false
    private var onParamAssembly: ((Param) -> Param)? = null

    @JvmStatic
    fun init(client: OkHttpClient) = apply { this.client = client }

    /** Requests are logged when on. */
    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int) = apply { this.debug = debug }

    fun setConverter(converter: GsonConverter) = apply { this.converter = converter }

    fun setOnParamAssembly(onParamAssembly: (Param) -> Param) = apply { this.onParamAssembly = onParamAssembly }

    /** The call for [param] once the common parameters are added. */
    @JvmStatic
    fun newCall(param: Param): Call {
        val request = (onParamAssembly?.invoke(param) ?: param).buildRequest()
        // Only the method and URL are logged, and segmentPrint and indentSpaces are ignored.
        // RxHttp's debug log also prints headers, bodies and replies.
        if (debug) Log.d("RxHttp", "${request.method} ${request.url}")
        return client.newCall(request)
    }
}
