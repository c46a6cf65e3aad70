/*
 * Loads a partner's profile, team and income from the server, requests a withdrawal and binds a
 * WeChat account, each as a separate request. Apart from loadUserInfo, every call shows a loading
 * indicator and hides it on either outcome. It then passes the parsed response to a matching view
 * method, or shows the server error as a toast. The calls share no state, so they can run in any
 * order.
 */
package com.elvivan.module.common.mine.presenter

import com.elvivan.module.common.bean.PartnerProfitBean
import com.elvivan.module.common.bean.PartnerTeamBean
import com.elvivan.module.common.bean.UserInfoBean
import com.rxjava.rxlife.lifeOnMain
import contract.PartnerContract
import me.charity.core.net.ApiErrors
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import javax.inject.Inject

class PartnerPresenter @Inject constructor() : BasePresenter<PartnerContract.View>(),
    PartnerContract.Presenter {
    override fun loadUserInfo() {
        // No loading indicator is shown here and a failure is ignored, so errors never
        // produce a toast.
        val request = RxHttp.get("/index/member/getMemberSpecial")
        val observable = request.asResponse<UserInfoBean>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.showUserInfo(it)
            }) {}
    }

    override fun loadTeam(teamType: Int) {
        mProxy.showLoading("请稍后")
        val request = RxHttp.postForm("/index/member/myTeam")
            .add("type", teamType)

        val observable = request.asResponse<PartnerTeamBean>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.hideLoading()
                mProxy.showTeam(it)
            }) {
                mProxy.hideLoading()
                mProxy.showToast(ApiErrors.getErrorMsg(it))
            }
    }

    override fun loadIncome(profitType: Int) {
        mProxy.showLoading("请稍后")
        val request = RxHttp.postForm("/index/member/myIncome")
            .add("type", profitType)

        val observable = request.asResponse<PartnerProfitBean>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.hideLoading()
                mProxy.showIncome(it)
            }) {
                mProxy.hideLoading()
                mProxy.showToast(ApiErrors.getErrorMsg(it))
            }
    }

    override fun withdraw() {
        mProxy.showLoading("请稍后")
        val request = RxHttp.get("/index/member/withdraw")

        // The withdrawal response body is parsed as an Int and handed straight to
        // showWithdrawSuccess.
        val observable = request.asResponse<Int>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.hideLoading()
                mProxy.showWithdrawSuccess(it)
            }) {
                mProxy.hideLoading()
                mProxy.showToast(ApiErrors.getErrorMsg(it))
            }
    }

    override fun bindWechat(authCode: String?) {
        mProxy.showLoading("请稍后")
        val request = RxHttp.postForm("/index/memberconfig/wxBinding")
            .add("authCode", authCode)

        val observable = request.asResponse<String>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.hideLoading()
                mProxy.showBindSuccess()
            }) {
                mProxy.hideLoading()
                mProxy.showToast(ApiErrors.getErrorMsg(it))
            }
    }
}
