/*
 * Sends a partner application form to the server once the name, phone and extra-info fields have
 * all been filled in. The checks run in order and stop at the first empty field with a toast, so
 * no request is sent and no loading indicator appears. Otherwise loading is shown and then hidden
 * on both success and failure before the view hears the outcome.
 */
package com.elvivan.module.common.mine.presenter

import com.blankj.utilcode.util.StringUtils
import com.rxjava.rxlife.lifeOnMain
import contract.ApplyPartnerContract
import me.charity.core.net.ApiErrors
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import javax.inject.Inject

class ApplyPartnerPresenter @Inject constructor() : BasePresenter<ApplyPartnerContract.ApplyPartnerView>(),
    ApplyPartnerContract.Presenter {
    override fun applyPartner(name: String?, mobile: String?, remark: String?) {
        // StringUtils.isEmpty treats null and "" alike, so a null field stops here too, while a
        // field of only spaces passes.
        if (StringUtils.isEmpty(name)) {
            mProxy.showToast("请输入姓名")
            return
        }
        if (StringUtils.isEmpty(mobile)) {
            mProxy.showToast("请输入联系电话")
            return
        }
        if (StringUtils.isEmpty(remark)) {
            mProxy.showToast("请输入补充信息")
            return
        }

        mProxy.showLoading("请稍后")
        // The mobile argument goes to the server under the key "phone", and remark under
        // "content".
        val request = RxHttp.postForm("/index/member/applyPartner")
            .add("name", name)
            .add("phone", mobile)
            .add("content", remark)

        val observable = request.asResponse<String>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({
                mProxy.hideLoading()
                mProxy.showApplySuccess()
            }) {
                mProxy.hideLoading()
                mProxy.showToast(ApiErrors.getErrorMsg(it))
            }
    }
}
