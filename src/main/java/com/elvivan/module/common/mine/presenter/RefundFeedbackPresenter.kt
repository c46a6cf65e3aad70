/*
 * Validates a refund request, uploads its screenshots one at a time through StsUploader, then
 * posts the refund form and finally hands the view a JSON array of custom fields. submitRefund
 * stores the inputs in fields and starts the chain at index 0. Each upload success appends the
 * returned URL and either uploads the next screenshot or calls postFeedback, whose success builds
 * the JSON from the same stored fields. Validation, upload and request failures each end the chain
 * with a toast.
 */
package com.elvivan.module.common.mine.presenter

import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.util.StsUploader
import com.elvivan.module.res.R
import com.rxjava.rxlife.lifeOnMain
import contract.RefundContract
import me.charity.core.extensions.getContextString
import me.charity.core.net.ApiErrors
import me.charity.core.net.ResponseParser
import mvp.presenter.BasePresenter
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RefundFeedbackPresenter @Keep constructor() : BasePresenter<RefundContract.View>(), RefundContract.Presenter {

    /**
     * Screenshot paths from the current submit; upload callbacks read it by mCurUploadIndex, which
     * is both the index being uploaded and the count of finished uploads.
     */
    private var mScreenshotList: List<String>? = null
    private var mCurUploadIndex = 0

    /**
     * Filled by submitRefund only after validation passes; postFeedback and buildCustomFieldsJson
     * read them later.
     */
    private var mOrderNo = ""
    private var mMobile = ""
    private var mRefundReason = ""
    private var mServiceOrderNo = ""
    private var mOrderPrice = ""
    private var mOrderCreateTime = ""

    // 上传成功的地址
    private var mScreenshotUrlList = mutableListOf<String>()

    // 转义用户输入，避免破坏 JSON 结构
    private fun escapeJson(value: String): String {
        // JSONObject.quote returns the value escaped and wrapped in double quotes, so a"b becomes
        // "a\"b"; stripping the first and last character leaves a\"b to place between the
        // template's own quotes.
        val quoted = JSONObject.quote(value)
        return quoted.substring(1, quoted.length - 1)
    }

    /**
     * Builds a JSON array of key/value entries by string concatenation. The user's name, avatar and
     * channel, the typed fields and the charge order's fields go through escapeJson.
     */
    private fun buildCustomFieldsJson(): String {
        // User values are read from AppPreferences when this runs, which is after the refund form
        // has been posted successfully.
        val realName = AppPreferences.userName
        val mobilePhone = AppPreferences.userMobile
        val userAvatar = AppPreferences.userAvatar
        val appName = view.getViewContext().getContextString(R.string.build_app_name)
        val userId = AppPreferences.userId
        val userRegisterTime = AppPreferences.userRegisterTimeFormat
        val userMemberStartTime = AppPreferences.userMemberStartTime
        val buildVersion = AppUtils.getAppVersionName()
        val userRegisterChannel = AppPreferences.userRegisterChannel

        val screenshotPaths = mScreenshotUrlList.joinToString(",") { it.drop(35) } // 每个地址截去前 35 个字符

        // Produces one array with an object per entry; the custom-field entries repeat the key as
        // label, and the screenshot entry carries the trimmed paths in value and the full URLs in
        // href, both comma-joined in upload order.
        return "[{\"key\":\"real_name\", \"value\":\"${escapeJson(realName.toString())}\"}," +
                "{\"key\":\"mobile_phone\", \"hidden\":false, \"value\":\"${mobilePhone}\"}," +
                "{\"key\":\"avatar\", \"value\": \"${escapeJson(userAvatar.toString())}\"}," +
                "{\"key\":\"APP名称\", \"label\":\"APP名称\", \"value\":\"${appName}\", \"isCustomField\":true}," +
                "{\"key\":\"用户id\", \"label\":\"用户id\", \"value\":\"${userId}\", \"isCustomField\":true}," +
                "{\"key\":\"注册时间\", \"label\":\"注册时间\", \"value\":\"${userRegisterTime}\", \"isCustomField\":true}," +
                "{\"key\":\"会员开始时间\", \"label\":\"会员开始时间\", \"value\":\"${userMemberStartTime}\", \"isCustomField\":true}," +
                "{\"key\":\"版本号\", \"label\":\"版本号\", \"value\":\"${buildVersion}\", \"isCustomField\":true}," +
                "{\"key\":\"归因渠道\", \"label\":\"归因渠道\", \"value\":\"${escapeJson(userRegisterChannel)}\", \"isCustomField\":true}," +
                "{\"key\":\"退款原因\", \"label\":\"退款原因\", \"value\":\"${escapeJson(mRefundReason)}\", \"isCustomField\":true}," +
                "{\"key\":\"支付宝订单号\", \"label\":\"支付宝订单号\", \"value\":\"${escapeJson(mOrderNo)}\", \"isCustomField\":true}," +
                "{\"key\":\"联系电话\", \"label\":\"联系电话\", \"value\":\"${escapeJson(mMobile)}\", \"isCustomField\":true}," +
                "{\"key\":\"支付宝订单截图\", \"label\":\"支付宝订单截图\" , \"value\":\"${screenshotPaths}\", \"href\":\"${mScreenshotUrlList.joinToString(",")}\", \"isCustomField\":true}," +
                "{\"key\":\"扣款订单号\", \"label\":\"扣款订单号\", \"value\":\"${escapeJson(mServiceOrderNo)}\", \"isCustomField\":true}," +
                "{\"key\":\"扣款金额\", \"label\":\"扣款金额\", \"value\":\"${escapeJson(mOrderPrice)}\", \"isCustomField\":true}," +
                "{\"key\":\"扣款时间\", \"label\":\"扣款时间\", \"value\":\"${escapeJson(mOrderCreateTime)}\", \"isCustomField\":true}]"
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun postFeedback() {
        // The image field sends the full uploaded URLs joined by commas, in the same order as the
        // selected screenshots.
        RxHttp.postForm("/index/help/addHelpCustomerService")
            .add("type", 1)
            .add("order_pay", mOrderNo)
            .add("mobile", mMobile)
            .add("reason", mRefundReason)
            .add("image", mScreenshotUrlList.joinToString(","))
            .add("order_no", mServiceOrderNo)
            .add("price", mOrderPrice)
            .add("createtime", mOrderCreateTime)
            .asParser(ResponseParser<String>(typeOf<String>().javaType))
            .lifeOnMain(view.lifecycleScope())
            .subscribe({
                // The response string is not used; success only moves on to the custom-field step.
                view.submitCustomFields(buildCustomFieldsJson())
            }, {
                // On a failed request the loading shown in submitRefund is hidden here, since no
                // later step runs.
                view.hideLoading()
                view.showToast(ApiErrors.getErrorMsg(it))
            })
    }

    override fun submitRefund(
        orderNo: String?,
        mobile: String?,
        refundReason: String?,
        screenshotList: List<String>?,
        serviceOrderNo: String?,
        orderPrice: String?,
        orderCreateTime: String?
    ) {
        // The checks run in order and the first failure shows its toast and returns; the order
        // number must be at least 28 characters, so a 27-character entry is rejected while a
        // longer one passes.
        if (orderNo.isNullOrEmpty() || orderNo.length < 28) {
            view.showToast("您输入的订单号有误，请在支付宝—我的—账单中，找到相应订单查询订单号（长按可复制数字，共28位，截图之前请点击“更多”露出订单号）")
            return
        }
        if (mobile.isNullOrEmpty()) {
            view.showToast("请填写联系电话")
            return
        }
        if (refundReason.isNullOrEmpty()) {
            view.showToast("请填写退款理由")
            return
        }
        if (screenshotList.isNullOrEmpty()) {
            view.showToast("请上传支付宝扣款截图")
            return
        }
        // These three come with the charge order rather than from typing, so any missing one gets
        // a generic failure message.
        if (serviceOrderNo.isNullOrEmpty() || orderPrice.isNullOrEmpty() || orderCreateTime.isNullOrEmpty()) {
            view.showToast("提交失败，请稍后再试")
            return
        }
        // Loading appears only after every check has passed, so none of the early returns leaves
        // it showing.
        view.showLoading("正在提交，请稍后")

        mOrderNo = orderNo
        mMobile = mobile
        mRefundReason = refundReason
        mScreenshotList = screenshotList
        mServiceOrderNo = serviceOrderNo
        mOrderPrice = orderPrice
        mOrderCreateTime = orderCreateTime
        // Clearing drops URLs from an earlier attempt; without it they would be sent again
        // alongside the new ones.
        mScreenshotUrlList.clear()

        mCurUploadIndex = 0
        // The empty-list check above guarantees index 0 exists.
        uploadImage(mScreenshotList!![0])
    }

    private fun uploadImage(imageDesPath: String) {
        // Each screenshot goes into the feedback directory; the next upload starts only from this
        // upload's success callback.
        StsUploader.getInstance().uploadToDir("feedback", imageDesPath, object : StsUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onProgress(currentSize: Long, totalSize: Long) {
            }

            // With three screenshots, the first success moves the index to 1 and uploads [1], the
            // second moves it to 2 and uploads [2], and the third moves it to 3, which reaches the
            // size and triggers postFeedback.
            override fun onSuccess(url: String) {
                mScreenshotUrlList.add(url)
                mCurUploadIndex++
                if (mCurUploadIndex >= mScreenshotList!!.size) {
                    // 截图上传完成
                    postFeedback()
                } else {
                    uploadImage(mScreenshotList!![mCurUploadIndex])
                }
            }

            override fun onFailed(message: String) {
                // The view calls are posted to the UI thread; the chain stops here and the URLs
                // already collected stay until the next submit clears them.
                ThreadUtils.runOnUiThread {
                    view.hideLoading()
                    view.showToast("截图上传失败，请稍后再试")
                }
            }
        })
    }

}
