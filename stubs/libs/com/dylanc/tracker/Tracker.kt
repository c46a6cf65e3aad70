// Stand-in for Tracker (com.dylanc.tracker, not served): keeps each screen's page parameters and
// nodes, and hands every event with them to the registered handler.
package com.dylanc.tracker

import android.app.Activity
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

object Tracker {
    private class Screen {
        var page: Map<String, String> = emptyMap()
        val nodes = LinkedHashMap<Class<*>, TrackNode>()
    }

    private val screens = WeakHashMap<Activity, Screen>()
    private var handler: TrackHandler? = null

    /** Registers the app's handler of events. */
    @JvmStatic
    fun init(trackHandler: TrackHandler) {
        handler = trackHandler
    }

    private fun screen(activity: Activity) = screens.getOrPut(activity) { Screen() }

    internal fun pageParams(activity: Activity) = screens[activity]?.page

    @JvmStatic
    fun setPageTrackNode(activity: Activity, node: l_2) {
        screen(activity).page = node.params
    }

    @JvmStatic
    fun setPageTrackNode(activity: Activity, block: Update<TrackParams>) {
        val params = HashMap<String, String>()
        block.update(TrackParams(params))
        screen(activity).page = params
    }

    /** setPageTrackNode with the parameters handed on from the previous screen. */
    @JvmStatic
    fun setPageTrackNode(activity: Activity, keys: Map<String, String>, block: Update<TrackParams>) {
        val params = HashMap(l_2.g(activity, keys).params)
        block.update(TrackParams(params))
        screen(activity).page = params
    }

    @JvmStatic
    fun putTrackNode(activity: Activity, node: TrackNode) {
        screen(activity).nodes[node.javaClass] = node
    }

    /** Does nothing if no node of that class is set. */
    @JvmStatic
    fun <T : TrackNode> updateTrackNode(activity: Activity, nodeClass: Class<T>, block: Update<T>) {
        screen(activity).nodes[nodeClass]?.let { block.update(nodeClass.cast(it)) }
    }

    /** On the fragment's screen. */
    @JvmStatic
    fun <T : TrackNode> updateTrackNode(fragment: Fragment, nodeClass: Class<T>, block: Update<T>) =
        updateTrackNode(fragment.requireActivity(), nodeClass, block)

    /** The page parameters, plus those of the node of nodeClass if given. */
    @JvmStatic
    @JvmOverloads
    fun postTrack(activity: Activity, eventId: String, nodeClass: Class<out TrackNode>? = null) {
        val params = HashMap(screen(activity).page)
        nodeClass?.let { screen(activity).nodes[it]?.fillTrackParams(TrackParams(params)) }
        handler?.onEvent(activity, eventId, params)
    }
}

fun Activity.setPageTrackNode(node: l_2) = Tracker.setPageTrackNode(this, node)

fun Activity.putTrackNode(node: TrackNode) = Tracker.putTrackNode(this, node)

fun Activity.postTrack(eventId: String, nodeClass: Class<out TrackNode>? = null) = Tracker.postTrack(this, eventId, nodeClass)
