package com.elvivan.module.common.track

/** TrackKeys.referrerKeys under another name. */
object PageKey {
    @JvmStatic
    fun value() = TrackKeys.referrerKeys()
}
