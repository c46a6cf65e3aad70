/*
 * Runs the bind form: the view collects the number and code and passes them to the presenter. The
 * presenter calls back onSmsCodeSent, onLoginStart, onLoginFinish and onLoginSuccess. The
 * agreement checkbox is a plain flag kept in this activity and checked before the login call. The
 * SMS button stays disabled from a sent code until the countdown ends.
 */
package com.elvivan.aipaint.entrance.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.extensions.navigateFromActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.aipaint.R
import com.elvivan.aipaint.databinding.ActivityBindMobileBinding
import com.elvivan.aipaint.entrance.presenter.LoginPresenter
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.module.common.util.timer.TimerListener
import com.hjq.toast.Toaster
import contract.LoginContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.extensions.getContextColor
import com.elvivan.module.res.R as ResR

/**
 * 绑定手机号: the signed-in user (a tourist) ties a mobile number to the account by SMS code. The
 * server joins this device's account to the number; the screen closes once it is done.
 */
@AndroidEntryPoint
@Route(path = "/app/entrance/BindMobileActivity")
class BindMobileActivity :
    Hilt_BindMobileActivity<ActivityBindMobileBinding, LoginContract.View, LoginPresenter>(),
    LoginContract.View {

    private var isUserAgreementChecked = false

    /**
     * Built on first use, when a code is first sent. It runs 60 s with a tick every second, and
     * integer division shows 59500 ms left as "重新获取59s".
     */
    private val countDownTimer by lazy {
        CountDownTimer(this, 60000L, 1000L).apply {
            setListener(object : TimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    binding.sendSmsCode.text = "重新获取${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    // Once a code has been sent, this is the only place the send button is
                    // re-enabled.
                    binding.sendSmsCode.text = "重新获取"
                    binding.sendSmsCode.isEnabled = true
                }
            })
        }
    }

    override fun useBindingRoot() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setLeftIcon(me.charity.core.R.mipmap.ic_black_finish).setTitle("绑定手机号").setOnTitleBarListener(this)
        setClickListeners(binding.sendSmsCode, binding.mobileLogin, binding.userAgreement)
        SpanUtils.with(binding.userAgreementContent)
            .append("《用户协议》")
            .setClickSpan(getContextColor(ResR.color.theme_color), false) { openAgreement(1) }
            .append("、")
            .append("《隐私声明》")
            .setClickSpan(getContextColor(ResR.color.theme_color), false) { openAgreement(2) }
            .create()
    }

    override fun onClick(v: View) {
        // Every click first closes the soft keyboard, including the agreement toggle.
        KeyboardUtils.hideSoftInput(this)
        when (v.id) {
            R.id.user_agreement -> {
                isUserAgreementChecked = !isUserAgreementChecked
                // isSelected mirrors the flag, so the checkbox look follows each tap.
                binding.userAgreement.isSelected = isUserAgreementChecked
            }

            // Nothing is checked here; the raw text goes to the presenter.
            R.id.send_sms_code -> presenter.sendSmsCode(binding.mobileInput.text.toString())

            R.id.mobile_login -> if (isUserAgreementChecked) {
                presenter.login(binding.mobileInput.text.toString(), binding.smsCodeInput.text.toString())
            } else {
                Toaster.show("未同意用户协议和隐私协议")
            }
        }
    }

    private fun openAgreement(type: Int) {
        // A type of 1 opens the user agreement and 2 the privacy statement, through the route that
        // maps to RichTextActivity.
        navigateFromActivity("/app/entrance/UserAgreementActivity", bundleOf("type" to type))
    }

    override fun onSmsCodeSent() {
        binding.sendSmsCode.isEnabled = false
        countDownTimer.start()
    }

    override fun onLoginStart() {
        // The button stays disabled until onLoginFinish, so a second tap can't send another
        // request while one is open.
        binding.mobileLogin.isEnabled = false
    }

    override fun onLoginFinish() {
        binding.mobileLogin.isEnabled = true
    }

    override fun onLoginSuccess() {
        Toaster.show("绑定成功")
        finish()
    }
}
