/*
 * resultStatus stays empty until parseResult is called, and a missing key also leaves it empty.
 */
package me.charity.alipay.pay

/**
 * 支付宝支付结果：payV2 返回的 resultStatus / result / memo
 */
class PayResult(private val rawResult: Map<String, String>) {

    private var resultStatus = ""

    fun parseResult() {
        resultStatus = rawResult["resultStatus"].orEmpty()
    }

    fun resultStatus(): String = resultStatus
}
