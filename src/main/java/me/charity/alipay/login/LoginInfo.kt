/*
 * Wraps a string and gives it back unchanged through toString.
 */
package me.charity.alipay.login

/**
 * 支付宝授权参数：服务端签好的授权串，authV2 收到的就是 toString()
 */
class LoginInfo(private val authInfo: String) : app.sdk.LoginInfo {

    override fun toString(): String = authInfo
}
