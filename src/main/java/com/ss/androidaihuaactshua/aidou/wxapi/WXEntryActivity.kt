/*
 * WeChat's callback screen. Each incoming intent, whether at creation or on a reused instance,
 * goes to the shared WeChat API, which calls onReq or onResp here. Responses are routed by type to
 * the login or share listener, and the screen finishes after every outcome.
 */
package com.ss.androidaihuaactshua.aidou.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wxlogin.WeChatLoginManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import share.wechat.WeChatShare
import wechat.api.WeChatApi

/**
 * WeChat opens this screen with the answer to a sign-in or a share the app asked for: the answer goes
 * to WeChatLoginManager or WeChatShare, and the screen closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent returning the newest intent on the reused screen.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = WeChatApi.getWxApi()
        // When no API is registered or it does not handle the intent, nothing else would close the
        // screen, so it closes at once.
        if (api == null || !api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) = finish()

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            // A null code becomes an empty string. Other response types skip both branches and
            // only finish the screen.
            ConstantsAPI.COMMAND_SENDAUTH -> WeChatLoginManager.notifyResult((resp as SendAuth.Resp).code.orEmpty(), resp.errCode, resp.errStr)
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> WeChatShare.notifyResult(resp.errCode, resp.errStr)
        }
        finish()
    }
}
