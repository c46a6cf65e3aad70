/*
 * The presenter loads user info, the team list and income by type, withdraws, and binds WeChat.
 * Alias defaults map its callback names onto the screen's own.
 */
package contract

import com.elvivan.module.common.bean.PartnerProfitBean
import com.elvivan.module.common.bean.PartnerTeamBean
import com.elvivan.module.common.bean.UserInfoBean
import mvp.presenter.BaseView

/** The partner centre: its screen (View, which the presenter also calls PartnerView) and presenter. */
interface PartnerContract {
    interface View : BaseView {
        fun showUserInfo(userInfoBean: UserInfoBean)
        fun showTeamInfo(partnerTeamBean: PartnerTeamBean)
        fun showProfitInfo(partnerProfitBean: PartnerProfitBean)
        fun requestWithdrawal()
        /**
         * code is the withdrawal outcome as the presenter reports it through showWithdrawSuccess.
         */
        fun onWithdrawResult(code: Int)

        // The presenter's names for the same callbacks.
        fun showTeam(partnerTeamBean: PartnerTeamBean) = showTeamInfo(partnerTeamBean)
        fun showIncome(partnerProfitBean: PartnerProfitBean) = showProfitInfo(partnerProfitBean)
        fun showWithdrawSuccess(code: Int) = onWithdrawResult(code)

        /** WeChat is bound now: the withdrawal that asked for it is made again. */
        fun showBindSuccess() = requestWithdrawal()
    }

    interface Presenter {
        fun loadUserInfo()
        fun loadTeam(teamType: Int)
        fun loadIncome(profitType: Int)
        fun withdraw()
        /**
         * authCode may be null. A successful binding reaches the view through showBindSuccess.
         */
        fun bindWechat(authCode: String?)
    }
}
