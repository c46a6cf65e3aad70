/*
 * Both calls pass resultStatus to PayResultHelper, mapping it to a code and a text.
 */
package errors

import result.PayResultHelper

/**
 * 支付宝授权失败的错误码 (message) 和说明 (detail)，与支付相同
 */
object AlipayErrors {

    @JvmStatic
    fun message(resultStatus: String): Int = PayResultHelper.resultCode(resultStatus)

    @JvmStatic
    fun detail(resultStatus: String): String? = PayResultHelper.resultMessage(resultStatus)
}
