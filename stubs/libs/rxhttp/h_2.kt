// Stand-in for RxHttpPlugins (not served), under the name the app's code uses: the OkHttp client,
// the converter and the hook that adds common parameters to every request.
package rxhttp

import android.util.Log
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.c0_2

object h_2 {
    internal var client = OkHttpClient()
    internal var converter = w7.a_2(Gson())
    private var debug = false
    private var onParamAssembly: ((c0_2) -> c0_2)? = null

    /** init */
    @JvmStatic
    fun n(client: OkHttpClient) = apply { this.client = client }

    /** setDebug: requests are logged when on */
    fun A(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int) = apply { this.debug = debug }

    /** setConverter */
    fun x(converter: w7.a_2) = apply { this.converter = converter }

    /** setOnParamAssembly */
    fun C(onParamAssembly: (c0_2) -> c0_2) = apply { this.onParamAssembly = onParamAssembly }

    /** The call for [param] once the common parameters are added. */
    @JvmStatic
    fun newCall(param: c0_2): Call {
        val request = (onParamAssembly?.invoke(param) ?: param).buildRequest()
        if (debug) Log.d("RxHttp", "${request.method} ${request.url}")
        return client.newCall(request)
    }
}
