// Stand-in for RxHttp's BaseRxHttp (not served), under the name the app's code uses: a request
// whose reply comes as an Observable, the call made on an IO thread.
package rxhttp.wrapper.param

import call.SuspendCallFactory
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.e_2
import z7.c_2

abstract class g_2 : SuspendCallFactory {
    fun <T : Any> asParser(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        val call = newCall()
        emitter.setCancellable(call::cancel)
        try {
            emitter.onNext(parser.a(call.execute()))
            emitter.onComplete()
        } catch (e: Exception) {
            // A call cancelled by its disposal fails too; that failure has no one left to tell.
            emitter.tryOnError(e)
        }
    }.subscribeOn(Schedulers.io())

    fun <T : Any> asClass(type: Class<T>) = asParser(e_2<T>(type))

    fun <T : Any> asList(type: Class<T>) = asParser(e_2<List<T>>(TypeToken.getParameterized(List::class.java, type).type))

    fun asOkResponse(): Observable<Response> = asParser { it }

    /** The body saved to [path], which comes back. */
    fun asDownload(path: String): Observable<String> = asParser { response ->
        if (!response.isSuccessful) throw c_2(response)
        File(path).apply { parentFile?.mkdirs() }.outputStream().use { out -> response.body!!.byteStream().use { it.copyTo(out) } }
        path
    }
}
