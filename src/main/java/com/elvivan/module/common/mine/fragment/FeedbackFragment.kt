/*
 * Runs a feedback screen inside ContactServiceActivity, and casts the host to that type in several
 * places. The user types remarks and attaches one screenshot through a horizontal list whose
 * header is the add button. Tapping contract_us sends the text and the screenshot paths to the
 * presenter, which either uploads them directly or checks them first, depending on the host's
 * isDirectSubmit. The presenter answers through View2 callbacks: showMessagePopup offers to open
 * the refund page with the same data, and onSubmitSuccess reports a status to the host and closes
 * it.
 */
package com.elvivan.module.common.mine.fragment

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.hjq.toast.Toaster
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.FragmentFeedbackBinding
import com.elvivan.module.common.databinding.ItemAddScreenshotBinding
import com.elvivan.module.common.mine.activity.ContactServiceActivity
import com.elvivan.module.common.mine.adapter.ScreenshotAdapter
import com.elvivan.module.common.mine.presenter.FeedbackPresenter
import com.elvivan.module.common.util.ImageCompressor
import com.elvivan.module.common.util.PictureSelectorUtil
import com.elvivan.module.common.widget.dialog.MessageXPopup
import com.lxj.xpopup.XPopup
import contract.FeedbackContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import me.charity.core.base.fragment.BaseMvpFragment
import me.charity.core.frame.decoration.SpacesItemDecoration

@Route(path = "/mine/FeedBackFragment")
@AndroidEntryPoint
class FeedbackFragment :
    Hilt_FeedbackFragment<FragmentFeedbackBinding, FeedbackContract.View2, FeedbackPresenter>(),
    FeedbackContract.View2 {

    /**
     * The adapter's data list holds the screenshot file paths, and that list is what gets sent to
     * the presenter or the refund page.
     */
    @Inject
    lateinit var mScreenshotAdapter: ScreenshotAdapter

    /**
     * Kept as a field so the same header view can be removed and re-added as screenshots come and
     * go.
     */
    private lateinit var mItemAddScreenshotBinding: ItemAddScreenshotBinding

    /**
     * Built lazily, so it is created once, on the first popup, when an activity is available.
     */
    private val mMessageXPopup: MessageXPopup by lazy {
        MessageXPopup(requireActivity()).apply {
            setMessageTitle("提示")
            setMessageContent("为了尽快解决您扣款的问题，请前往“会员付费退款”页面提交，我们的工作人员会第一时间为您处理并回复")
            setCancelContent("返回")
            setSubmitContent("立即前往")
            setFocusButtonColor(false)
            setOnMessageClickListener {
                // Only a true result (the submit button) moves to the refund page, carrying the
                // current remark text and screenshots; cancel just dismisses.
                if (it) {
                    (requireActivity() as ContactServiceActivity).goToRefundPage(
                        this@FeedbackFragment.mBinding.remarkInput.text.toString(),
                        mScreenshotAdapter.data
                    )
                }
            }
        }
    }

    override fun initViews() {
        mBinding.run {
            setClickListener(contractUs)
            recyclerView.run {
                val decoration = SpacesItemDecoration(requireContext(), LinearLayoutManager.HORIZONTAL)
                decoration.setDivider(
                    R.color.transparent,
                    me.charity.core.R.dimen.dp_16
                )
                // One header is declared to match the add-button header attached below.
                decoration.setHeaderCount(1)
                addItemDecoration(decoration)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // Tapping a screenshot removes it.
                mScreenshotAdapter.setOnItemClickListener { _, _, position ->
                    removeScreenshot(position)
                }
                adapter = mScreenshotAdapter
            }
            // Inflated against recyclerView without attaching, so the layout params fit the list
            // while the adapter owns attachment.
            mItemAddScreenshotBinding = ItemAddScreenshotBinding.inflate(LayoutInflater.from(requireContext()), recyclerView, false)
            setClickListener(mItemAddScreenshotBinding.startGallery)
            mScreenshotAdapter.addHeaderView(mItemAddScreenshotBinding.root, orientation = LinearLayout.HORIZONTAL)
        }
    }

    override fun showMessagePopup() {
        XPopup.Builder(requireActivity()).asCustom(mMessageXPopup).show()
    }

    override fun onSubmitSuccess() {
        (requireActivity() as ContactServiceActivity).setSubmitStatus("1")
        Toaster.show("提交成功，感谢您的理解和支持！")
        ActivityUtils.finishActivity(requireActivity())
    }

    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_gallery -> {
                // The picked image is compressed to JPEG, and the resulting path goes to addImage,
                // which checks that the file exists.
                PictureSelectorUtil.startCameraGallery(this) {
                    addImage(ImageCompressor.compressWithFormat(requireContext(), it, Bitmap.CompressFormat.JPEG))
                }
            }

            R.id.contract_us -> {
                // The host decides whether to upload immediately or run the presenter's check
                // first, which may end in the refund popup.
                if ((requireActivity() as ContactServiceActivity).isDirectSubmit()) {
                    presenter.uploadFeedback(mBinding.remarkInput.text.toString(), mScreenshotAdapter.data)
                } else {
                    presenter.checkFeedback(mBinding.remarkInput.text.toString(), mScreenshotAdapter.data)
                }
            }
        }
    }

    private fun addImage(imageDesPath: String?) {
        // isFileExists fails on a null or missing path, so the !! below only runs on an existing
        // path.
        if (FileUtils.isFileExists(imageDesPath)) {
            mScreenshotAdapter.addData(imageDesPath!!)
            // Only one screenshot: hide the add button once an image is added
            if (mScreenshotAdapter.data.size == 1) {
                mScreenshotAdapter.removeHeaderView(mItemAddScreenshotBinding.root)
            }
        } else {
            Toaster.show("图片获取失败")
        }
    }

    @SingleClick
    private fun removeScreenshot(position: Int) = SingleClickAspect.aspectOf().run("removeScreenshot $position", SingleClick()) {
        mScreenshotAdapter.removeAt(position)
        // Show the add button again when it is no longer attached
        if (mScreenshotAdapter.headerLayoutCount == 0) {
            mScreenshotAdapter.addHeaderView(mItemAddScreenshotBinding.root)
        }
    }
}
