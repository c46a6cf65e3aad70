/*
 * Builds its tabs only after the refund-status request ends, whether it succeeds or fails, so the
 * pager stays empty until then. Feedback is always the first page. A refund page is added second
 * only when the reply has an order number, and the tab titles are cut to the number of pages.
 * isDirectSubmit and goToRefundPage let a page ask which case applies and move to the refund page
 * with a draft.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.bean.RefundStatusBean
import com.elvivan.module.common.databinding.ActivityContactServiceBinding
import com.elvivan.module.common.mine.fragment.TrialRefundFragment
import com.rxjava.rxlife.life
import dagger.hilt.android.AndroidEntryPoint
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

/**
 * 联系客服: the feedback tab, and the refund tab when the user has a trial subscription to refund
 * (/index/help/getRefundStatus). Without one, feedback goes straight in, with no refund offer.
 */
@AndroidEntryPoint
@Route(path = "/mine/ContactServiceActivity")
class ContactServiceActivity : Hilt_ContactServiceActivity<ActivityContactServiceBinding>() {

    /** "1" for feedback, "2" once a refund request was handed to the customer-service chat. */
    var serviceType = "1"

    /** "1" once feedback was sent. */
    private var submitStatus = "0"

    /**
     * Filled once by showPages and read by index, so the feedback-then-refund order is what
     * goToRefundPage depends on.
     */
    private val pages = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("联系客服")
        // A failed request is treated like a reply with no refund, so feedback still shows.
        RxHttp.get("/index/help/getRefundStatus").asResponse<RefundStatusBean>().life(this)
            .subscribe({ showPages(it) }, { showPages(null) })
    }

    private fun showPages(refund: RefundStatusBean?) {
        pages += getFragment("/mine/FeedBackFragment")
        // isNullOrEmpty is true for a null reply, a null order_no or an empty one, so only a real
        // order number adds the refund page; that is also why the !! cannot fail.
        if (!refund?.order_no.isNullOrEmpty()) {
            pages += getFragmentWithBundle("/mine/TrialRefundFragment", bundleOf("subStartTime" to refund!!.sub_start_time,
                "orderNo" to refund.order_no, "orderPrice" to refund.price, "orderCreateTime" to refund.createtime))
        }
        mBinding.viewPager2.offscreenPageLimit = 1
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int) = pages[position]
        }
        // take(pages.size) keeps titles in step with pages: one page gets only the feedback title,
        // two pages get both.
        mBinding.slidingTabLayout.setViewPager(mBinding.viewPager2, listOf("问题反馈", "会员付费退款").take(pages.size).toTypedArray())
    }

    /**
     * True when only the feedback page exists, meaning there is no refund to offer.
     */
    fun isDirectSubmit() = pages.size < 2

    fun setSubmitStatus(status: String) {
        submitStatus = status
    }

    /** Opens the refund tab with the feedback's text and screenshots as its draft. */
    fun goToRefundPage(content: String, imageDesPathList: List<String>) {
        // Requires the refund page; when isDirectSubmit() is true there is no index 1, and both
        // this line and the next would throw.
        mBinding.viewPager2.currentItem = 1
        (pages[1] as TrialRefundFragment).fillRefundDraft(content, imageDesPathList)
    }
}
