package com.elvivan.module.common.track

/** TrackKeys.referrerKeys under another name. */
object PageName {
    object Page {
        @JvmField
        val SETTINGS = TrackKeys.referrerKeys()
    }
}
