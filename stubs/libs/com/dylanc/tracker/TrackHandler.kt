// Stand-in for Tracker (com.dylanc.tracker, not served): the handler that receives every event; the
// app registers its own with Tracker.init.
package com.dylanc.tracker

import android.content.Context

interface TrackHandler {
    fun onEvent(context: Context, eventId: String, params: Map<String, String>)
}
