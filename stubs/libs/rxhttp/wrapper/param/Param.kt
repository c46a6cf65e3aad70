// Stand-in for RxHttp's request parameters (not served): Param and AbstractBodyParam. A Param is
// turned into an OkHttp Request.
package rxhttp.wrapper.param

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

enum class Method {
    GET, POST;

    fun isGet() = this == GET

    fun isPost() = this == POST
}

/** Param: a GET's parameters go in the query, a POST's in a form body, or in JSON when [json]. */
open class Param(var url: String, val method: Method, private val json: Boolean = false) {
    private val headers = Headers.Builder()
    private val params = LinkedHashMap<String, Any?>()

    fun addHeader(name: String, value: String): Param = apply { headers.add(name, value) }

    fun add(key: String, value: Any?): Param = apply { params[key] = value }

    protected open fun body(): RequestBody = when {
        json -> Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
        else -> FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
    }

    fun buildRequest(): Request {
        val builder = Request.Builder().headers(headers.build())
        if (method.isGet()) {
            val httpUrl = url.toHttpUrl().newBuilder()
            params.forEach { (k, v) -> if (v != null) httpUrl.addQueryParameter(k, v.toString()) }
            return builder.url(httpUrl.build()).get().build()
        }
        return builder.url(url).post(body()).build()
    }
}

/** A POST whose upload progress can be followed with [setProgressCallback]. */
abstract class AbstractBodyParam<P : AbstractBodyParam<P>>(url: String, json: Boolean) : Param(url, Method.POST, json) {
    private var progress: ((Int, Long, Long) -> Unit)? = null

    /** (percent, bytes written, total bytes) */
    @Suppress("UNCHECKED_CAST")
    fun setProgressCallback(callback: (Int, Long, Long) -> Unit): P = apply { progress = callback } as P

    override fun body(): RequestBody {
        val body = super.body()
        val callback = progress ?: return body
        return object : RequestBody() {
            override fun contentType() = body.contentType()
            override fun contentLength() = body.contentLength()
            override fun writeTo(sink: BufferedSink) {
                val total = contentLength()
                var written = 0L
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        written += byteCount
                        callback(if (total > 0) (written * 100 / total).toInt() else -1, written, total)
                    }
                }.buffer()
                body.writeTo(counting)
                counting.flush()
            }
        }
    }
}

/** The body parameters of postForm and postJson. */
class BodyParam(url: String, json: Boolean) : AbstractBodyParam<BodyParam>(url, json)
