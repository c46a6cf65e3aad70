/*
 * Redeems equity codes that arrive in routing extras or are typed by the user. onCreate and
 * onNewIntent start a redemption through presenter.exchangeEquity whenever a code is present. The
 * presenter hands the result to showEquityInfo, which opens an OpenEquityXPopup; clicking it
 * closes the screen, returns a result or opens the VIP center. The push fields filled by ARouter
 * injection choose between those branches when pushChannel is "3".
 */
package com.elvivan.module.common.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.tracker.Tracker
import com.dylanc.tracker.l_2
import com.hjq.toast.Toaster
import com.elvivan.module.common.bean.EquityInfoBean
import com.elvivan.module.common.databinding.ActivityEquityCodeCenterBinding
import com.elvivan.module.common.mine.presenter.EquityPresenter
import com.elvivan.module.common.track.TrackKeys
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.widget.dialog.OpenEquityXPopup
import com.lxj.xpopup.XPopup
import contract.EquityCodeCenterContract.EquityCodeCenterView
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlin.jvm.JvmField
import me.charity.core.aop.SingleClick
import me.charity.core.base.activity.BaseMvpActivity
import app.ui.extensions.navigateFromActivity

@AndroidEntryPoint
@Route(path = "/mine/EquityCodeCenterActivity")
class EquityCodeCenterActivity :
    Hilt_EquityCodeCenterActivity<ActivityEquityCodeCenterBinding, EquityCodeCenterView, EquityPresenter>(),
    EquityCodeCenterView {

    @JvmField
    @Autowired(name = "equityCode")
    var mEquityCode: String? = null

    @JvmField
    @Autowired(name = "pushChannel")
    var mPushChannel: String? = null

    @JvmField
    @Autowired(name = "pushExtraParam")
    var mPushExtraParam: String? = null

    @JvmField
    @Autowired(name = "pushExtraParam1")
    var mPushExtraParam1: String? = null

    override fun showEquityInfo(equityInfoBean: EquityInfoBean) {
        // For channel "3", presenter.markShortcutUsed is called with mPushExtraParam1 before the
        // popup shows.
        if (!mPushChannel.isNullOrEmpty()) {
            if (mPushChannel == "3") {
                presenter.markShortcutUsed(mPushExtraParam1)
            }
        }
        val equityXPopup = OpenEquityXPopup(this)
        equityXPopup.setEquityInfo(equityInfoBean)
        equityXPopup.setOnEquityClickListener {
            // Channel "3" branches only on mPushExtraParam: "1" just closes, "2" returns RESULT_OK
            // to the caller, and anything else opens the VIP center. That path never reaches the
            // discount check below.
            if (!mPushChannel.isNullOrEmpty()) {
                if (mPushChannel == "3") {
                    when (mPushExtraParam) {
                        "1" -> {
                            finish()
                        }

                        "2" -> {
                            setResult(RESULT_OK, Intent())
                            finish()
                        }

                        else -> {
                            openVipCenter()
                        }
                    }
                    return@setOnEquityClickListener
                }
            }
            // Any discount sends the user on to buy. For example, rate 0.0 with price 5 opens the
            // VIP center, while rate 0.0 with a price of null or 0 counts as a free claim and
            // closes with a toast.
            if ((equityInfoBean.discount_rate > 0.0) || ((equityInfoBean.discount_price != null) && (equityInfoBean.discount_price!! > BigDecimal.ZERO))) {
                openVipCenter()
            } else {
                Toaster.show("领取成功")
                finish()
            }
        }
        // Because the popup is destroyed on dismiss, each showEquityInfo call builds and shows a
        // fresh one.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(equityXPopup)
            .show()
    }

    private fun openVipCenter() {
        navigateFromActivity("/mine/VIPCenterActivity",
            bundleOf("orderFrom" to "mine"),
            true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this screen out of screenshots and recordings unless one of the two
        // recording preferences is set.
        if (!AppPreferences.isAllowRecording && !AppPreferences.isKolAllowRecording) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        Tracker.setPageTrackNode(this, l_2.g(this,
            TrackKeys.referrerKeys(),
            "page_name" to "equity_code"))
        setTitle("权益码")
        setClickListeners(mBinding.openEquity)
        if (!mEquityCode.isNullOrEmpty()) {
            // Members who arrive through channel "3" get an activity-ended toast instead of a
            // redemption; in every other case a present code is redeemed.
            if (!AppPreferences.isMember || !(mPushChannel == "3")) {
                presenter.exchangeEquity(mEquityCode!!, mPushChannel)
            } else {
                Toaster.show("当前活动已经结束了哟~")
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        // Only the code is read again here; the push fields keep their launch values. A new intent
        // without the extra sets the code to null, so nothing is redeemed.
        mEquityCode = intent.getStringExtra("equityCode")
        if (!mEquityCode.isNullOrEmpty()) {
            if (!AppPreferences.isMember || !(mPushChannel == "3")) {
                presenter.exchangeEquity(mEquityCode!!, mPushChannel)
            } else {
                Toaster.show("当前活动已经结束了哟~")
            }
        }
    }

    @SingleClick
    override fun onClick(v: View) {
        mBinding.run {
            // Null text counts as empty; input made only of spaces still goes to the presenter.
            if ((equityInput.text ?: "").isEmpty()) {
                Toaster.show("请输入权益码")
                return
            }
            presenter.exchangeEquity(equityInput.text.toString(), mPushChannel)
        }
    }
}
