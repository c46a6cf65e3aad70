/*
 * Shows a discount picture and two pay-method rows. The bean and payType are drawn by refresh,
 * which waits until onCreate has bound the views, so setDiscountInfo works before or after show.
 * Closing runs onClose after the dismiss finishes. The pay button reports payType to onPay and
 * leaves the popup open.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.databinding.XpopupVipCenterDiscountRetainBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.extensions.loadImage

/**
 * 会员中心优惠挽留弹框：用优惠码支付，可选微信（1）或支付宝（2）
 */
class VIPCenterDiscountRetainXPopup(context: Context) : CenterPopupView(context) {
    private var binding: XpopupVipCenterDiscountRetainBinding? = null
    private var discount: VIPDiscountInfoBean? = null
    private var payType = 1

    /** 关闭弹框后 */
    var onClose: () -> Unit = {}

    /** 点击支付：支付方式 */
    var onPay: (Int) -> Unit = {}

    fun setDiscountInfo(bean: VIPDiscountInfoBean) {
        discount = bean
        refresh()
    }

    override fun onCreate() {
        super.onCreate()
        val currentBinding = XpopupVipCenterDiscountRetainBinding.bind(popupImplView)
        binding = currentBinding
        refresh()
        currentBinding.xpopupClose.setOnClickListener { dismissWith { onClose() } }
        // Selecting a row sets payType and redraws, so exactly one row shows as selected; WeChat
        // (1) is the default.
        currentBinding.wxPayLayout.setOnClickListener { payType = 1; refresh() }
        currentBinding.aliPayLayout.setOnClickListener { payType = 2; refresh() }
        currentBinding.startPay.setOnClickListener { onPay(payType) }
    }

    private fun refresh() {
        val currentBinding = binding ?: return
        // The picture is loaded again on every refresh, including each pay-method tap.
        currentBinding.retainImage.loadImage(discount?.retain_img)
        currentBinding.wxPayLayout.isSelected = payType == 1
        currentBinding.aliPayLayout.isSelected = payType == 2
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_vip_center_discount_retain
}
