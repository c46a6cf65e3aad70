package com.elvivan.module.common.track

/** TrackKeys.referrerKeys under another name. */
object TrackEvents {
    @JvmStatic
    fun pageEvent() = TrackKeys.referrerKeys()
}
