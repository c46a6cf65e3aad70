// Stand-in for Tracker (com.dylanc.tracker, not served): the parameters of an event being built.
package com.dylanc.tracker

class TrackParams(private val params: MutableMap<String, String>) {
    /** A null value leaves the key out. */
    fun put(key: String, value: String?) {
        if (value != null) params[key] = value
    }
}
