/*
 * Keeps the texts and the focus choice in fields and draws them through refresh, which does
 * nothing until onCreate has bound the views. The setters may therefore be called before show and
 * again while the popup is open. Each single-field setter passes the other stored texts back
 * through setContent, so setting one text keeps the rest.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupMessageBinding
import com.lxj.xpopup.core.CenterPopupView
import me.charity.core.extensions.getContextColor

/**
 * A centred confirm box: title, message, a cancel and a submit button. Either button closes it; the
 * listener then hears true for submit and false for cancel. The focus colour marks the submit button,
 * or the cancel button after setFocusButtonColor(false).
 */
class MessageXPopup(context: Context) : CenterPopupView(context) {
    private var binding: XpopupMessageBinding? = null
    private var title: String? = null
    private var message: String? = null
    private var cancelText: String? = null
    private var submitText: String? = null
    private var focusSubmit = true
    private var listener: ((Boolean) -> Unit)? = null

    fun setContent(title: String?, message: String?, cancelText: String?, submitText: String?) {
        this.title = title
        this.message = message
        this.cancelText = cancelText
        this.submitText = submitText
        refresh()
    }

    /**
     * The parameter shadows the field, so only the title changes. For example, after
     * setContent("A", "B", "C", "D"), setMessageTitle("X") keeps B, C and D.
     */
    fun setMessageTitle(title: String?) = setContent(title, message, cancelText, submitText)

    fun setMessageContent(message: String?) = setContent(title, message, cancelText, submitText)

    fun setCancelContent(cancelText: String?) = setContent(title, message, cancelText, submitText)

    fun setSubmitContent(submitText: String?) = setContent(title, message, cancelText, submitText)

    fun setFocusButtonColor(focusSubmit: Boolean) {
        this.focusSubmit = focusSubmit
        refresh()
    }

    fun setOnMessageClickListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun getImplLayoutId() = R.layout.xpopup_message

    override fun onCreate() {
        super.onCreate()
        binding = XpopupMessageBinding.bind(popupImplView).apply {
            xpopupCancel.setOnClickListener { onButton(false) }
            xpopupSubmit.setOnClickListener { onButton(true) }
        }
        // refresh runs right after binding so that texts set before show appear.
        refresh()
    }

    private fun onButton(submit: Boolean) {
        // The popup is dismissed before the listener hears the choice, so a listener that opens
        // another popup finds this one already closing.
        dismiss()
        listener?.invoke(submit)
    }

    private fun refresh() {
        val views = binding ?: return
        views.xpopupTitle.text = title
        views.message.text = message
        views.xpopupCancel.text = cancelText
        views.xpopupSubmit.text = submitText
        // Both colours are read on each refresh. The focused button gets the theme colour and the
        // other button gets c_999999.
        val focus = context.getContextColor(com.elvivan.module.res.R.color.theme_color)
        val plain = context.getContextColor(R.color.c_999999)
        views.xpopupSubmit.setTextColor(if (focusSubmit) focus else plain)
        views.xpopupCancel.setTextColor(if (focusSubmit) plain else focus)
    }
}
