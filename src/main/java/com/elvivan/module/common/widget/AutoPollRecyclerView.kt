/*
 * Scrolls itself by posting one runnable to its own message queue every FRAME_DELAY ms. The
 * running flag and removeCallbacks together make sure stop ends the loop.
 */
package com.elvivan.module.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚动的列表：start() 后每帧向前滚动一点，直到 stop() 或离开窗口
 */
class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var running = false

    private val autoPollTask = object : Runnable {
        override fun run() {
            if (running) {
                // Both axes get STEP, so a list that scrolls one way moves 2 px per post, about
                // 125 px a second at 16 ms.
                scrollBy(STEP, STEP)
                postDelayed(this, FRAME_DELAY)
            }
        }
    }

    fun start() {
        // Calling stop first means repeated start calls never queue a second loop.
        stop()
        running = true
        postDelayed(autoPollTask, FRAME_DELAY)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    private companion object {
        const val STEP = 2
        const val FRAME_DELAY = 16L
    }
}
