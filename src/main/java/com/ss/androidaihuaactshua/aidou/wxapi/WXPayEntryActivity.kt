/*
 * Receives WeChat's payment callback. Each intent, whether at creation or on a reused instance, is
 * handed to the shared WeChat API, which calls onResp here. A pay result goes to WechatPayer, and
 * then the screen closes.
 */
package com.ss.androidaihuaactshua.aidou.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import wechat.WechatPayer
import wechat.api.WeChatApi

/**
 * WeChat's answer to a pay request comes here (WeChat opens <applicationId>.wxapi.WXPayEntryActivity)
 * and goes on to WechatPayer.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // A null API and an unhandled intent are treated alike: the screen closes, since no
        // response will arrive to finish it.
        if (WeChatApi.getWxApi()?.handleIntent(intent, this) != true) finish()
    }

    /**
     * Requests from WeChat are ignored and, unlike responses, leave the screen open.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPayer.notifyResult(resp.errCode, resp.errStr)
        }
        finish()
    }
}
