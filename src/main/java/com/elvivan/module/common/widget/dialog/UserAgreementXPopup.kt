/*
 * A centred consent dialog showing a styled line with two tappable links, plus start and exit
 * buttons. A tap on a link reports a protocol code to agreementClickListener without closing the
 * dialog: 1 from the first link and 2 from the second. Button clicks go through onClick and
 * SingleClickAspect to handleButtonClick. That method dismisses the dialog first and only then
 * reports true for start or false for exit to xPopupClickListener.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.aop.SingleClick
import me.charity.core.aop.SingleClickAspect
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import me.charity.core.extensions.getViewColor

class UserAgreementXPopup(
    context: Context
) : CenterPopupView(context), View.OnClickListener {
    private var xPopupClickListener: ((clickFlag: Boolean) -> Unit)? = null
    private var agreementClickListener: ((protocolType: Int) -> Unit)? = null

    @SingleClick
    override fun onClick(v: View?) {
        SingleClickAspect.aspectOf().aroundJoinPoint(UserAgreementClickClosure(arrayOf(this, v, Factory.makeJP(null, this, this, v))).linkClosureAndJoinPoint(69648), SingleClick())
    }

    private fun handleButtonClick(view: View?) {
        // A null view or any other id does nothing and leaves the dialog open.
        when (view?.id) {
            // dismissWith runs its block after the dismissal, so the callback finds the dialog
            // already closed.
            R.id.start_app -> dismissWith { onStartAppClicked() }
            R.id.exit_app -> dismissWith { onExitAppClicked() }
        }
    }

    private fun onStartAppClicked() {
        xPopupClickListener?.invoke(true)
    }

    private fun onExitAppClicked() {
        xPopupClickListener?.invoke(false)
    }

    override fun onCreate() {
        super.onCreate()
        val binding = XpopupUserAgreementBinding.bind(popupImplView)
        // Each setClickSpan styles the segment appended just before it, in the theme colour with
        // underlining turned off. The plain segments before, between and after the links stay
        // unclickable.
        SpanUtils.with(binding.agreementContent)
            .append("请您务必仔细阅读充分理解")
            .append("《用户协议》")
            .setClickSpan(getViewColor(com.elvivan.module.res.R.color.theme_color), false) { view -> onUserAgreementSpanClick(view) }
            .append("和")
            .append("《隐私声明》")
            .setClickSpan(getViewColor(com.elvivan.module.res.R.color.theme_color), false) { view -> onPrivacySpanClick(view) }
            .append("各条款")
            .create()
        // A transparent highlight colour keeps a tapped link from showing a coloured background.
        binding.agreementContent.highlightColor = getViewColor(R.color.transparent)
        binding.startApp.setOnClickListener(this)
        binding.exitApp.setOnClickListener(this)
    }

    private fun onPrivacySpanClick(view: View) {
        agreementClickListener?.invoke(2)
    }

    private fun onUserAgreementSpanClick(view: View) {
        agreementClickListener?.invoke(1)
    }

    override fun getImplLayoutId(): Int = R.layout.xpopup_user_agreement

    override fun getMaxHeight(): Int = 0

    override fun getMaxWidth(): Int = 0

    /**
     * Calling it with null, or with no argument, removes the callback so a click reports nothing.
     */
    fun setOnXPopupClickListener(block: ((clickFlag: Boolean) -> Unit)? = null) {
        xPopupClickListener = block
    }

    fun setOnAgreementClickListener(block: ((protocolType: Int) -> Unit)? = null) {
        agreementClickListener = block
    }

    companion object {
        /** The body of onClick, run by its closure once SingleClickAspect lets the click through. */
        @JvmStatic
        fun handleButtonClick(popup: UserAgreementXPopup, view: View, joinPoint: JoinPoint) = popup.handleButtonClick(view)
    }
}
