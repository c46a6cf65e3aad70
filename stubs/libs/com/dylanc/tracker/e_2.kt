// Stand-in for Tracker (com.dylanc.tracker, not served): the handler that receives every event, under
// its obfuscated name; the app registers its own with Tracker.init.
package com.dylanc.tracker

import android.content.Context

interface e_2 {
    fun a(context: Context, eventId: String, params: Map<String, String>)
}
