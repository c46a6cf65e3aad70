// Stand-in for Tracker (com.dylanc.tracker, not served): the parameters of an event being built.
package com.dylanc.tracker

class m_2(private val params: MutableMap<String, String>) {
    /** put: a null value leaves the key out. */
    fun e(key: String, value: String?) {
        if (value != null) params[key] = value
    }
}
