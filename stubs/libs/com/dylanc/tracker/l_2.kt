// Stand-in for Tracker (com.dylanc.tracker, not served): the page parameters of a screen.
package com.dylanc.tracker

import android.app.Activity

class l_2(val params: Map<String, String>) {
    companion object {
        /** Parameters handed on through a route start the page's, under the names keys maps them to. */
        @JvmStatic
        fun g(activity: Activity, keys: Map<String, String>, vararg pairs: Pair<String, String>): l_2 {
            @Suppress("UNCHECKED_CAST")
            val referrer = activity.intent?.getSerializableExtra(a_2.REFERRER) as? Map<String, String>
            val params = HashMap<String, String>()
            keys.forEach { (from, to) -> referrer?.get(from)?.let { params[to] = it } }
            params.putAll(pairs)
            return l_2(params)
        }

        @JvmStatic
        fun n(vararg pairs: Pair<String, String>) = l_2(mapOf(*pairs))
    }
}
