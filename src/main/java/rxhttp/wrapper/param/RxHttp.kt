/*
 * Extension functions that turn a reified type argument into a Java reflection Type with
 * typeOf().javaType, wrap it in SimpleParser or ResponseParser, and hand that parser to an
 * Observable, a blocking call or the c_2/d_2 helpers. The file-level opt-in is needed because
 * javaType is experimental.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp.wrapper.param

import rxhttp.wrapper.CallFactory
import call.SuspendCallFactory
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import me.charity.core.net.ResponseParser
import rxhttp.c_2
import rxhttp.d_2
import rxhttp.wrapper.parse.SimpleParser
import stream.Progress
import stream.ProgressValue

/**
 * Because the function is inline with a reified T, typeOf keeps nested generics, so T = List<User>
 * stays parameterized rather than erased to List.
 */
inline fun <reified T : Any> BaseRxHttp.toObservable(): Observable<T> {
    val type = typeOf<T>().javaType
    return this.asParser(SimpleParser(type))
}

inline fun <reified T> BaseRxHttp.toObservableList(): Observable<List<T>> {
    val type = typeOf<List<T>>().javaType
    return this.asParser(SimpleParser(type))
}

inline fun <reified K, reified V> BaseRxHttp.toObservableMap(): Observable<Map<K, V>> {
    val type = typeOf<Map<K, V>>().javaType
    return this.asParser(SimpleParser(type))
}

/**
 * Same as toObservable but with ResponseParser in place of SimpleParser.
 */
inline fun <reified T : Any> BaseRxHttp.toObservableRaw(): Observable<T> {
    val type = typeOf<T>().javaType
    return this.asParser(ResponseParser<T>(type))
}

@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.execute(): T {
    val type = typeOf<T>().javaType
    return this.execute(SimpleParser<T>(type))
}

@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.executeForList(): List<T> {
    val type = typeOf<List<T>>().javaType
    return this.execute(SimpleParser(type))
}

/**
 * The chain is nested: c_2.o builds on the parser, d_2.o takes that with capacity (default 1), and
 * d_2.a adds the progress callback. toProgressFlow is the same chain without d_2.a.
 */
inline fun <reified T: Any> SuspendCallFactory.toFlowWithProgress(
    capacity: Int = 1,
    noinline progress: suspend (Progress) -> Unit
): Flow<T> {
    val type = typeOf<T>().javaType
    return d_2.a(d_2.o(this, c_2.o(this, ResponseParser<T>(type)), capacity), progress)
}

inline fun <reified T: Any> CallFactory.toFlowSimple(): Flow<T> {
    val type = typeOf<T>().javaType
    return d_2.b(c_2.o(this, ResponseParser<T>(type)))
}

inline fun <reified T: Any> SuspendCallFactory.toProgressFlow(capacity: Int = 1): Flow<ProgressValue<T>> {
    val type = typeOf<T>().javaType
    return d_2.o(this, c_2.o(this, ResponseParser<T>(type)), capacity)
}

inline fun <reified T: Any> CallFactory.toCoroutine(): rxhttp.wrapper.coroutines.Await<T> {
    val type = typeOf<T>().javaType
    return c_2.o(this, ResponseParser<T>(type))
}

/**
 * 监听上传进度回调
 *
 * @param coroutine 用于执行[progressCallback]的协程
 * @param progressCallback 进度回调，回调所在线程为[coroutine]内部所在线程
 */
@Deprecated("scheduled to be removed in RxHttp 3.0 release.", level = DeprecationLevel.ERROR)
fun <P : AbstractBodyParam<P>, R : RxHttpAbstractBodyParam<P, R>> RxHttpAbstractBodyParam<P, R>.upload(
    coroutine: CoroutineScope,
    progressCallback: suspend (progress: Progress) -> Unit
): R {
    // Each progress event launches a new coroutine in the given scope, so the callback runs there
    // and the upload does not wait for it.
    param.setProgressCallback { progress, currentSize, totalSize ->
        coroutine.launch { progressCallback(Progress(progress, currentSize, totalSize)) }
    }
    // Unchecked cast that relies on the receiver being the R named in its own bound.
    return this as R
}

/** asResponse<T>(): the reply's data parsed by ResponseParser, i.e. [toObservableRaw]. */
inline fun <reified T : Any> BaseRxHttp.asResponse(): Observable<T> = toObservableRaw<T>()
