/*
 * Lets a user send a partnership request. Clicking the contractUs view passes the name, mobile and
 * remark fields to presenter.applyPartner. The presenter reports back through onSubmitSuccess,
 * which shows a toast and closes the screen. mBinding and presenter are inherited from the Hilt
 * base class.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.Toaster
import com.elvivan.module.common.databinding.ActivityApplyPartnerBinding
import com.elvivan.module.common.mine.presenter.ApplyPartnerPresenter
import contract.ApplyPartnerContract.ApplyPartnerView
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.aop.SingleClick

@AndroidEntryPoint
@Route(path = "/mine/ApplyPartnerActivity")
class ApplyPartnerActivity :
    Hilt_ApplyPartnerActivity<ActivityApplyPartnerBinding, ApplyPartnerView, ApplyPartnerPresenter>(),
    ApplyPartnerView {

    /**
     * Presenter callback for a successful submission; the screen closes right after the toast.
     */
    override fun onSubmitSuccess() {
        Toaster.show("信息提交成功，我们会尽快联系您~")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("我想合作")
        initView()
    }

    private fun initView() {
        mBinding.run {
            setClickListeners(
                contractUs
            )
        }
    }

    @SingleClick
    override fun onClick(v: View) {
        mBinding.run {
            // onClick does not check which view was clicked, so every view registered in initView
            // starts a submit; the inputs are passed as typed, with no trimming or checks here.
            presenter.applyPartner(nameInput.text.toString(),mobileInput.text.toString(),remarkInput.text.toString())
        }
    }
}
