/*
 * Shows one of four agreement texts, picked by the routed type value, fetched over the network and
 * rendered as HTML. In onCreate, the type chooses the tracking page, the analytics event and the
 * title, and then asks AgreementPresenter for the matching text. The presenter later calls back
 * showRichText, which renders the text into the binding's rich text view. The switch reads type,
 * and the subscription branch reads mGoodsId, so both must hold their routed values by the time
 * onCreate runs.
 */
package com.elvivan.aipaint.entrance.activity

import android.os.Bundle
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.dylanc.tracker.l_2
import com.elvivan.aipaint.databinding.ActivityRichTextBinding
import com.elvivan.aipaint.entrance.presenter.AgreementPresenter
import com.elvivan.module.common.bean.CustomTrackNode
import com.elvivan.module.common.bean.RichTextBean
import com.elvivan.module.common.track.TrackKeys
import com.elvivan.module.common.util.AppPreferences
import com.zzhoujay.richtext.RichText

import contract.AgreementContract

import dagger.hilt.android.AndroidEntryPoint


@AndroidEntryPoint
@Route(path = "/app/entrance/UserAgreementActivity")
class RichTextActivity : Hilt_RichTextActivity<ActivityRichTextBinding, AgreementContract.View, AgreementPresenter>(),
    AgreementContract.View {

    /**
     * The default 0, or any value outside 1 to 4, matches no branch in onCreate. In that case no
     * text is loaded, no title is set and no event is posted.
     */
    @Autowired(name = "type")
    @JvmField
    var type = 0

    /**
     * Only read for type 3, where it becomes the subscribe_paytype_goodsid tracking param.
     */
    @Autowired(name = "goodsId")
    @JvmField
    var mGoodsId: String? = null

    // 定义mEventName变量
    private var mEventName: String = "private_protocol_show"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings. It is
        // skipped when either recording preference is set.
        if (!AppPreferences.isAllowRecording && !AppPreferences.isKolAllowRecording) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        //1:用户协议 2:隐私声明 3:自动续费协议 4:用户使用协议
        when (type) {
            1 -> {
                Tracker.setPageTrackNode(
                    this,
                    l_2.g(this, TrackKeys.referrerKeys(), "page_name" to "private_protocol")
                )
                mEventName = "private_protocol_show"
                Tracker.postTrack(
                    this,
                    "private_protocol_show"
                )
                setPageTitle("用户协议")
                presenter.loadUserAgreement()
            }

            2 -> {
                Tracker.setPageTrackNode(
                    this,
                    l_2.g(this, TrackKeys.referrerKeys(), "page_name" to "private_protocol")
                )
                mEventName = "private_protocol_show"
                Tracker.postTrack(
                    this,
                    "private_protocol_show"
                )
                setPageTitle("隐私声明")
                presenter.loadPrivacyPolicy()
            }

            3 -> {
                Tracker.setPageTrackNode(
                    this,
                    l_2.g(this, TrackKeys.referrerKeys(), "page_name" to "subscribe_protocol")
                )
                mEventName = "subscribe_protocol_show"
                // The node is put here before the update and post below, because both of them
                // refer to it by the CustomTrackNode class.
                Tracker.putTrackNode(this, CustomTrackNode())
                Tracker.updateTrackNode(this, CustomTrackNode::class.java) {
                    fillTrackParams(this, it)
                }
                // This branch posts the event with the goods id param attached, while the other
                // branches post only the bare event name.
                Tracker.postTrack(
                    this,
                    mEventName,
                    CustomTrackNode::class.java
                )
                setPageTitle("自动续费协议")
                presenter.loadAutoRenewAgreement()
            }

            // Sets no page node and posts mEventName while it still holds its initial value, so
            // this page reports the same event name as types 1 and 2.
            4 -> {
                Tracker.postTrack(
                    this,
                    mEventName
                )
                setPageTitle("用户使用协议")
                presenter.loadVipUseAgreement()
            }
        }
    }

    /**
     * Replaces the node's whole params map with a single entry. A null mGoodsId becomes the string
     * "null" through toString.
     */
    private fun fillTrackParams(activity: RichTextActivity, node: CustomTrackNode) {
        val params = mutableMapOf<String, String>()
        params["subscribe_paytype_goodsid"] = activity.mGoodsId.toString()
        node.paramsMap = params
    }

    /**
     * 显示
     *
     * @param richTextBean
     */
    override fun showRichText(richTextBean: RichTextBean) {
        // Null or empty content returns early and leaves the view unchanged, so a blank reply
        // shows nothing new.
        if (richTextBean.content.isNullOrEmpty()) {
            return
        }
        RichText.fromHtml(richTextBean.content)
            .into(binding.richTextView)
    }
}
