/*
 * The map is parsed once at construction, and the accessors only read the stored status and
 * fields.
 */
package me.charity.alipay.login

/**
 * 支付宝授权结果：authV2 返回的 resultStatus，以及 result 里 "&" 分隔的 result_code 和 auth_code。
 * With removeBrackets, values wrapped in double quotes are unwrapped.
 */
class AuthResult(rawResult: Map<String, String>, private val removeBrackets: Boolean) {

    private val resultStatus = unwrap(rawResult["resultStatus"])
    /**
     * For example, a=1&result_code=200&auth_code=X gives three entries. Pieces without '=' are
     * dropped, a value keeps any later '=' it contains, and a repeated key keeps its last value.
     */
    private val fields = unwrap(rawResult["result"]).split('&')
        .filter { '=' in it }
        .associate { it.substringBefore('=') to unwrap(it.substringAfter('=')) }

    fun resultStatus(): String = resultStatus

    /** 200 when the authorisation was granted. */
    fun resultCode(): String? = fields["result_code"]

    /** The authorisation code granted. */
    fun result(): String? = fields["auth_code"]

    private fun unwrap(value: String?): String {
        val v = value.orEmpty()
        // A lone quote character stays as it is, because the length must be at least 2.
        return if (removeBrackets && v.length >= 2 && v.startsWith('"') && v.endsWith('"')) v.substring(1, v.length - 1) else v
    }
}
