// Stand-in for Tracker (com.dylanc.tracker, not served): a node that adds its parameters to the
// events of the screen it is set on; Update is the callers' (void) block.
package com.dylanc.tracker

interface TrackNode {
    fun fillTrackParams(params: TrackParams)
}

fun interface Update<T> {
    fun update(value: T)
}
