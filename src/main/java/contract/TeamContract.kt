/*
 * Two contracts share this file. TeamContract's presenter fetches share info for a platform and
 * loads team pages by team and time type. ShareContract's view receives them through showShareInfo
 * and showTeamList.
 */
package contract

import com.elvivan.module.common.bean.MyTeamInfoBean
import com.elvivan.module.common.bean.ShareInfoBean
import me.charity.core.base.mvp.BasePagingBean
import mvp.presenter.BaseView

/** The team list and its invite share: the presenter (TeamContract) and the list's view (ShareContract). */
interface TeamContract {
    interface Presenter {
        fun fetchShareInfo(platform: Int)
        fun loadTeamList(pageNum: Int, teamType: Int, timeType: Int)
    }
}

interface ShareContract {
    interface View : BaseView {
        fun finishRefresh()
        fun autoRefreshIfEmpty()
        /**
         * A null page passes through the showTeamList alias unchanged.
         */
        fun showTeamInfo(bean: BasePagingBean<MyTeamInfoBean>?)
        fun onSharePlatformSelected(platform: Int, shareInfoBean: ShareInfoBean)

        // The presenter's names for the same callbacks.
        fun showTeamList(bean: BasePagingBean<MyTeamInfoBean>?) = showTeamInfo(bean)
        fun showShareInfo(platform: Int, shareInfoBean: ShareInfoBean) = onSharePlatformSelected(platform, shareInfoBean)
    }
}
