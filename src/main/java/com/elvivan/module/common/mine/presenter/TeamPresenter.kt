/*
 * Serves the share and team screens. fetchShareInfo fetches the registration share info, and
 * loadTeamList posts a paged team query. Each issues one RxHttp request that is bound to the
 * view's lifecycle and reports its result through the view, which is typed as ShareContract.View.
 */
package com.elvivan.module.common.mine.presenter

import javax.inject.Inject
import com.elvivan.module.common.bean.MyTeamInfoBean
import com.elvivan.module.common.bean.ShareInfoBean
import com.rxjava.rxlife.lifeOnMain
import contract.ShareContract
import contract.TeamContract
import me.charity.core.base.mvp.BasePagingBean
import me.charity.core.net.ApiErrors
import me.charity.core.net.ResponseParser
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TeamPresenter @Inject constructor() : BasePresenter<ShareContract.View>(), TeamContract.Presenter {

    @OptIn(ExperimentalStdlibApi::class)
    override fun fetchShareInfo(platform: Int) {
        // The platform argument is not sent to the server; it is handed back unchanged with the
        // result so the view knows where to share.
        view.showLoading("请稍后")
        RxHttp.get("/index/member/h5RegisterCode")
            .asParser(ResponseParser<ShareInfoBean>(typeOf<ShareInfoBean>().javaType))
            .lifeOnMain(view.lifecycleScope())
            .subscribe({
                view.hideLoading()
                view.showShareInfo(platform, it)
            }, {
                view.hideLoading()
                view.showToast(ApiErrors.getErrorMsg(it))
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun loadTeamList(pageNum: Int, teamType: Int, timeType: Int) {
        // The page size is fixed at 30 and pageNum is passed through unchanged as the page.
        RxHttp.postForm("/index/member/myTeamListsNew")
            .add("type", teamType)
            .add("timeType", timeType)
            .add("page", pageNum)
            .add("limit", 30)
            .asParser(ResponseParser<BasePagingBean<MyTeamInfoBean>>(typeOf<BasePagingBean<MyTeamInfoBean>>().javaType))
            .lifeOnMain(view.lifecycleScope())
            .subscribe({
                view.showTeamList(it)
            }, {
                // A failed load reports null instead of a toast, so the view must treat null as a
                // failure.
                view.showTeamList(null)
            })
    }

}
