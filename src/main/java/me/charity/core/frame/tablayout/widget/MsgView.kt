/*
 * The badge is one GradientDrawable kept in a field and made the background in init, so
 * setStrokeWidth changes what the view already shows.
 */
package me.charity.core.frame.tablayout.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * 消息角标：红色圆角背景上的白色文字，可设置白色描边
 */
class MsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    private val badge = GradientDrawable().apply {
        setColor(Color.RED)
        // GradientDrawable caps the radius at half the shorter side, giving fully round ends.
        cornerRadius = 999f
    }

    init {
        background = badge
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    /**
     * 设置描边宽度（像素），0 表示无描边
     */
    fun setStrokeWidth(width: Int) {
        badge.setStroke(width, Color.WHITE)
    }
}
