/*
 * Holds the order string; AlipayPayInfo is another name for this class.
 */
package me.charity.alipay.pay

/**
 * 支付宝支付参数：服务端签好的订单串
 */
class PayInfo(val orderInfo: String) : app.sdk.PayInfo

typealias AlipayPayInfo = PayInfo
