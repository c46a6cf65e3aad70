/*
 * Runs Alipay authorization on a worker thread and hands its outcome to a stored callback on the
 * main thread. login saves the callback and starts the thread, which posts the result map to the
 * handler; the handler sorts it into success, cancel or failure and then drops the callback.
 */
package me.charity.alipay.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import callback.AuthCallback
import com.alipay.sdk.app.AuthTask
import errors.AlipayErrors
import app.sdk.LoginHandler

class AlipayLoginHandler : LoginHandler<LoginInfo> {

    companion object {
        private const val AUTH_FLAG = 2
    }

    private var loginCallback: AuthCallback? = null

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == AUTH_FLAG) {
                val authResult = AuthResult(msg.obj as Map<String, String>, true)
                val authResultStatus: String = authResult.resultStatus()

                // Success needs status 9000 and result code 200 together; status 6001 is a cancel,
                // and anything else, such as 9000 with code 404, goes to onFailed.
                if (TextUtils.equals(authResultStatus, "9000") && TextUtils.equals(authResult.resultCode(), "200")) {
                    loginCallback?.onSuccess(authResult.result())
                } else if (TextUtils.equals(authResultStatus, "6001")) {
                    loginCallback?.onCancel()
                } else {
                    loginCallback?.onFailed(AlipayErrors.message(authResultStatus), AlipayErrors.detail(authResultStatus))
                }

                // Clearing it means a later message reaches no listener until login stores a new
                // one.
                if (loginCallback != null) loginCallback = null
            }
        }
    }

    override fun login(activity: Activity, loginInfo: LoginInfo, loginCallback: AuthCallback) {
        this.loginCallback = loginCallback

        // Authorization blocks, so it runs off the main thread and reports back through the handler
        Thread {
            val authTask = AuthTask(activity)
            val result: Map<String, String> = authTask.authV2(loginInfo.toString(), true)

            val msg = Message()
            msg.what = AUTH_FLAG
            msg.obj = result
            handler.sendMessage(msg)
        }.start()
    }
}
