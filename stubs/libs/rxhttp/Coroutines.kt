// Stand-in for RxHttp's coroutine and Flow helpers (not served), under the names the app's code uses.
package rxhttp

import call.SuspendCallFactory
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import stream.Progress
import stream.ProgressValue

object c_2 {
    /** toAwait: the parsed reply of a new call, cancelled with the coroutine. */
    @JvmStatic
    fun <T> o(factory: CallFactory, parser: Parser<T>): Await<T> = object : Await<T> {
        override suspend fun await(): T = suspendCancellableCoroutine { continuation ->
            val call = factory.newCall()
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) =
                    continuation.resumeWith(runCatching { parser.onParse(response) })
            })
        }
    }
}

object d_2 {
    /** The result as a Flow of progress values (this stand-in reports no progress on the way). */
    @JvmStatic
    fun <T> o(factory: SuspendCallFactory, await: Await<T>, capacity: Int): Flow<ProgressValue<T>> =
        flow { emit(ProgressValue(null, await.await())) }.buffer(capacity)

    /** The results, each progress event handed to [progress] on the way. */
    @JvmStatic
    fun <T> a(flow: Flow<ProgressValue<T>>, progress: suspend (Progress) -> Unit): Flow<T> = flow.transform {
        it.progress?.let { p -> progress(p) }
        it.value?.let { v -> emit(v) }
    }

    @JvmStatic
    fun <T> b(await: Await<T>): Flow<T> = flow { emit(await.await()) }
}
