/*
 * Turns a screen's fixed key-value map into tracking params: the tracker calls fillTrackParams,
 * which copies each pair in. The default empty map adds nothing.
 */
package com.elvivan.module.common.bean

import com.dylanc.tracker.TrackNode
import com.dylanc.tracker.TrackParams

/** A screen's tracking node: its paramsMap goes with the events posted for this node's class. */
class CustomTrackNode : TrackNode {
    var paramsMap: Map<String, String> = emptyMap()

    override fun fillTrackParams(params: TrackParams) {
        paramsMap.forEach { (key, value) -> params.put(key, value) }
    }
}
