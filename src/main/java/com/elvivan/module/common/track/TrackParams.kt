package com.elvivan.module.common.track

/** TrackKeys.referrerKeys under another name. */
object TrackParams {
    @JvmStatic
    fun pageParams() = TrackKeys.referrerKeys()
}
