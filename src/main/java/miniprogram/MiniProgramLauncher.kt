/*
 * Launches a WeChat mini program described by an AppletInfo: it sets up the shared WeChat API with
 * the applet's appId, then sends a release-version launch request.
 */
package miniprogram

import android.app.Activity
import app.sdk.AppletHandler
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import wechat.api.WeChatApi

object MiniProgramLauncher : AppletHandler<AppletInfo> {
    override fun launch(activity: Activity, appletInfo: AppletInfo) {
        // Without an original id there is nothing to open, so it returns before touching the API.
        if (appletInfo.userName.isNullOrEmpty()) {
            return
        }

        WeChatApi.initWxApi(activity.application, appletInfo.appId!!)
        // If the API is unavailable or WeChat isn't installed, the method ends silently.
        if (WeChatApi.getWxApi() != null && WeChatApi.getWxApi()!!.isWXAppInstalled) {
            val req = WXLaunchMiniProgram.Req()
            req.userName = appletInfo.userName // 填小程序原始id
            req.path = appletInfo.path // 拉小程序页面的路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版
            WeChatApi.getWxApi()!!.sendReq(req)
        }
    }
}
