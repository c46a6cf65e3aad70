/*
 * Screens a feedback remark through a forbidden-word check, uploads the screenshots one at a time,
 * then posts the remark together with the uploaded URLs. checkFeedback leads into uploadFeedback,
 * which resets the shared upload state: mRemark, mScreenshotList, mScreenshotUrlList and
 * mCurUploadIndex. Each upload success either starts the next upload or calls submitFeedback. The
 * loading indicator shown in uploadFeedback stays up until the submission finishes or an upload
 * fails.
 */
package com.elvivan.module.common.mine.presenter

import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.util.StsUploader
import com.rxjava.rxlife.life
import javax.inject.Inject
import contract.FeedbackContract
import me.charity.core.net.ApiErrors
import me.charity.core.net.ResponseParser
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FeedbackPresenter @Inject constructor() : BasePresenter<FeedbackContract.View2>(), FeedbackContract.Presenter {
    private lateinit var mRemark: String
    private lateinit var mScreenshotList: List<String>
    /**
     * Holds the uploaded URLs in the same order as mScreenshotList, because each upload starts
     * only after the previous one succeeds.
     */
    private val mScreenshotUrlList = mutableListOf<String>()
    /**
     * Position in mScreenshotList of the upload in progress; it reaches the list size once every
     * screenshot has been uploaded.
     */
    private var mCurUploadIndex = 0

    @OptIn(ExperimentalStdlibApi::class)
    override fun checkFeedback(remark: String?, screenshotList: List<String>?) {
        if (remark.isNullOrEmpty()) {
            proxy.showToast("请填写您的问题或建议")
            return
        }
        if (screenshotList.isNullOrEmpty()) {
            proxy.showToast("请上传相关截图")
            return
        }
        proxy.showLoading("正在提交，请稍后")
        RxHttp.postForm("/index/help/checkContrabandWords")
            .add("words",remark)
            .asParser(ResponseParser<Int>(typeOf<Int>().javaType))
            .life(proxy.getLifecycleOwner())
            .subscribe({ result: Int? ->
                proxy.hideLoading()
                // A missing result or any non-zero result counts as containing forbidden words;
                // only 0 lets the feedback go on.
                if (result == null || result != 0) {
                    proxy.showContrabandWarning()
                } else {
                    uploadFeedback(remark,screenshotList)
                }
            }) { throwable: Throwable? ->
                proxy.hideLoading()
                // If the check request itself fails, the feedback is still uploaded as though the
                // remark were clean.
                uploadFeedback(remark,screenshotList)
            }
    }


    override fun uploadFeedback(remark: String?, screenshotList: List<String>?) {
        if (remark.isNullOrEmpty()) {
            proxy.showToast("请填写您的问题或建议")
            return
        }
        if (screenshotList.isNullOrEmpty()) {
            proxy.showToast("请上传相关截图")
            return
        }
        proxy.showLoading("正在提交，请稍后")
        mRemark = remark
        mScreenshotList = screenshotList
        // The state is reset here so that a repeated attempt does not keep URLs or an index from
        // an earlier run.
        mScreenshotUrlList.clear()
        mCurUploadIndex = 0
        // Only the first upload starts here; the others are chained from onSuccess. The list is
        // known to be non-empty because of the guard above.
        uploadScreenshot(screenshotList[0])
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun submitFeedback() {
        RxHttp.postForm("/index/help/addHelpCustomerService")
            .add("type", 2)
            .add("reason", mRemark)
            .add("image", mScreenshotUrlList.joinToString(","))
            .asParser(ResponseParser<String>(typeOf<String>().javaType))
            .life(proxy.getLifecycleOwner())
            .subscribe({
                proxy.hideLoading()
                proxy.finishPage()
            }) { e: Throwable ->
                proxy.hideLoading()
                proxy.showToast(ApiErrors.getErrorMsg(e))
            }
    }

    private fun uploadScreenshot(imageDesPath: String) {
        StsUploader.getInstance().uploadToDir("feedback", imageDesPath, object : StsUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onSuccess(url: String) {
                mScreenshotUrlList.add(url)
                mCurUploadIndex++
                if (mCurUploadIndex >= mScreenshotList.size) {
                    submitFeedback()
                } else {
                    uploadScreenshot(mScreenshotList[mCurUploadIndex])
                }
            }

            override fun onFailed(message: String) {
                // The UI is updated on the main thread, and no later screenshots are uploaded
                // after a failure.
                ThreadUtils.runOnUiThread {
                    proxy.hideLoading()
                    proxy.showToast("截图上传失败，请稍后再试")
                }
            }

            override fun onProgress(uploadedBytes: Long, totalBytes: Long) {
            }
        })
    }
}
