/*
 * pay keeps the caller's callback, checks the order fields and the WeChat app, then sends a
 * PayReq; WeChat's answer arrives later through notifyResult, which turns the code into one
 * callback method and clears the callback. Failures found before or while sending also report
 * through notifyResult.
 */
package wechat

import android.app.Activity
import app.sdk.PayHandler
import callback.SimpleCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import errcode.ErrCodeMessages
import wechat.api.WeChatApi

/**
 * 微信支付
 */
object WechatPayer : PayHandler<WechatPayRequest> {

    /** 支付回调 */
    private var payCallback: SimpleCallback? = null

    /**
     * 回调通知支付结果（WXPayEntryActivity）：0 成功，-2 取消，其余为失败
     */
    fun notifyResult(errCode: Int, errStr: String?) {
        payCallback?.run {
            when (errCode) {
                0 -> onSuccess()
                -2 -> onCancel()
                else -> onFailed(errCode, errStr)
            }
        }
        // Cleared after every result, so a second notify finds no callback and does nothing.
        payCallback = null
    }

    override fun pay(activity: Activity, payInfo: WechatPayRequest, payCallback: SimpleCallback) {
        // Stored before the checks so their early failures can reach it; a new pay replaces a
        // callback that is still waiting.
        this.payCallback = payCallback

        val appId = payInfo.appid
        // Only appid and prepayid are checked, and an empty value counts the same as null.
        if (appId.isNullOrEmpty() || payInfo.prepayid.isNullOrEmpty()) {
            notifyResult(ErrCodeMessages.ERROR_INVALID_ORDER, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_INVALID_ORDER))
            return
        }

        WeChatApi.initWxApi(activity.application, appId)
        val api = WeChatApi.getWxApi()
        if (api == null || !api.isWXAppInstalled) {
            notifyResult(ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION))
            return
        }

        val req = PayReq().apply {
            this.appId = appId
            partnerId = payInfo.partnerid
            prepayId = payInfo.prepayid
            packageValue = payInfo.wxPackage
            nonceStr = payInfo.noncestr
            timeStamp = payInfo.timestamp
            sign = payInfo.sign
        }
        // false: this WeChat can't pay (too old), and no answer will come.
        if (!api.sendReq(req)) {
            notifyResult(ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION))
        }
    }
}
