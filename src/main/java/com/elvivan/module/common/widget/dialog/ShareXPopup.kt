/*
 * The theme flag and the listener are stored in fields. onCreate reads the flag once, so
 * setThemeMode must be called before the popup is first created to take effect. onCreate colours
 * the panel, texts and icons by the dark flag and wires each share button to onShare with its
 * platform number.
 */
package com.elvivan.module.common.widget.dialog

import android.content.Context
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.XpopupShareBinding
import com.lxj.xpopup.core.BottomPopupView
import me.charity.core.extensions.getContextColor

/**
 * The share panel at the bottom: WeChat (platform 1) or the WeChat timeline (2). A tap closes the
 * panel and the listener hears the platform; the close icon only closes it. The dark theme mode
 * shows light text and icons on a dark panel.
 */
class ShareXPopup(context: Context) : BottomPopupView(context) {
    private var darkMode = false
    private var listener: ((Int) -> Unit)? = null

    fun setThemeMode(darkMode: Boolean) {
        this.darkMode = darkMode
    }

    fun setOnShareItemClickListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun getImplLayoutId() = R.layout.xpopup_share

    override fun onCreate() {
        super.onCreate()
        XpopupShareBinding.bind(popupImplView).apply {
            // The view named shareQq carries the panel background: c_222222 in dark mode, white
            // otherwise.
            shareQq.setBackgroundColor(context.getContextColor(if (darkMode) R.color.c_222222 else R.color.white))
            val text = context.getContextColor(if (darkMode) R.color.white else R.color.c_333333)
            shareTitle.setTextColor(text)
            shareWeChat.setTextColor(text)
            shareFriendsCircle.setTextColor(text)
            shareWeChat.setCompoundDrawablesWithIntrinsicBounds(0, if (darkMode) R.mipmap.ic_share_we_chat_light else R.mipmap.ic_share_we_chat, 0, 0)
            shareFriendsCircle.setCompoundDrawablesWithIntrinsicBounds(0, if (darkMode) R.mipmap.ic_share_friends_circle_light else R.mipmap.ic_share_friends_circle, 0, 0)
            shareWeChat.setOnClickListener { onShare(1) }
            shareFriendsCircle.setOnClickListener { onShare(2) }
            xpopupClose.setOnClickListener { dismiss() }
        }
    }

    private fun onShare(platform: Int) {
        // The panel is dismissed before the listener hears the platform. With no listener set, a
        // tap only closes the panel.
        dismiss()
        listener?.invoke(platform)
    }
}
