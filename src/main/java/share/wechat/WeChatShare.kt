/*
 * Sends a link or an image to WeChat through its open SDK and reports the outcome to one stored
 * callback. share stores the callback first, then checks the appId, sets up the shared WeChatApi
 * instance, checks that WeChat is installed, builds a request from shareType and passes it to
 * sendReq. Any failed check reports through notifyResult and returns. notifyResult maps 0 to
 * success, -2 to cancel and any other code to failure, then clears the callback so it fires once.
 * Because the callback sits in a singleton, calling share again before a result arrives replaces
 * the earlier callback.
 */
package share.wechat

import android.app.Activity
import callback.ResultCallback
import app.sdk.ShareHandler
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import errcode.ErrCodeMessages
import wechat.api.WeChatApi

/**
 * 微信分享实现
 * 实现 ShareHandler 接口，支持微信好友和朋友圈分享
 */
object WeChatShare : ShareHandler<ShareInfo> {

    // 保存回调引用，分享结果返回时调用
    private var pendingCallback: ResultCallback? = null

    /**
     * 执行微信分享
     * @param activity 当前页面，用于获取 Application
     * @param shareInfo 分享信息（appId、类型、标题、描述、图片、链接、场景）
     * @param shareCallback 分享结果回调
     */
    override fun share(activity: Activity, shareInfo: ShareInfo, shareCallback: ResultCallback) {
        // 保存回调，等待分享结果
        pendingCallback = shareCallback

        // 初始化微信 SDK
        val appId = shareInfo.appId
        // A null or empty appId fails with ErrCodeMessages.ERROR_AUTH_FAILED before the SDK is touched.
        if (appId.isNullOrEmpty()) {
            notifyResult(ErrCodeMessages.ERROR_AUTH_FAILED, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_AUTH_FAILED))
            return
        }
        WeChatApi.initWxApi(activity.application, appId)
        if (WeChatApi.getWxApi() == null) {
            notifyResult(ErrCodeMessages.ERROR_AUTH_FAILED, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_AUTH_FAILED))
            return
        }

        // 检测微信是否安装
        if (!WeChatApi.getWxApi()!!.isWXAppInstalled) {
            notifyResult(ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_UNSUPPORTED_OPERATION))
            return
        }

        // 构建分享请求
        val req: SendMessageToWX.Req? = when (shareInfo.shareType) {
            // 分享链接
            1 -> buildWebpageRequest(shareInfo)
            // 分享图片
            2 -> buildImageRequest(shareInfo)
            else -> {
                notifyResult(ErrCodeMessages.ERROR_INVALID_SHARE, ErrCodeMessages.messageOf(ErrCodeMessages.ERROR_INVALID_SHARE))
                return
            }
        }

        // sendReq only hands the request to WeChat, so the callback stays pending until
        // notifyResult is called with the result.
        WeChatApi.getWxApi()!!.sendReq(req)
    }

    /**
     * 构建链接分享请求
     */
    private fun buildWebpageRequest(shareInfo: ShareInfo): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        // The current time in milliseconds, as a string, serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareInfo.webpageUrl
        val msg = WXMediaMessage(webPage)
        msg.title = shareInfo.title
        msg.description = shareInfo.description
        // For a link share, imageData is only the thumbnail shown beside the title and
        // description.
        msg.thumbData = shareInfo.imageData
        req.message = msg
        // When isTimeline is true the request goes to Moments (WXSceneTimeline); otherwise it goes
        // to a chat session.
        req.scene = if (shareInfo.isTimeline) {
            SendMessageToWX.Req.WXSceneTimeline
        } else {
            SendMessageToWX.Req.WXSceneSession
        }
        return req
    }

    /**
     * 构建图片分享请求
     */
    private fun buildImageRequest(shareInfo: ShareInfo): SendMessageToWX.Req {
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        // Here imageData is the whole shared image, and no title or description is set.
        val imgObj = WXImageObject(shareInfo.imageData)
        val msg = WXMediaMessage(imgObj)
        req.message = msg
        req.scene = if (shareInfo.isTimeline) {
            SendMessageToWX.Req.WXSceneTimeline
        } else {
            SendMessageToWX.Req.WXSceneSession
        }
        return req
    }

    /**
     * 通知分享结果
     * @param errCode 结果码：0 成功，-2 取消，其他为失败
     * @param errStr 错误信息
     */
    fun notifyResult(errCode: Int, errStr: String?) {
        pendingCallback?.let { callback ->
            when (errCode) {
                0 -> callback.onSuccess()
                -2 -> callback.onCancel()
                else -> callback.onFailed(errCode, errStr)
            }
            // Clearing the callback means a second result, or a call made with no share pending,
            // is ignored.
            pendingCallback = null
        }
    }
}
