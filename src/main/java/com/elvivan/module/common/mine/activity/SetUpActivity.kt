/*
 * Runs the settings screen: it wires its rows to one click handler, shows the app version and
 * stored mobile number, and in non-release builds fills diagnostic rows whose values can be copied
 * to the clipboard. onCreate prepares the window, tracking and rows. onClick sends each tap by
 * view id to navigation, a presenter call, a confirmation popup or a clipboard copy. The presenter
 * reports back through the SettingsView callbacks showAppVersion and onLogoffSuccess. Account
 * cancellation reaches the presenter only after the user confirms in a MessageXPopup.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.dylanc.tracker.Tracker
import com.dylanc.tracker.l_2
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.AppVersionBean
import com.elvivan.module.common.databinding.ActivitySetUpBinding
import com.elvivan.module.common.mine.presenter.SettingsPresenter
import com.elvivan.module.common.track.TrackKeys
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.widget.dialog.AppUpdateXPopup
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.elvivan.start.BuildConfig
import com.lxj.xpopup.XPopup
import contract.SettingsContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.SingleClick
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.extensions.navigateActivityAndFinish
import me.charity.core.net.HttpConfig
import app.ui.extensions.navigateFromActivity

//==============================================================================
//                  设置
//==============================================================================
@AndroidEntryPoint
@Route(path = "/mine/SetUpActivity")
class SetUpActivity :
    Hilt_SetUpActivity<ActivitySetUpBinding, SettingsContract.SettingsView, SettingsPresenter>(),
    SettingsContract.SettingsView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE is added only when both recording preferences are false. It blocks
        // screenshots and screen capture of this window.
        if (!AppPreferences.isAllowRecording && !AppPreferences.isKolAllowRecording) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Attaches a tracking node to this page, combining the referrer keys with the page_name
        // pair that labels it as settings.
        Tracker.setPageTrackNode(
            this, l_2.g(
                this, TrackKeys.referrerKeys(), "page_name" to "settings"
            )
        )

        setTitle("设置")

        // A row is routed to onClick only if it is passed here. A branch in onClick for a row not
        // listed here is not reached through this call.
        setClickListeners(
            binding.userAgreement,
            binding.userPrivacy,
            binding.checkVersion,
            binding.userMobile,
            binding.logout,
            binding.logoff,
            binding.pushDevice,
            binding.mobileOaid,
            binding.pureMode,
            binding.userAgent,
            binding.serviceIssueId
        )

        // The version name is prefixed with "v", so a version name of 1.4.0 is shown as v1.4.0.
        binding.checkVersion.setRightText("v" + AppUtils.getAppVersionName())
        binding.userMobile.setRightText(AppPreferences.userMobile)

        // Everything in this block runs only when isNotReleaseBuild is true, so release builds
        // skip filling these diagnostic rows.
        if (AppPreferences.isNotReleaseBuild) {
            // 非线上才显示
            binding.userToken.setVisibility(View.VISIBLE)
            binding.userToken.setRightText(HttpConfig.userToken)

            binding.serviceIssueId.setVisibility(View.VISIBLE)
            binding.serviceIssueId.setRightText(AppPreferences.deviceCode)

            binding.pushDevice.setVisibility(View.VISIBLE)
            binding.pushDevice.setRightText(JPushInterface.getRegistrationID(this))

            binding.userAgent.setVisibility(View.VISIBLE)
            binding.userAgent.setRightText(HttpConfig.userAgent)

            // Unlike the other rows in this block, the OAID row only gets its text here; its
            // visibility is not changed.
            binding.mobileOaid.setRightText(com.github.gzuliyujiang.oaid.DeviceIdentifier.getOAID(this))

            binding.buildTypeName.setVisibility(View.VISIBLE)
            binding.buildTypeName.setRightText(BuildConfig.BUILD_TYPE)

            binding.hostUrl.setVisibility(View.VISIBLE)
            binding.hostUrl.setRightText(HttpConfig.baseUrl)
        }

    }

    @SingleClick
    override fun onClick(v: View) {
        // Taps are matched by view id, and an id with no branch is ignored.
        when (v.id) {
            // The agreement screen receives type 1 here and type 2 for the privacy row below.
            R.id.user_agreement -> {
                openUserAgreement(1)
            }
            R.id.user_privacy -> {
                openUserAgreement(2)
            }


            R.id.check_version -> {
                //检查版本
                presenter.checkVersion()
            }
            // Tapping the mobile row does nothing.
            R.id.user_mobile -> {
            }

            R.id.logoff -> {// 注销
                showLogoffDialog()
            }
            R.id.logout -> {// 退出
                showLogoutDialog()
            }

            // Copies the text shown in the row rather than reading the source again, so the
            // clipboard matches what the screen displays.
            R.id.user_token -> {
                // 用户token
                ClipboardUtils.copyText(binding.userToken.rightText)
                Toaster.show("已复制用户token")
            }
            R.id.service_issue_id -> {
                // 服务端下发ID
                ClipboardUtils.copyText(binding.serviceIssueId.rightText)
                Toaster.show("已复制服务端下发ID")
            }
            R.id.push_device -> {
                // 推送设备标识
                ClipboardUtils.copyText(binding.pushDevice.rightText)
                Toaster.show("已复制推送设备标识")
            }
            R.id.user_agent -> {
                // user_agent
                ClipboardUtils.copyText(binding.userAgent.rightText)
                Toaster.show("已复制UserAgent")
            }
            R.id.mobile_oaid -> {
                // 设备的oaid
                ClipboardUtils.copyText(binding.mobileOaid.rightText)
                Toaster.show("已复制OAID")
            }
            // Opens pure mode and finishes this screen, so pressing back does not return here.
            R.id.pure_mode -> {
                navigateActivityAndFinish("/mine/PureModeActivity")
            }
        }
    }

    /**
     * 注销
     */
    private fun showLogoffDialog() {
        //弹窗相关
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
        val popup = MessageXPopup(this@SetUpActivity)
        popup.setContent(
            "提示", "确定注销账户吗？", "取消", "注销账户"
        )
        // The listener gets a Boolean. Only true calls cancelAccount; false does nothing.
        popup.setOnMessageClickListener {
            when {
                it -> {
                    presenter.cancelAccount()
                }
            }
        }

        // isDestroyOnDismiss(true) tears the popup down when it closes, which is why each tap
        // builds a new builder and popup.
        builder.asCustom(popup)
            .show()
    }


    /**
     * 退出登录。
     */
    private fun showLogoutDialog() {
        //弹窗相关
        val builder = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
        val popup = MessageXPopup(this@SetUpActivity)
        popup.setContent(
            "提示", "确定退出登录吗？", "取消", "退出登录"
        )
        popup.setOnMessageClickListener {
            when {
                it -> {
                    // Logging out only navigates to login and finishes this screen; no presenter
                    // method is called here.
                    startActivityWithFinish("/app/entrance/LoginActivity")
                }
            }
        }

        builder.asCustom(popup)
            .show()
    }


    /**
     * 打开用户协议。
     *
     * 用户须知。
     */
    private fun openUserAgreement(type: Int) {
        // The agreement screen reads the "type" key, which is 1 for the user agreement and 2 for
        // privacy.
        val bundle = Bundle()
        bundle.putInt("type", type)
        navigateFromActivity(
            "/app/entrance/UserAgreementActivity", bundle
        )
    }

    /**
     * 检查新版本。
     */
    override fun showAppVersion(appVersionBean: AppVersionBean) {
        // A true isNewVersion means no update is offered: a toast is shown and no dialog opens.
        if (appVersionBean.isNewVersion) {
            Toaster.show("已经是最新版本")
            return
        }

        //弹窗相关
        val builder =
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
        // The builder above disables dismissal by an outside tap or the back button, so the dialog
        // closes only from inside AppUpdateXPopup.
        val updatePopup = AppUpdateXPopup(this)
        updatePopup.setUpdateInfo(appVersionBean)
        builder.asCustom(updatePopup).show()
    }

    /**
     * 注销，成功之后，跳转到登录
     */
    override fun onLogoffSuccess() {
        // Called by the presenter after cancellation succeeds; it sends the user to login and
        // closes settings.
        navigateActivityAndFinish("/app/entrance/LoginActivity", withFinish = true)
    }


}
