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

        if (loginInfo.appId.isNullOrEmpty()) {
            notifyResult("", 1003, ErrCodeMessages.messageOf(1003))
            return
        }

        val wechatApi = WeChatApi
        wechatApi.initWxApi(activity.application, loginInfo.appId!!)
        if (wechatApi.getWxApi() == null) {
            notifyResult("", 1003, ErrCodeMessages.messageOf(1003))
            return
        }

        val isInstalled = wechatApi.getWxApi()!!.isWXAppInstalled
        if (!isInstalled) {
            notifyResult("", 1000, ErrCodeMessages.messageOf(1000))
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_fth"
        wechatApi.getWxApi()!!.sendReq(req)
    }
}
