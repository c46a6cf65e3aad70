/*
 * A centred popup whose page-finish button dismisses it and then runs onLeave, which the owner
 * sets and which does nothing by default; the close button only dismisses.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupVipCenterRetainBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 会员中心挽留弹框：“残忍离开”关闭会员中心，“继续开通”留下
 */
class VIPCenterRetainXPopup(context: Context) : CenterPopupView(context) {

    /** 选择离开 */
    var onLeave: () -> Unit = {}

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupVipCenterRetainBinding.bind(popupImplView)
        // dismissWith runs onLeave once the dismiss is done, not before it starts.
        binding.pageFinish.setOnClickListener { dismissWith { onLeave() } }
        binding.xpopupClose.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_vip_center_retain
}
