// Stand-in for Tracker (com.dylanc.tracker, not served): keeps each screen's page parameters and
// nodes, and hands every event with them to the registered handler. Member names are the callers'.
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
    private var handler: e_2? = null

    /** Registers the app's handler of events. */
    @JvmStatic
    fun init(trackHandler: e_2) {
        handler = trackHandler
    }

    private fun screen(activity: Activity) = screens.getOrPut(activity) { Screen() }

    internal fun pageParams(activity: Activity) = screens[activity]?.page

    /** setPageTrackNode. */
    @JvmStatic
    fun v(activity: Activity, node: l_2) {
        screen(activity).page = node.params
    }

    @JvmStatic
    fun v(activity: Activity, block: Update<m_2>) {
        val params = HashMap<String, String>()
        block.update(m_2(params))
        screen(activity).page = params
    }

    /** setPageTrackNode with the parameters handed on from the previous screen. */
    @JvmStatic
    fun s(activity: Activity, keys: Map<String, String>, block: Update<m_2>) {
        val params = HashMap(l_2.g(activity, keys).params)
        block.update(m_2(params))
        screen(activity).page = params
    }

    /** putTrackNode. */
    @JvmStatic
    fun o(activity: Activity, node: TrackNode) {
        screen(activity).nodes[node.javaClass] = node
    }

    /** updateTrackNode: does nothing if no node of that class is set. */
    @JvmStatic
    fun <T : TrackNode> z(activity: Activity, nodeClass: Class<T>, block: Update<T>) {
        screen(activity).nodes[nodeClass]?.let { block.update(nodeClass.cast(it)) }
    }

    /** updateTrackNode on the fragment's screen. */
    @JvmStatic
    fun <T : TrackNode> D(fragment: Fragment, nodeClass: Class<T>, block: Update<T>) =
        z(fragment.requireActivity(), nodeClass, block)

    /** postTrack: the page parameters, plus those of the node of nodeClass if given. */
    @JvmStatic
    @JvmOverloads
    fun i(activity: Activity, eventId: String, nodeClass: Class<out TrackNode>? = null) {
        val params = HashMap(screen(activity).page)
        nodeClass?.let { screen(activity).nodes[it]?.fillTrackParams(m_2(params)) }
        handler?.a(activity, eventId, params)
    }
}

fun Activity.v(node: l_2) = Tracker.v(this, node)

fun Activity.o(node: TrackNode) = Tracker.o(this, node)

fun Activity.i(eventId: String, nodeClass: Class<out TrackNode>? = null) = Tracker.i(this, eventId, nodeClass)
