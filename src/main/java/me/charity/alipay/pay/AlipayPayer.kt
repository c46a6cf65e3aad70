/*
 * Runs an Alipay payment off the main thread and reports the outcome to a callback on the main
 * thread. pay stores the callback and starts a worker thread. On that thread, runPay blocks in
 * PayTask.payV2 and then posts the raw result map to resultHandler on the main looper. The handler
 * parses the status, calls one of onSuccess, onCancel or onFailed, and then clears the stored
 * callback, so a later pay call replaces any pending callback.
 */
package me.charity.alipay.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import callback.SimpleCallback
import com.alipay.sdk.app.PayTask
import app.sdk.PayHandler
import result.PayResultHelper

class AlipayPayer : PayHandler<PayInfo> {

    companion object {
        private const val payResultWhat = 1
    }

    private var payCallback: SimpleCallback? = null

    private val resultHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == payResultWhat) {
                val result = PayResult(msg.obj as Map<String, String>)
                result.parseResult()

                val resultStatus: String = result.resultStatus()
                val pCallback: SimpleCallback? = this@AlipayPayer.payCallback
                // Status "9000" goes to onSuccess and "6001" goes to onCancel; PayResultHelper
                // turns any other status into a code and message for onFailed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    pCallback?.onSuccess()
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    pCallback?.onCancel()
                } else {
                    pCallback?.onFailed(
                        PayResultHelper.resultCode(resultStatus),
                        PayResultHelper.resultMessage(resultStatus)
                    )
                }

                if (this@AlipayPayer.payCallback != null) {
                    this@AlipayPayer.payCallback = null
                }
            }
        }
    }

    override fun pay(activity: Activity, payInfo: PayInfo, payCallback: SimpleCallback) {
        // The callback is stored before the thread starts, so it is already in place when the
        // result message can be posted.
        this.payCallback = payCallback
        Thread { this.runPay(activity, payInfo, this) }.start()
    }

    // Runs on a worker thread; the result is handed to the main-thread handler
    private fun runPay(activity: Activity, payInfo: PayInfo, hd: AlipayPayer) {
        val result: MutableMap<String, String> = PayTask(activity).payV2(payInfo.orderInfo, true)

        val m = Message()
        m.what = payResultWhat
        m.obj = result
        hd.resultHandler.sendMessage(m)
    }
}
