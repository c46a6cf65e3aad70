// Stand-in for RxHttp's Await (not served), under the name the app's code uses.
package rxhttp.wrapper.coroutines

interface a_2<T> {
    suspend fun await(): T
}
