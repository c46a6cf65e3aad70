/*
 * Shows eight fixed picture resources in a vertical list through the injected adapter, and routes
 * the contact button to the partner application page. The adapter is used only after
 * super.onCreate, where Hilt has injected it into the activity.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ActivityPartnerRecruitmentBinding
import com.elvivan.module.common.mine.adapter.PartnerRecruitmentAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.aop.SingleClick

/** The partner programme's pictures; the contact button opens the partner application. */
@AndroidEntryPoint
@Route(path = "/mine/PartnerRecruitmentActivity")
class PartnerRecruitmentActivity : Hilt_PartnerRecruitmentActivity<ActivityPartnerRecruitmentBinding>() {

    @Inject
    lateinit var partnerRecruitmentAdapter: PartnerRecruitmentAdapter

    override fun useBindingRoot() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity itself handles the title bar's events.
        mBinding.titleBar.setOnTitleBarListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = partnerRecruitmentAdapter
        partnerRecruitmentAdapter.setList(
            listOf(
                R.mipmap.ic_recruitment_new1, R.mipmap.ic_recruitment_new2, R.mipmap.ic_recruitment_new3,
                R.mipmap.ic_recruitment_new4, R.mipmap.ic_recruitment_new5, R.mipmap.ic_recruitment_new6,
                R.mipmap.ic_recruitment_new7, R.mipmap.ic_recruitment_new8
            )
        )
        // The contact button is the only view given this listener, so onClick does not need to
        // check v.
        setClickListeners(mBinding.contractUs)
    }

    @SingleClick
    override fun onClick(v: View) {
        startActivity("/mine/ApplyPartnerActivity")
    }
}
