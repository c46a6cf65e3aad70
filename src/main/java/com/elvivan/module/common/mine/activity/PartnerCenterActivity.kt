/*
 * Shows a partner's dashboard: profile, withdrawable balance, and income and team-growth figures,
 * each filtered by a four-way period tab. onCreate wires the clicks and asks the presenter for
 * user info and the first income and team figures. The presenter answers through showUserInfo,
 * showProfitInfo and showTeamInfo, which only write into the binding. The tab state lives in
 * myProfitType and myTeamType, and changing either one re-selects its tabs and reloads that
 * section. A withdrawal goes to the presenter, and a result code of 0 leads to a bind-WeChat
 * dialog, then WeChat authorisation, then presenter.bindWechat with the returned code.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import callback.AuthCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.PartnerProfitBean
import com.elvivan.module.common.bean.PartnerTeamBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.databinding.ActivityPartnerCenterBinding
import com.elvivan.module.common.mine.presenter.PartnerPresenter
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.widget.dialog.MessageXPopup
import contract.PartnerContract
import dagger.hilt.android.AndroidEntryPoint
import launcher.LoginLauncher
import me.charity.core.aop.SingleClick
import me.charity.core.extensions.getContextDimensionPixelSize
import me.charity.core.extensions.loadImage
import me.charity.core.extensions.navigateActivityAndFinish
import app.wxlogin.WeChatLoginManager
import wxlogin.WeChatLoginParams

@AndroidEntryPoint
@Route(path = "/mine/PartnerCenterActivity")
class PartnerCenterActivity :
    Hilt_PartnerCenterActivity<ActivityPartnerCenterBinding, PartnerContract.View, PartnerPresenter>(),
    PartnerContract.View {

    /**
     * Income period tab, coded 1 to 4 as today, yesterday, seven days, thirty days; it starts at
     * 1, so the first load asks for today's income.
     */
    private var myProfitType = 1
    /**
     * Team period tab, using the same 1 to 4 coding as myProfitType.
     */
    private var myTeamType = 1
    /**
     * Set from the user info reply and null until then, so tapping the equity code does nothing
     * before the profile loads.
     */
    private var inviteCode: String? = null

    private fun initView() {
        setClickListeners(
            mBinding.todayProfit, mBinding.yesterdayProfit, mBinding.sevenDaysProfit,
            mBinding.thirtyDaysProfit, mBinding.todayPerson, mBinding.yesterdayPerson,
            mBinding.sevenDaysPerson, mBinding.thirtyDaysPerson, mBinding.startWithdrawal,
            mBinding.userEquityCode, mBinding.renewVip, mBinding.myProfitTitle, mBinding.myTeamTitle
        )
    }

    /**
     * Sends three separate presenter requests; the two tab updates also mark the default today
     * tabs as selected before their figures arrive.
     */
    private fun loadData() {
        presenter.loadUserInfo()
        updateProfitTabs()
        updatePersonTabs()
    }

    private fun startWeChatLogin() {
        val params = WeChatLoginParams().apply {
            appId = "YOUR_WECHAT_APP_ID"
        }
        // The result of the authorisation comes back through wxLoginCallback.
        LoginLauncher.start(WeChatLoginManager, this, params, wxLoginCallback)
    }

    /**
     * Only a tap on the confirm button (it is true) starts WeChat authorisation; cancelling just
     * closes the popup, which is destroyed on dismiss.
     */
    private fun showBindWeChatDialog() {
        val popup = MessageXPopup(this).apply {
            setContent("提示", "提现需要先绑定微信，是否现在去绑定？", "取消", "去绑定")
            setFocusButtonColor(false)
            setOnMessageClickListener {
                if (it) {
                    startWeChatLogin()
                }
            }
        }
        com.lxj.xpopup.XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(popup).show()
    }

    /**
     * Exactly one income tab is selected for values 1 to 4. For example, tapping seven days sets
     * 3, selects only sevenDaysProfit and calls loadIncome(3).
     */
    private fun updateProfitTabs() {
        mBinding.todayProfit.isSelected = myProfitType == 1
        mBinding.yesterdayProfit.isSelected = myProfitType == 2
        mBinding.sevenDaysProfit.isSelected = myProfitType == 3
        mBinding.thirtyDaysProfit.isSelected = myProfitType == 4
        presenter.loadIncome(myProfitType)
    }

    private fun updatePersonTabs() {
        mBinding.todayPerson.isSelected = myTeamType == 1
        mBinding.yesterdayPerson.isSelected = myTeamType == 2
        mBinding.sevenDaysPerson.isSelected = myTeamType == 3
        mBinding.thirtyDaysPerson.isSelected = myTeamType == 4
        presenter.loadTeam(myTeamType)
    }

    override fun showUserInfo(userInfoBean: UserInfoBean) {
        mBinding.userAvatar.loadImage(userInfoBean.avatar)
        mBinding.userName.text = userInfoBean.username
        inviteCode = userInfoBean.invite_code
        // With no invite code, the equity code view keeps its layout text and the copy click is
        // ignored.
        if (!inviteCode.isNullOrEmpty()) {
            SpanUtils.with(mBinding.userEquityCode).append("权益码：${inviteCode}")
                .setFontSize(getContextDimensionPixelSize(me.charity.core.R.dimen.dp_13)).append("复制")
                .setUnderline().create()
        }
        mBinding.withdrawalAmount.text = userInfoBean.rebate_money
        // Only is_expired equal to 3 counts as an active membership here: the renew button is
        // hidden, and the partner badge and end date are shown. Every other value shows the renew
        // button instead.
        if (userInfoBean.is_expired == 3) {
            mBinding.renewVip.visibility = View.GONE
            mBinding.userVipLogo.visibility = View.VISIBLE
            mBinding.vipEndTime.visibility = View.VISIBLE
            mBinding.userVipLogo.text = userInfoBean.is_partner_text
            mBinding.vipEndTime.text = "会员有效期：${userInfoBean.end_date}"
        } else {
            mBinding.renewVip.visibility = View.VISIBLE
            mBinding.userVipLogo.visibility = View.GONE
            mBinding.vipEndTime.visibility = View.GONE
        }
    }

    /**
     * Fills the three team totals for the period last sent to loadTeam.
     */
    override fun showTeamInfo(partnerTeamBean: PartnerTeamBean) {
        partnerTeamBean.apply {
            mBinding.newlyAddedPersonAll.text = total_user
            mBinding.newlyAddedPersonDirect.text = my_sub
            mBinding.newlyAddedPersonIndirect.text = my_sub_sub
        }
    }

    override fun showProfitInfo(partnerProfitBean: PartnerProfitBean) {
        partnerProfitBean.apply {
            mBinding.profitAllAmount.text = total_rebate
            mBinding.profitSelfPushAmount.text = my_rebate
            mBinding.profitTeamAmount.text = team_rebate
        }
    }

    /**
     * Makes the same presenter call as the withdrawal button in onClick.
     */
    override fun requestWithdrawal() {
        presenter.withdraw()
    }

    /**
     * A code of 0 is treated as a missing WeChat binding and opens the bind dialog. Any other code
     * reloads the user info, so the shown withdrawal amount is refreshed, and then shows the
     * arrival-time toast.
     */
    override fun onWithdrawResult(code: Int) {
        if (code == 0)
            showBindWeChatDialog()
        else {
            presenter.loadUserInfo()
            Toaster.show("我们已收到你的提现申请，工作日T+1到账，节假日及周末顺延")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings unless one of the
        // two recording preferences allows recording.
        if (!AppPreferences.isAllowRecording && !AppPreferences.isKolAllowRecording) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
        mBinding.titleBar.setOnTitleBarListener(this)
        initView()
        loadData()
    }

    override fun useBindingRoot(): Boolean {
        return !super.useBindingRoot()
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.today_profit -> {
                myProfitType = 1
                updateProfitTabs()
            }

            R.id.yesterday_profit -> {
                myProfitType = 2
                updateProfitTabs()
            }

            R.id.seven_days_profit -> {
                myProfitType = 3
                updateProfitTabs()
            }

            R.id.thirty_days_profit -> {
                myProfitType = 4
                updateProfitTabs()
            }

            R.id.today_person -> {
                myTeamType = 1
                updatePersonTabs()
            }

            R.id.yesterday_person -> {
                myTeamType = 2
                updatePersonTabs()
            }

            R.id.seven_days_person -> {
                myTeamType = 3
                updatePersonTabs()
            }

            R.id.thirty_days_person -> {
                myTeamType = 4
                updatePersonTabs()
            }

            R.id.start_withdrawal -> {
                presenter.withdraw()
            }

            // Both section titles open the team screen and finish this one; renew_vip does the
            // same for the VIP screen.
            R.id.my_profit_title, R.id.my_team_title -> {
                navigateActivityAndFinish("/mine/MyTeamActivity")
            }

            R.id.renew_vip -> {
                navigateActivityAndFinish("/mine/VIPCenterActivity")
            }

            R.id.user_equity_code -> {
                if (!StringUtils.isEmpty(inviteCode)) {
                    ClipboardUtils.copyText(inviteCode)
                    Toaster.show("已复制到剪切板")
                }
            }
        }
    }

    /**
     * Created along with the activity, so it exists before any login starts. On success the
     * returned code goes to the presenter for binding; a cancel does nothing, and a failure shows
     * a message.
     */
    private val wxLoginCallback = object : AuthCallback {
        override fun onSuccess(code: String?) {
            presenter.bindWechat(code)
        }

        override fun onCancel() {

        }

        override fun onFailed(errCode: Int, msg: String?) {
            showMessage("授权失败，请稍后再试")
        }
    }
}
