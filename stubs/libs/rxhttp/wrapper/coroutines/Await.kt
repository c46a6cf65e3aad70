// Stand-in for RxHttp's Await (not served).
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
