/*
 * A centred dialog asking the user to stay or to leave the app. Start dismisses the dialog and
 * then invokes agreementCallback. Exit calls exitApp, which hands a second closure to
 * SingleClickAspect; when that is let through, leaveApp finishes all activities at once. After a
 * delay on the main looper it then calls AppUtils.exitApp. The description is built in onCreate
 * from two string resources.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupUserRetainBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import me.charity.core.extensions.getViewString

class UserRetainXPopup(
    context: Context
) : CenterPopupView(context), View.OnClickListener {
    private var agreementCallback: (() -> Unit)? = null

    @SingleClick
    override fun onClick(v: View?) {
        SingleClickAspect.aspectOf().aroundJoinPoint(UserRetainClickClosure(arrayOf(this, v, Factory.makeJP(null, this, this, v))).linkClosureAndJoinPoint(69648), SingleClick())
    }

    private fun handleButtonClick(view: View?) {
        when (view?.id) {
            // The callback runs only after the dismissal completes.
            R.id.start_app -> dismissWith {
                onStartAppClicked()
            }
            // Unlike start, exit is not wrapped in dismissWith and calls exitApp directly.
            R.id.exit_app -> exitApp()
        }
    }

    private fun onStartAppClicked() {
        agreementCallback?.invoke()
    }

    // Runs the first step of leaving the app now and the final one after a short delay
    @SingleClick
    private fun exitApp() {
        SingleClickAspect.aspectOf().aroundJoinPoint(UserRetainExitClosure(arrayOf(this, Factory.makeJP(null, this, this))).linkClosureAndJoinPoint(69648), SingleClick())
    }

    private fun leaveApp() {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
        // The final exit is posted to the main looper 300 ms later rather than called right after
        // finishAllActivities, so the two steps run in that order.
        Handler(Looper.getMainLooper()).postDelayed({
            dispatchDelayedAction()
        }, 300L)
    }

    private fun dispatchDelayedAction() {
        com.blankj.utilcode.util.AppUtils.exitApp()
    }

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupUserRetainBinding.bind(popupImplView)
        // The app name and the message are joined with no separator in between.
        val retainDesc = getViewString(com.elvivan.module.res.R.string.app_name) + getViewString(R.string.splash_retain_window_des)
        binding.startApp.setOnClickListener(this)
        binding.exitApp.setOnClickListener(this)
        binding.desc.setText(retainDesc)
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_user_retain

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    /**
     * Passing null, or nothing, clears the callback, so start then only dismisses the dialog.
     */
    fun setOnAgreementClickListener(block: (() -> Unit)? = null) {
        agreementCallback = block
    }

    companion object {
        // The bodies of onClick and exitApp, run by their closures once SingleClickAspect lets the call through.
        @JvmStatic
        fun handleButtonClick(popup: UserRetainXPopup, view: View, joinPoint: JoinPoint) = popup.handleButtonClick(view)

        /**
         * This is the body for the exitApp closure, taking the popup instance because the closure
         * calls it statically.
         */
        @JvmStatic
        fun leaveApp(popup: UserRetainXPopup, joinPoint: JoinPoint) = popup.leaveApp()
    }
}
