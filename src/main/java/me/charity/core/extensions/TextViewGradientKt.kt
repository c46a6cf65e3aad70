/*
 * Paints a TextView's text with a two-color linear gradient by setting a LinearGradient shader on
 * its paint and invalidating it so it redraws. The public setters post the work to the view's
 * message queue, so the private appliers read measuredWidth or measuredHeight after a layout pass
 * rather than at call time. The Res variants resolve color resources through getViewColor before
 * building the shader, and clearGradient removes the shader.
 */
@file:JvmName("TextViewGradientKt")

package me.charity.core.extensions

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.clearGradient() {
    this.paint.shader = null
    this.invalidate()
}

private fun AppCompatTextView.applyHorizontalGradientInt(startColor: Int, endColor: Int) {
    // The gradient runs from x = 0 to x = measuredWidth at y = 0. With a width of 300, startColor
    // sits at the left edge and endColor at 300, and CLAMP keeps the edge colors beyond that
    // range. The size stays fixed until this is called again.
    this.paint.shader = LinearGradient(
        0f,
        0f,
        this.measuredWidth.toFloat(),
        0f,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    this.invalidate()
}

private fun AppCompatTextView.applyHorizontalGradientRes(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    this.paint.shader = LinearGradient(
        0f,
        0f,
        this.measuredWidth.toFloat(),
        0f,
        this.getViewColor(startColor),
        this.getViewColor(endColor),
        Shader.TileMode.CLAMP
    )
    this.invalidate()
}

private fun AppCompatTextView.applyVerticalGradientInt(startColor: Int, endColor: Int) {
    // This works like the horizontal case but along the y axis, from 0 to measuredHeight.
    this.paint.shader = LinearGradient(
        0f,
        0f,
        0f,
        this.measuredHeight.toFloat(),
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    this.invalidate()
}

private fun AppCompatTextView.applyVerticalGradientRes(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    this.paint.shader = LinearGradient(
        0f,
        0f,
        0f,
        this.measuredHeight.toFloat(),
        this.getViewColor(startColor),
        this.getViewColor(endColor),
        Shader.TileMode.CLAMP
    )
    this.invalidate()
}

fun AppCompatTextView.setLinearGradientColorInt(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    this.post { this.applyHorizontalGradientInt(startColor, endColor) }
}

fun AppCompatTextView.setLinearGradientColorRes(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    this.post { this.applyHorizontalGradientRes(startColor, endColor) }
}

fun AppCompatTextView.setVerticalGradientColorInt(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int
) {
    this.post { this.applyVerticalGradientInt(startColor, endColor) }
}

fun AppCompatTextView.setVerticalGradientColorRes(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int
) {
    this.post { this.applyVerticalGradientRes(startColor, endColor) }
}
