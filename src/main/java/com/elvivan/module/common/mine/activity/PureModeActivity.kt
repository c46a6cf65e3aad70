/*
 * Settings screen with two toggles, push notifications and no-ad mode, each stored in
 * AppPreferences. initView copies the stored values into the toggles' selected state. Each click
 * flips the preference and then reads it back into the view, so the view always follows the stored
 * value.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityPureModeBinding
import com.elvivan.module.common.util.AppPreferences
import me.charity.core.aop.SingleClick
import me.charity.core.base.activity.BaseBindingActivity

@Route(path = "/mine/PureModeActivity")
class PureModeActivity : BaseBindingActivity<ActivityPureModeBinding>() {

    private fun initView() {
        setClickListeners(mBinding.noticePush, mBinding.adSwitch)
        mBinding.noticePush.isSelected = AppPreferences.isPushOn
        mBinding.adSwitch.isSelected = AppPreferences.isNoADMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks screenshots and recording exactly as PartnerCenterActivity does, under the same
        // two recording preferences.
        if (!AppPreferences.isAllowRecording && !AppPreferences.isKolAllowRecording) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setTitle("纯净模式")
        initView()
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.notice_push -> {
                AppPreferences.isPushOn = !AppPreferences.isPushOn
                mBinding.noticePush.isSelected = AppPreferences.isPushOn
            }

            R.id.ad_switch -> {
                AppPreferences.isNoADMode = !AppPreferences.isNoADMode
                mBinding.adSwitch.isSelected = AppPreferences.isNoADMode
                // The toast shows only when no-ad mode is switched on, telling the user the change
                // takes effect after the app restarts.
                if (AppPreferences.isNoADMode) {
                    Toaster.show("关闭广告功能将在重新启动APP后生效")
                }
            }
        }
    }

}
