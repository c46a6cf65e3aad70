/*
 * Throttles calls by a tag. The advice builds the tag from the join point and its arguments, and
 * click listeners build it from their class and view id. One instance from aspectOf holds lastRuns
 * and running for every tag.
 */
package me.charity.core.aop

import android.os.SystemClock
import android.view.View
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

/**
 * 防重复点击切面
 *
 * A [SingleClick] method runs only if the same method, with the same arguments, has not run within
 * the annotation's interval. Calls made while such a method runs are part of that click and pass.
 * No weaving tool runs: the marked methods call this by hand.
 */
@Aspect
class SingleClickAspect {
    private val lastRuns = HashMap<String, Long>()
    private var running = false

    @Around("execution(@me.charity.core.aop.SingleClick * *(..)) && @annotation(singleClick)")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, singleClick: SingleClick) =
        run("${joinPoint.staticPart ?: joinPoint.`this`?.javaClass}${joinPoint.args.contentToString()}", singleClick) { joinPoint.proceed() }

    fun run(tag: String, singleClick: SingleClick, body: Runnable) {
        val now = SystemClock.uptimeMillis()
        val last = lastRuns[tag]
        // For example, with value 1000, a run at 5000 followed by a call at 5600 is dropped, while
        // a call at 6000 passes. Nested calls skip this check.
        if (!running && last != null && now - last < singleClick.value) return
        // Only the outermost call stamps the time, so nested calls do not push the interval
        // forward.
        if (!running) lastRuns[tag] = now
        val outer = running
        running = true
        try {
            body.run()
        } finally {
            // Restoring the saved flag, even on an exception, keeps an inner call from clearing
            // running while the outer call is still going.
            running = outer
        }
    }

    companion object {
        private val instance = SingleClickAspect()

        @JvmStatic
        fun aspectOf() = instance
    }
}

/** What the bases hand to a view: the listener itself, through SingleClickAspect if its onClick is marked. */
fun View.OnClickListener.checkSingleClick(): View.OnClickListener {
    val singleClick = javaClass.getMethod("onClick", View::class.java).getAnnotation(SingleClick::class.java)
        ?: return this
    // The tag combines the listener's class and the view id, so one listener is throttled
    // separately for each view.
    return View.OnClickListener { v ->
        SingleClickAspect.aspectOf().run("${javaClass.name}.onClick(${v.id})", singleClick) { onClick(v) }
    }
}
