/*
 * Keeps the tracking page state for the home fragments on one host activity. attachActivity must
 * run first: it stores the activity, registers for its lifecycle and sets the starting page node.
 * switchPage keeps the current name as page_from before it sets the new one. The post methods
 * report through the same activity, and they do nothing once its destroy clears the reference.
 */
package com.elvivan.module.common.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dylanc.tracker.l_2
import com.dylanc.tracker.postTrack
import com.dylanc.tracker.putTrackNode
import com.dylanc.tracker.setPageTrackNode
import com.elvivan.module.common.bean.CustomTrackNode
import com.elvivan.module.common.track.TrackKeys

object HomeFragmentTrackUtil : LifecycleEventObserver {

    /**
     * A null value means no host is attached, and every tracking call skips.
     */
    private var mainActivity: AppCompatActivity? = null

    @JvmStatic
    var trackPageName: String = "community"

    @JvmStatic
    var trackPageFrom: String = "community"

    @JvmStatic
    fun attachActivity(activity: AppCompatActivity) {
        mainActivity = activity
        // Registered so that ON_DESTROY can release the activity reference.
        activity.lifecycle?.addObserver(this)
        mainActivity?.setPageTrackNode(l_2.g(activity, TrackKeys.referrerKeys(), "page_name" to "community"))
        mainActivity?.putTrackNode(CustomTrackNode())
    }

    @JvmStatic
    fun switchPage(pageName: String) {
        // Example: from community, switchPage("mine") gives page_from=community and
        // page_name=mine; then switchPage("home") gives mine and home.
        trackPageFrom = trackPageName
        trackPageName = pageName
        mainActivity?.setPageTrackNode(l_2.n("page_from" to trackPageFrom, "page_name" to trackPageName))
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_DESTROY -> {
            // Only the attached activity's destroy drops it; after that, every track call is a
            // no-op until attachActivity runs again.
            if (source === mainActivity) mainActivity = null
            source.lifecycle.removeObserver(this)
        }

        else -> Unit
    }

    @JvmStatic
    fun trackCommunityShow() {
        // Posts a fixed event id, with no node class chosen.
        mainActivity?.postTrack("community_show")
    }

    @JvmStatic
    fun trackEvent(eventId: String) {
        mainActivity?.postTrack(eventId, CustomTrackNode::class.java)
    }

}
