/*
 * Sizes and labels a MsgView badge held in a RelativeLayout, scaling dp values by display density.
 * Both methods return early on a null view and reassign the layout params at the end so the change
 * applies.
 */
package ui.badge

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import me.charity.core.frame.tablayout.widget.MsgView

/**
 * 角标辅助类
 */
object BadgeHelper {
    /**
     * 设置角标的宽高
     */
    fun setBadgeSize(circleImageView: MsgView?, width: Int) {
        if (circleImageView == null) return
        // The cast throws if the params are not RelativeLayout.LayoutParams; one width for both
        // sides keeps the badge square.
        val lp = circleImageView.layoutParams as RelativeLayout.LayoutParams
        lp.width = width
        lp.height = width
        circleImageView.layoutParams = lp
    }

    /**
     * 根据消息数目设置角标的显示
     */
    fun setBadgeCount(circleImageView: MsgView?, count: Int) {
        if (circleImageView == null) return
        val lp = circleImageView.layoutParams as RelativeLayout.LayoutParams
        val metrics = circleImageView.resources.displayMetrics
        circleImageView.visibility = View.VISIBLE
        // Zero or negative counts give a small dot with no text or stroke: at density 2, 5f
        // becomes 10 pixels square.
        if (count <= 0) {
            circleImageView.setStrokeWidth(0)
            circleImageView.text = ""
            val margin = 5f
            lp.width = (margin * metrics.density).toInt()
            lp.height = (margin * metrics.density).toInt()
        } else {
            val len = 18f
            lp.height = (len * metrics.density).toInt()
            // Height is 18dp for every positive count; one digit also gets an 18dp width, so 54 by
            // 54 pixels at density 3.
            if (count < 10) {
                lp.width = (len * metrics.density).toInt()
                circleImageView.text = count.toString()
            } else if (count in 10..99) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                val padding = 6f
                circleImageView.setPadding(
                    (padding * metrics.density).toInt(),
                    0,
                    (padding * metrics.density).toInt(),
                    0
                )
                circleImageView.text = count.toString()
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                val padding = 6f
                circleImageView.setPadding(
                    (padding * metrics.density).toInt(),
                    0,
                    (padding * metrics.density).toInt(),
                    0
                )
                circleImageView.text = "99+"
            }
        }
        circleImageView.layoutParams = lp
    }
}
