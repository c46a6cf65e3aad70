// Stand-in for RxHttp's exceptions (not served).
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** The reply's HTTP status was not 2xx; [statusCode] gives it. */
class HttpStatusCodeException(response: Response) : IOException("${response.code} ${response.message} ${response.request.url}") {
    val statusCode = response.code
}

/** The reply was read and reports a failure; [errorCode] gives its code. */
class ParseException(val errorCode: String, message: String?, val response: Response) : IOException(message)
