// Stand-in for RxHttp's exceptions (not served), under the names the app's code uses.
package z7

import java.io.IOException
import okhttp3.Response

/** HttpStatusCodeException: the reply's HTTP status was not 2xx; [f] gives it. */
class c_2(response: Response) : IOException("${response.code} ${response.message} ${response.request.url}") {
    private val statusCode = response.code

    fun f() = statusCode
}

/** ParseException: the reply was read and reports a failure; [a] gives its code. */
class d_2(private val errorCode: String, message: String?, val response: Response) : IOException(message) {
    fun a() = errorCode
}
