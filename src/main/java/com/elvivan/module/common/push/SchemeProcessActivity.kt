/*
 * Runs incoming links without showing any screen of its own. onCreate sends the customer-service
 * chat notification to the chat page and every other intent to handleSchemeIntent, which turns the
 * link's push query parameters into navigation. When the link has a pushType, MainActivity gets a
 * SchemeInfoBean, and a pushType that starts with "/" is also opened as a route. finish() runs on
 * both branches, so the activity never stays on screen.
 */
package com.elvivan.module.common.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.StringUtils
import com.elvivan.module.common.bean.SchemeInfoBean
import com.qiyukf.unicorn.api.Unicorn
import me.charity.core.extensions.navigateActivityAndFinish

/**
 * fileName   : SchemeProcessActivity
 * description: 页面跳转事实上是在这里完成的，这里没有任何界面。功能包括：来自在线客服的跳转和来自推送的跳转。
 */
class SchemeProcessActivity : Activity() {

    /**
     * A null intent or one without data still opens MainActivity, with no bundle. For example,
     * pushType=/a/B&pushValue=7 opens MainActivity with a SchemeInfoBean, then /a/B with
     * equityCode 7.
     */
    private fun handleSchemeIntent(intent: Intent?) {
        if (intent == null || intent.data == null) {
            navigateActivityAndFinish("/app/entrance/MainActivity")
            return
        }
        val data = intent.data!!
        val channel: String? = data.getQueryParameter("pushChannel")
        val type: String? = data.getQueryParameter("pushType")
        val pushValue: String? = data.getQueryParameter("pushValue")
        val pushExtraParam: String? = data.getQueryParameter("pushExtraParam")
        val pushExtraParam1: String? = data.getQueryParameter("pushExtraParam1")

        // The scheme bean is attached only when pushType is not empty; otherwise
        // MainActivity gets no bundle.
        navigateActivityAndFinish("/app/entrance/MainActivity", if (!StringUtils.isEmpty(type)) bundleOf("schemeInfoBean" to
                SchemeInfoBean(channel, type, pushValue, pushExtraParam, pushExtraParam1)
        ) else null)
        // pushType names the screen (its route); it gets the link's fields as the equity centre's extras.
        if (type?.startsWith("/") == true) navigateActivityAndFinish(type, bundleOf("equityCode" to pushValue, "pushChannel" to channel,
                "pushExtraParam" to pushExtraParam, "pushExtraParam1" to pushExtraParam1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The chat extra is checked before any link handling, so a chat notification never reaches
        // handleSchemeIntent.
        if (intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            Unicorn.openServiceActivity(this, "在线客服", null)
            // Replacing the intent leaves the activity holding an empty Intent instead of the chat
            // notification extra.
            intent = Intent()
        } else {
            handleSchemeIntent(intent)
        }
        finish()
    }

}
