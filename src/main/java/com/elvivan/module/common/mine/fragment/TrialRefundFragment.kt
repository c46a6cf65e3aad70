/*
 * Runs the refund request screen for a trial subscription that renewed into a yearly membership.
 * It explains the no-refund terms and collects a reason, an order number, a phone number and at
 * most one screenshot. initView must run first, because it creates the add-screenshot header that
 * addScreenshot, removeScreenshot and fillRefundDraft show and hide. The shared checkAgree flag
 * gates editing, picking a picture and submitting. Submitting hands the inputs to the presenter,
 * and openCustomerService later registers the user with the Unicorn service SDK and closes the
 * host activity.
 */
package com.elvivan.module.common.mine.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.toast.ToastUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.FragmentTrialRefundBinding
import com.elvivan.module.common.databinding.ItemAddScreenshotBinding
import com.elvivan.module.common.mine.activity.ContactServiceActivity
import com.elvivan.module.common.mine.adapter.ScreenshotAdapter
import com.elvivan.module.common.mine.presenter.RefundFeedbackPresenter
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.util.ImageCompressor
import com.elvivan.module.common.util.PictureSelectorUtil
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import contract.RefundContract
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import me.charity.core.extensions.getFragmentColor
import me.charity.core.extensions.loadImage
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.ui.extensions.navigateFromFragment

/**
 * 退款申请
 */
@Route(path = "/mine/TrialRefundFragment")
@AndroidEntryPoint
class TrialRefundFragment : Hilt_TrialRefundFragment<FragmentTrialRefundBinding, RefundContract.View, RefundFeedbackPresenter>(), RefundContract.View {

    /**
     * These four fields are filled from the fragment arguments by
     * TrialRefundFragment$$ARouter$$Autowired. Each stays null when its key is absent, and they are
     * passed to submitRefund unchanged.
     */
    @JvmField
    @Autowired(name = "subStartTime")
    var mSubStartTime: String? = null

    @JvmField
    @Autowired(name = "orderNo")
    var mOrderNo: String? = null

    @JvmField
    @Autowired(name = "orderPrice")
    var mOrderPrice: String? = null

    @JvmField
    @Autowired(name = "orderCreateTime")
    var mOrderCreateTime: String? = null

    /**
     * Holds the picked screenshot file paths as its data, with the add button shown as a header
     * view while there is room for a picture.
     */
    @Inject
    lateinit var mScreenshotAdapter: ScreenshotAdapter
    /**
     * Starts false and is flipped only by the user_agree view; while it is false the inputs, the
     * gallery button and submission are blocked.
     */
    private var checkAgree = false
    /**
     * Set in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mItemAddScreenshotBinding: ItemAddScreenshotBinding


    /**
     * Reports a failed pick and adds nothing unless the path names an existing file, and the !! on
     * the next call relies on that check.
     */
    private fun addScreenshot(imageDesPath: String?) {
        if (!FileUtils.isFileExists(imageDesPath)) {
            ToastUtils.show("图片获取失败")
            return
        }
        mScreenshotAdapter.addData(imageDesPath!!)
        // only one screenshot may be attached, so the add button is hidden once it is there
        if (mScreenshotAdapter.data.size == 1) {
            mScreenshotAdapter.removeHeaderView(mItemAddScreenshotBinding.root)
        }
    }

    /**
     * The adapter is attached before the header is added, so the add button sits in the same
     * horizontal list as the screenshots.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        observeKeyboard()

        // The start time goes into the text as it arrived, so an absent argument shows up as the
        // word null.
        mBinding.subscribeInfo.text = "感谢您使用本产品的会员自动订阅服务。\n您在${mSubStartTime}订阅了【3天试用】体验会员，按照订阅服务条款，体验期结束将自动为您续费【年卡会员】。"
        mBinding.vipCenterExample.loadImage(R.mipmap.ic_vip_center_example)
        mBinding.signPayExample.loadImage(R.mipmap.ic_sign_pay_example)
        // Each setForegroundColor or setClickSpan styles the segment appended just before it, so
        // only the agreement title is clickable; it opens the agreement page with type 3.
        SpanUtils.with(mBinding.subscribeExplain)
                .append("根据")
                .setForegroundColor(getFragmentColor(R.color.c_666666))
                .append("《自动订阅协议》")
                .setClickSpan(getFragmentColor(R.color.c_333333), true) {
                    navigateFromFragment("/app/entrance/UserAgreementActivity", bundleOf("type" to 3))
                }
                .append("的约定内容，本产品为虚拟电子商品，一经出售，概不支持退款。\n\n如果您仍有其他特殊情况需要申请，请填写如下信息，我们将会进行综合评估。")
                .setForegroundColor(getFragmentColor(R.color.c_666666))
                .create()

        // Puts a transparent dp_16 gap between horizontal items.
        val decoration = SpacesItemDecoration(requireContext(), LinearLayoutManager.HORIZONTAL)
        decoration.setSpacing(R.color.transparent, me.charity.core.R.dimen.dp_16)
        mBinding.recyclerView.addItemDecoration(decoration)
        mBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Tapping any screenshot removes it, which frees the single slot again.
        mScreenshotAdapter.setOnItemClickListener { _, _, position ->
            removeScreenshot(position)
        }
        mBinding.recyclerView.adapter = mScreenshotAdapter
        // The list is passed as the parent only for layout params; it is not attached because the
        // adapter adds it as a header.
        mItemAddScreenshotBinding = ItemAddScreenshotBinding.inflate(LayoutInflater.from(requireContext()), mBinding.recyclerView, false)
        mScreenshotAdapter.addHeaderView(mItemAddScreenshotBinding.root, orientation = LinearLayout.HORIZONTAL)

        // The three inputs are routed to onClick too, so that tapping them before agreeing shows
        // the warning.
        setClickListeners(
                mBinding.userAgree,
                mBinding.contractUs,
                mBinding.refundReasonInput,
                mBinding.orderNoInput,
                mBinding.mobileInput,
                mItemAddScreenshotBinding.startGallery
        )
    }

    /**
     * Refills the form from saved content, first clearing the current screenshots and bringing
     * back the add header. Each missing path is skipped with a toast. With two valid paths, the
     * first hides the header and the second is still added.
     */
    fun fillRefundDraft(content: String, imageDesPathList: List<String>) {
        // Before CREATED, the views used below may not exist yet, so the draft is dropped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        mScreenshotAdapter.setNewData(null)
        if (!mScreenshotAdapter.hasHeaderLayout()) mScreenshotAdapter.addHeaderView(mItemAddScreenshotBinding.root)
        mBinding.refundReasonInput.setText(content)
        imageDesPathList.forEach { imageDesPath ->
            addScreenshot(imageDesPath)
        }
        // Brings the explanation title to the top of the scroll view so the refilled form is in
        // view.
        mBinding.scrollView.scrollTo(0, mBinding.subscribeExplainTitle.top)
    }

    private fun observeKeyboard() {
        // Reacts only when the keyboard opens and the fragment is resumed, then scrolls by the
        // mobile input's bottom edge so the fields stay above the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height > 0 && lifecycle.currentState == Lifecycle.State.RESUMED) {
                mBinding.scrollView.scrollTo(0, mBinding.mobileInput.bottom)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener observeKeyboard registered on the activity goes with this view.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    @SingleClick
    private fun removeScreenshot(position: Int) = SingleClickAspect.aspectOf().run("removeScreenshot $position", SingleClick()) {
        mScreenshotAdapter.removeAt(position)
        // The header was removed when the only screenshot went in, so a count of zero here means
        // the list is empty. The add button comes back: one screenshot, remove it, count 0, header
        // restored.
        if (mScreenshotAdapter.itemCount == 0) {
            mScreenshotAdapter.addHeaderView(mItemAddScreenshotBinding.root)
        }
    }

    /**
     * The host must be a ContactServiceActivity, or the cast throws ClassCastException. The stored
     * user id and the given userData are sent as Unicorn user info.
     */
    override fun openCustomerService(userData: String) {
        (requireActivity() as ContactServiceActivity).serviceType = "2"

        val info = YSFUserInfo()
        info.userId = AppPreferences.userId.toString()
        info.data = userData

        // Every outcome hides the loading state and finishes the host activity. Success opens the
        // online service screen first; failure or an exception logs the cause and shows the
        // refund-submitted message instead.
        Unicorn.setUserInfo(info, object : RequestCallback<Void> {
            override fun onSuccess(result: Void?) {
                hideLoading()
                Unicorn.openServiceActivity(requireContext(), "在线客服", null)
                ActivityUtils.finishActivity(requireActivity())
            }

            override fun onFailed(code: Int) {
                hideLoading()
                LogUtils.e(code)
                ToastUtils.show("退款申请提交成功，我们将在1-3个工作日处理退款，节假日期间顺延，感谢您的理解和支持！")
                ActivityUtils.finishActivity(requireActivity())
            }

            override fun onException(exception: Throwable?) {
                hideLoading()
                LogUtils.e(exception.toString())
                ToastUtils.show("退款申请提交成功，我们将在1-3个工作日处理退款，节假日期间顺延，感谢您的理解和支持！")
                ActivityUtils.finishActivity(requireActivity())
            }
        })
    }

    /**
     * Dispatches every view registered in initView.
     */
    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.user_agree -> {
                // Focusability of the three inputs follows the flag, so they can be typed into
                // only after agreeing.
                checkAgree = !checkAgree
                mBinding.userAgree.isSelected = checkAgree
                mBinding.refundReasonInput.isFocusable = checkAgree
                mBinding.refundReasonInput.isFocusableInTouchMode = checkAgree
                mBinding.orderNoInput.isFocusable = checkAgree
                mBinding.orderNoInput.isFocusableInTouchMode = checkAgree
                mBinding.mobileInput.isFocusable = checkAgree
                mBinding.mobileInput.isFocusableInTouchMode = checkAgree
            }
            R.id.start_gallery -> {
                // Turns the agreement text red and asks the user to tick it before a picture can
                // be picked.
                if (!checkAgree) {
                    mBinding.userAgree.setTextColor(getFragmentColor(R.color.c_ff5f5f))
                    ToastUtils.show("请确认并勾选您已知晓以上信息")
                    return
                }
                // The picked image is compressed to JPEG, and the resulting path is checked and
                // added by addScreenshot.
                PictureSelectorUtil.startCameraGallery(this) {
                    addScreenshot(ImageCompressor.compressWithFormat(requireContext(), it, Bitmap.CompressFormat.JPEG))
                }
            }
            R.id.contract_us -> {
                if (!checkAgree) {
                    mBinding.userAgree.setTextColor(getFragmentColor(R.color.c_ff5f5f))
                    ToastUtils.show("请确认并勾选您已知晓以上信息")
                    return
                }
                // Apart from the agreement, nothing is checked here. The typed fields, the current
                // screenshot paths and the routed order values go to the presenter unchanged.
                presenter.submitRefund(
                        mBinding.orderNoInput.text.toString(),
                        mBinding.mobileInput.text.toString(),
                        mBinding.refundReasonInput.text.toString(),
                        mScreenshotAdapter.data,
                        mOrderNo,
                        mOrderPrice,
                        mOrderCreateTime
                )
            }
            // These taps only warn; the inputs already refuse focus while the flag is false.
            R.id.refund_reason_input, R.id.order_no_input, R.id.mobile_input -> {
                if (!checkAgree) {
                    mBinding.userAgree.setTextColor(getFragmentColor(R.color.c_ff5f5f))
                    ToastUtils.show("请确认并勾选您已知晓以上信息")
                }
            }
        }
    }

}
