// Stand-in for RxHttp's BaseRxHttp (not served): a request whose reply comes as an Observable, the
// call made on an IO thread.
package rxhttp.wrapper.param

import call.SuspendCallFactory
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.SimpleParser

abstract class BaseRxHttp : SuspendCallFactory {
    fun <T : Any> asParser(parser: Parser<T>): Observable<T> = Observable.create<T> { emitter ->
        val call = newCall()
        emitter.setCancellable(call::cancel)
        try {
            emitter.onNext(parser.onParse(call.execute()))
            emitter.onComplete()
        } catch (e: Exception) {
            // A call cancelled by its disposal fails too; that failure has no one left to tell.
            emitter.tryOnError(e)
        }
    }.subscribeOn(Schedulers.io())

    fun <T : Any> asClass(type: Class<T>) = asParser(SimpleParser<T>(type))

    fun <T : Any> asList(type: Class<T>) = asParser(SimpleParser<List<T>>(TypeToken.getParameterized(List::class.java, type).type))

    fun asOkResponse(): Observable<Response> = asParser { it }

    /** The body saved to [path], which comes back. */
    fun asDownload(path: String): Observable<String> = asParser { response ->
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        File(path).apply { parentFile?.mkdirs() }.outputStream().use { out -> response.body!!.byteStream().use { it.copyTo(out) } }
        path
    }
}
