/*
 * Holds the one IWXAPI instance for the share code; initWxApi creates and registers it for an
 * appId, replacing any earlier instance.
 */
package wechat.api

import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信分享管理类
 */
object WeChatApi {

    private var wxApi: IWXAPI? = null

    fun getWxApi(): IWXAPI? = wxApi

    fun initWxApi(application: Application, appId: String) {
        val api = WXAPIFactory.createWXAPI(application, appId)
        api.registerApp(appId)
        this.wxApi = api
    }

    fun setWxApi(wxApi: IWXAPI?) {
        this.wxApi = wxApi
    }
}
