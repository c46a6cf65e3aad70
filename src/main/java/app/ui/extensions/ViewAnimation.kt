package app.ui.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * Starts an endless pulse animation on the view.
 *
 * Scales the view between 1.05 and 0.9 around its centre, reversing each second, and returns the running set.
 */
fun View.startPulse(): AnimatorSet {
    // Uses the current size. Before layout, width and height are 0, so the pivot is the top-left
    // corner.
    pivotX = width / 2f
    pivotY = height / 2f

    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.05f, 0.9f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.05f, 0.9f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        repeatMode = ObjectAnimator.REVERSE
    }

    // Repeats forever, so the caller must cancel the returned set.
    return AnimatorSet().apply {
        playTogether(scaleX, scaleY)
        start()
    }
}
