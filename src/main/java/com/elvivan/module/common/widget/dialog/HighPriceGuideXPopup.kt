/*
 * Shows an upsell picture with one pay button, chosen by the bean's type, and two pay-method rows.
 * Every button shares one click handler that goes through SingleClickAspect. When the aspect lets
 * a click through, the companion's handleButtonClick calls onButtonClick, which closes the popup,
 * changes payType or pays. refresh draws from highPrice and payType and waits until both the
 * binding and the bean exist, so setHighPriceInfo may come before or after onCreate.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.databinding.XpopupHighPriceGuideBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import me.charity.core.extensions.loadImage
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * 高价引导弹框：离开会员中心时推荐更高档的套餐（年卡或永久卡），可选微信（1）或支付宝（2）支付
 */
class HighPriceGuideXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {
    private var binding: XpopupHighPriceGuideBinding? = null
    private var highPrice: HighPriceBean? = null
    /**
     * Pay method: 1 for WeChat, 2 for Alipay, with WeChat preselected.
     */
    private var payType = 1

    /** 关闭弹框后 */
    var onClose: () -> Unit = {}

    /** 点击支付：支付方式 */
    var onPay: (Int) -> Unit = {}

    fun setHighPriceInfo(bean: HighPriceBean) {
        highPrice = bean
        refresh()
    }

    override fun onCreate() {
        super.onCreate()
        val currentBinding = XpopupHighPriceGuideBinding.bind(popupImplView)
        binding = currentBinding
        refresh()
        currentBinding.apply {
            for (view in arrayOf(xpopupClose, wxPayLayout, aliPayLayout, startPay, startPayYearCard, startPayLifetimeCard)) {
                view.setOnClickListener(this@HighPriceGuideXPopup)
            }
        }
    }

    private fun refresh() {
        // Returns early before onCreate or before any bean is set; whichever of the two comes
        // later draws the view.
        val currentBinding = binding ?: return
        val bean = highPrice ?: return
        currentBinding.guideImage.loadImage(bean.guide_img)
        // One pay button shows: the year card's, the lifetime card's, or the plain one.
        currentBinding.startPayYearCard.isVisible = bean.type == 1
        currentBinding.startPayLifetimeCard.isVisible = bean.type == 2
        // Any other type, for example 0 or 3, falls back to the plain pay button.
        currentBinding.startPay.isVisible = bean.type != 1 && bean.type != 2
        currentBinding.wxPayLayout.isSelected = payType == 1
        currentBinding.aliPayLayout.isSelected = payType == 2
    }

    private fun onButtonClick(view: View) {
        // Any id other than close or the two pay-method rows is one of the three pay buttons, and
        // pays with the current method.
        when (view.id) {
            // onClose runs only after the dismiss has finished.
            R.id.xpopup_close -> dismissWith { onClose() }
            R.id.wx_pay_layout -> payType = 1
            R.id.ali_pay_layout -> payType = 2
            else -> onPay(payType)
        }
        // Redraws after each click so the selected pay-method row follows payType.
        refresh()
    }

    @SingleClick
    override fun onClick(v: View) {
        // The click is wrapped in a closure holding this popup, the view and a join point, then
        // passed to the aspect with a new SingleClick. The aspect decides whether
        // handleButtonClick runs at all.
        SingleClickAspect.aspectOf().aroundJoinPoint(HighPriceGuideClickClosure(arrayOf(this, v, Factory.makeJP(null, this, this, v))).linkClosureAndJoinPoint(65536), SingleClick())
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_high_price_guide

    companion object {
        /** The body of onClick, run by its closure once SingleClickAspect lets the click through. */
        @JvmStatic
        fun handleButtonClick(popup: HighPriceGuideXPopup, view: View, joinPoint: JoinPoint) = popup.onButtonClick(view)
    }
}
