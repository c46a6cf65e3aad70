/*
 * Turns a Throwable from the network layer into a numeric code and a message for users. errorCode
 * uses the HTTP status, or parses the code text of a ParseException, and falls back to -1.
 * errorMsg tests the exception types in order, and the first match decides the text. ApiErrors
 * exposes errorMsg as a static method.
 */
package me.charity.core.net

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/** 获取当前异常的错误码 */
val Throwable.errorCode: Int
    get() =
        when (this) {
            is HttpStatusCodeException -> statusCode
            is ParseException -> errorCode.toIntOrNull() ?: -1
            else -> -1
        }

/** 获取当前异常对应的提示信息 */
val Throwable.errorMsg: String
    get() =
        when {
            // The text depends on NetworkUtils.isConnected at the moment errorMsg is read.
            this is UnknownHostException -> if (NetworkUtils.isConnected()) "网络连接不可用，请稍后重试" else "当前无网络，请检查你的网络设置"
            this is SocketTimeoutException || this is TimeoutException -> "连接超时，请稍后再试"
            this is ConnectException -> "网络不给力，请稍候重试"
            // Any 4xx or 5xx status gets fixed text. Other statuses, such as 302, append the
            // exception message instead.
            this is HttpStatusCodeException -> when (statusCode) {
                in 400..499 -> "服务器无法处理请求"
                in 500..599 -> "服务器处理请求出错"
                else -> "请求失败 $message"
            }
            this is JsonSyntaxException -> "数据解析失败,请稍后再试"
            // Falls back to errorCode, the same value errorCode parses, giving -1 when it is not a
            // number.
            this is ParseException -> message ?: errorCode
            else -> message ?: this.toString()
        }

/** [errorMsg] for the callers that write ApiErrors.getErrorMsg(t). */
object ApiErrors {
    /**
     * Makes getErrorMsg callable from Java as a static method on ApiErrors.
     */
    @JvmStatic
    fun getErrorMsg(t: Throwable) = t.errorMsg
}
