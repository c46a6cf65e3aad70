/*
 * Two buttons share one click handler that passes through SingleClickAspect. The handler reduces
 * the view to whether it was the start-login button, and the closure hands that flag to
 * handleButtonClick. The popup always dismisses first; only a start-login click then runs the
 * listener set through setOnStartLoginClickListener.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupLoginUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Asked at login when the agreement is not ticked: "start login" agrees and logs in, the close
 * button only closes the popup.
 */
class LoginUserAgreementXPopup(
    context: Context
) : CenterPopupView(context), View.OnClickListener {
    private var startLoginListener: (() -> Unit)? = null

    @SingleClick
    override fun onClick(v: View?) {
        // Only the start_login id gives true. The close button or a null view gives false, which
        // just closes the popup.
        SingleClickAspect.aspectOf().aroundJoinPoint(LoginUserAgreementClickClosure(arrayOf(this, v?.id == R.id.start_login, Factory.makeJP(null, this, this, v))).linkClosureAndJoinPoint(69648), SingleClick())
    }

    private fun handleButtonClick(startLogin: Boolean) {
        // The listener runs inside dismissWith, after the popup has closed. With no listener set,
        // start login only closes the popup.
        dismissWith { if (startLogin) startLoginListener?.invoke() }
    }

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupLoginUserAgreementBinding.bind(popupImplView)
        binding.startLogin.setOnClickListener(this)
        binding.xpopupClose.setOnClickListener(this)
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_login_user_agreement

    fun setOnStartLoginClickListener(block: () -> Unit) {
        startLoginListener = block
    }

    companion object {
        /** The body of onClick, run by its closure once SingleClickAspect lets the click through. */
        @JvmStatic
        fun handleButtonClick(popup: LoginUserAgreementXPopup, startLogin: Boolean, joinPoint: JoinPoint) = popup.handleButtonClick(startLogin)
    }
}
