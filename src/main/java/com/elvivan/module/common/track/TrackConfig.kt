package com.elvivan.module.common.track

/** TrackKeys.referrerKeys under the names its callers use here. */
object TrackConfig {
    @JvmStatic
    fun createPageTracker() = TrackKeys.referrerKeys()

    @JvmStatic
    fun channelId() = TrackKeys.referrerKeys()
}
