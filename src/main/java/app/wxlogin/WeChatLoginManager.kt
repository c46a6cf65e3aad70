/*
 * Starts a WeChat authorization and reports its outcome to the one stored AuthCallback. login
 * saves the callback first, so its early failures can go through notifyResult; that call then
 * clears it, so a later result without a new login is dropped.
 */
package app.wxlogin

import android.app.Activity
import app.sdk.LoginHandler
import callback.AuthCallback
import com.tencent.mm.opensdk.modelmsg.SendAuth
import errcode.ErrCodeMessages
import wechat.api.WeChatApi

/**
 * 微信登录管理器
 */
object WeChatLoginManager: LoginHandler<LoginInfo> {

    /** 登录回调 */
    private var loginCallback: AuthCallback? = null

    /**
     * 回调通知登录状态：0 成功，-2 取消，其余为失败
     */
    fun notifyResult(code: String, state: Int, message: String?) {
        // With no pending callback the result is ignored; a state such as -4 is neither 0 nor -2,
        // so it reaches onFailed with the message.
        loginCallback?.run {
            when (state) {
                0 -> onSuccess(code)
                -2 -> onCancel()
                else -> onFailed(state, message)
            }
        }
        loginCallback = null
    }

    /**
     * 平台登录
     */
    override fun login(activity: Activity, loginInfo: LoginInfo, loginCallback: AuthCallback) {
        this.loginCallback = loginCallback

        // Every failure below reports an empty code; a null app id and an empty one both stop
        // here.
        if (loginInfo.appId.isNullOrEmpty()) {
            notifyResult("", ErrCodeMessages.ERROR_AUTH_FAILED, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_AUTH_FAILED))
            return
        }

        val wechatApi = WeChatApi
        wechatApi.initWxApi(activity.application, loginInfo.appId!!)
        if (wechatApi.getWxApi() == null) {
            notifyResult("", ErrCodeMessages.ERROR_AUTH_FAILED, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_AUTH_FAILED))
            return
        }

        // Without the installed WeChat app the request cannot be sent, so an unsupported operation
        // is reported instead.
        val isInstalled = wechatApi.getWxApi()!!.isWXAppInstalled
        if (!isInstalled) {
            notifyResult("", ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION))
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_fth"
        wechatApi.getWxApi()!!.sendReq(req)
    }
}
