/*
 * Checks the server for a newer app version and cancels the user's account. Each is a single
 * request that shows loading and hides it on either outcome.
 */
package com.elvivan.module.common.mine.presenter

import com.blankj.utilcode.util.AppUtils
import com.elvivan.module.common.bean.AppVersionBean
import com.rxjava.rxlife.lifeOnMain
import contract.SettingsContract
import me.charity.core.net.ApiErrors
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import javax.inject.Inject

class SettingsPresenter @Inject constructor() : BasePresenter<SettingsContract.SettingsView>(),
    SettingsContract.Presenter {

    override fun checkVersion() {
        mProxy.showLoading("请稍后")
        // The installed version name and the fixed platform "Android" are sent together for the
        // server's version check.
        val request = RxHttp.postForm("/index/version/checkVersion")
            .add("version", AppUtils.getAppVersionName())
            .add("platform", "Android")

        val observable = request.asResponse<AppVersionBean>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.hideLoading()
                mProxy.showVersion(it)
            }) {
                mProxy.hideLoading()
                mProxy.showToast("已经最新版本")
            }
    }

    override fun cancelAccount() {
        mProxy.showLoading("请稍后")
        val request = RxHttp.postForm("/index/member/cancelAccount")

        val observable = request.asResponse<String>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.hideLoading()
                mProxy.showCancelSuccess()
            }) {
                mProxy.hideLoading()
                mProxy.showToast(ApiErrors.getErrorMsg(it))
            }
    }
}
