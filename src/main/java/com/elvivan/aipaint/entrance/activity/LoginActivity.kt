/*
 * Signs the user in with a phone number and SMS code through the presenter, which reports back via
 * onSmsCodeSent, onLoginStart, onLoginFinish and onLoginSuccess. onCreate sets up the status bar
 * and a tracking node, then calls initView; unless isFromUser is true, initView logs out of
 * Unicorn, clears saved user info and shortcuts, and closes all other activities. Login requires
 * both inputs to be filled and the agreement to be ticked; otherwise a delayed popup is shown, and
 * that popup can start login itself. isFromUser also decides whether back closes only this screen
 * or needs a second press within two seconds.
 */
package com.elvivan.aipaint.entrance.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.dylanc.tracker.Tracker
import com.dylanc.tracker.l_2
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.elvivan.aipaint.R
import com.elvivan.aipaint.databinding.ActivityLoginBinding
import com.elvivan.aipaint.entrance.presenter.LoginActivityPresenter
import com.elvivan.module.common.track.TrackKeys
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.util.ShortcutUtil
import com.elvivan.module.common.util.timer.CountDownTimer
import com.elvivan.module.common.util.timer.TimerListener
import com.elvivan.module.common.widget.dialog.LoginUserAgreementXPopup
import com.lxj.xpopup.XPopup
import com.qiyukf.unicorn.api.Unicorn
import contract.LoginContract.LoginView
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.extensions.clearGradient
import me.charity.core.extensions.getContextColor
import me.charity.core.extensions.setLinearGradientColorRes
import app.ui.extensions.navigateFromActivity
import com.elvivan.module.common.R as CommonR
import com.elvivan.module.res.R as ResR

@AndroidEntryPoint
@Route(path = "/app/entrance/LoginActivity")
class LoginActivity :
    Hilt_LoginActivity<ActivityLoginBinding, contract.LoginContract.View, LoginActivityPresenter>(),
    LoginView {

    /**
     * Millisecond timestamp of the last back press. Starting at 0 means the first press always
     * shows the hint, because the current time minus 0 is far above 2000.
     */
    private var lastBackPressedTime = 0L

    /**
     * Filled by ARouter from the route extras under "isFromUser", and keeps its initializer value
     * of false otherwise.
     */
    @Autowired(name = "isFromUser")
    @JvmField
    var isFromUser = false

    /**
     * Unticked on every creation and toggled only by the user_agreement click.
     */
    private var isUserAgreementChecked: Boolean = false

    /**
     * Created lazily on the first start() in onSmsCodeSent. It runs for 60000 ms in total and
     * ticks every 1000 ms.
     */
    private val countDownTimer: CountDownTimer by lazy {
        CountDownTimer(this, 60000L, 1000L).apply {
            setListener(object :
                TimerListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 59500 ms left is shown as 59s.
                    binding.sendSmsCode.text = "重新获取${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    binding.sendSmsCode.text = "重新获取"
                    // onSmsCodeSent disabled the button, and it becomes usable again only here,
                    // when the countdown ends.
                    setSendSmsButtonEnabled(true)
                }
            })
        }
    }

    /**
     * The enabled state draws the theme gradient and the disabled state clears it, so the button's
     * look always matches whether it can be clicked.
     */
    private fun setSendSmsButtonEnabled(isEnableClick: Boolean) {
        binding.apply {
            sendSmsCode.apply {
                isEnabled = isEnableClick
                if (isEnableClick) {
                    setLinearGradientColorRes(
                        ResR.color.c_theme_start_color,
                        ResR.color.c_theme_end_color
                    )
                } else {
                    clearGradient()
                }
            }
        }
    }

    private fun initView() {
        if (isFromUser) {
            binding.titleBar.apply {
                setLeftIcon(CommonR.mipmap.ic_black_left_close)
                // The activity is the title bar listener, so the close icon reaches onLeftClick,
                // which finishes only this screen.
                setOnTitleBarListener(this@LoginActivity)
            }
        } else {
            // 注销七鱼
            Unicorn.logout()

            // 恢复登陆前的状态
            AppPreferences.applyUserInfo(isLogin = false, userInfo = null)
            ShortcutUtil.clearShortcuts(this)
            // Leaves only the newest activity, this login screen, so no screen from the logged-in
            // state remains behind it.
            ActivityUtils.finishAllActivitiesExceptNewest()
        }

        binding.apply {
            setClickListeners(
                sendSmsCode,
                mobileLogin,
                userAgreement,
                mobileLogin
            )
        }

        // Builds the agreement text as two bold clickable spans joined by a grey separator.
        // Tapping them opens UserAgreementActivity with type 1 or type 2.
        SpanUtils.with(binding.userAgreementContent)
            .append("《用户协议》")
            .setBold().setClickSpan(
                getContextColor(CommonR.color.c_999999),
                false
            ) {
                openUserAgreementPage(it)
            }.append("、")
            .setForegroundColor(getContextColor(CommonR.color.c_999999))
            .append("《隐私声明》")
            .setBold().setClickSpan(
                getContextColor(CommonR.color.c_999999),
                false
            ) {
                openPrivacyPolicyPage(it)
            }.create()

        // A transparent highlight stops a tapped span from flashing a background colour.
        binding.userAgreementContent.highlightColor = getContextColor(CommonR.color.transparent)

        binding.userAgreement.isSelected = isUserAgreementChecked

        setSendSmsButtonEnabled(true)
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.user_agreement -> {
                isUserAgreementChecked = !isUserAgreementChecked
                binding.userAgreement.isSelected = isUserAgreementChecked
            }

            R.id.send_sms_code -> {
                KeyboardUtils.hideSoftInput(this)
                // No format check is done here. Whatever text is in the field, even empty text, is
                // passed to the presenter.
                presenter.sendSmsCode(mobile = binding.mobileInput.text.toString())
            }

            R.id.mobile_login -> {
                KeyboardUtils.hideSoftInput(this)
                // The phone field is checked before the code field, so when both are empty only
                // the phone prompt is shown.
                when {
                    binding.mobileInput.text.isNullOrEmpty() -> {
                        Toaster.show("请输入手机号")
                        return
                    }

                    binding.smsCodeInput.text.isNullOrEmpty() -> {
                        Toaster.show("请输入验证码")
                        return
                    }
                }

                if (isUserAgreementChecked) {
                    loginWithSmsCode()
                } else {
                    showAgreementPopupDelayed()
                }
            }
        }
    }

    private fun showLoginAgreementPopup() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(LoginUserAgreementXPopup(this).apply {
                // Starts login without setting isUserAgreementChecked. A later login tap with the
                // box still unticked shows the popup again.
                setOnStartLoginClickListener {
                    loginWithSmsCode()
                }
            })
            .show()
    }

    override fun onLoginSuccess() {
        hideLoading()
        // withFinish = true closes this screen after navigating, so back from MainActivity does not
        // return here.
        navigateFromActivity("/app/entrance/MainActivity", withFinish = true)
    }

    /**
     * Disables the button before starting the countdown; the timer's onFinish is what turns it
     * back on.
     */
    override fun onSmsCodeSent() {
        setSendSmsButtonEnabled(false)
        countDownTimer.start()
    }

    override fun onLoginStart() {
        showLoading(msg = "登录中")
        // The login button stays disabled from onLoginStart until onLoginFinish, so repeated taps
        // cannot send a second login while one is running.
        binding.mobileLogin.isEnabled = false
    }

    override fun onLoginFinish() {
        hideLoading()
        binding.mobileLogin.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the title bar by the status bar height and uses light status bar icons.
        ImmersionBar.setTitleBar(this, binding.titleBar)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }

        // The page's tracking node combines the referrer keys with page_name set to login.
        Tracker.setPageTrackNode(
            this,
            l_2.g(
                this,
                TrackKeys.referrerKeys(),
                "page_name" to "login"
            )
        )
        // Runs after super.onCreate, so binding and the injected isFromUser are ready.
        initView()
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }

    override fun useBindingRoot(): Boolean {
        return !super.useBindingRoot()
    }

    @SingleClick
    private fun openUserAgreement(type: Int) = SingleClickAspect.aspectOf().run("openUserAgreement $type", SingleClick()) {
        navigateFromActivity(
            "/app/entrance/UserAgreementActivity",
            bundleOf("type" to type)
        )
    }

    /**
     * The view argument is ignored. Type 1 opens the user agreement and type 2 the privacy
     * statement.
     */
    private fun openUserAgreementPage(view: View?) {
        openUserAgreement(1)
    }

    private fun openPrivacyPolicyPage(view: View?) {
        openUserAgreement(2)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromUser) {
                this.finish()
                return true
            } else {
                // 两秒内再次按返回键才退出应用
                var currentTime = System.currentTimeMillis()
                if (currentTime - lastBackPressedTime > 2000) {
                    lastBackPressedTime = currentTime
                    Toaster.show("再按一次退出应用")
                } else {
                    ActivityUtils.finishAllActivities()
                }
                // The back key is consumed in both branches, so super.onKeyDown never handles it
                // while isFromUser is false.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads both fields when called, so login from the popup uses whatever text the fields hold at
     * that moment.
     */
    private fun loginWithSmsCode() {
        presenter.login(
            mobile = binding.mobileInput.text.toString(),
            smsCode = binding.smsCodeInput.text.toString()
        )
    }

    private fun showAgreementPopupDelayed() {
        // Posted to the main looper, so the popup opens 200 ms after the click, after
        // hideSoftInput has already been called.
        Handler(Looper.getMainLooper()).postDelayed({
            showLoginAgreementPopup()
        }, 200)
    }
}
