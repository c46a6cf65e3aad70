/*
 * Seven nullable fields, null until set; WechatPayer copies them one to one into the SDK's PayReq.
 */
package wechat

import app.sdk.PayInfo

/**
 * 微信支付参数：服务端签好的支付请求
 */
class WechatPayRequest : PayInfo {
    var sign: String? = null
    var timestamp: String? = null
    var partnerid: String? = null
    var wxPackage: String? = null
    var appid: String? = null
    var noncestr: String? = null
    var prepayid: String? = null
}
