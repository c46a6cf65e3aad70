// Stand-in for Tracker (com.dylanc.tracker, not served): hands the page parameters of the screen a
// route starts from on to the next screen, in the route's extras.
package com.dylanc.tracker

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import com.alibaba.android.arouter.facade.Postcard

object a_2 {
    const val REFERRER = "tracker_referrer"

    @JvmStatic
    fun e(postcard: Postcard, view: View?): Postcard {
        var context = view?.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        val page = (context as? Activity)?.let { Tracker.pageParams(it) } ?: return postcard
        return postcard.withSerializable(REFERRER, HashMap(page))
    }
}
