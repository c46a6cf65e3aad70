/*
 * Gives the key renaming used when tracking data passes between screens, built as a new one-entry
 * map on each call.
 */
package com.elvivan.module.common.track

/**
 * The page parameters a screen takes over from the screen it was opened from, under its own names:
 * the previous page_name becomes this page's page_from.
 */
object TrackKeys {
    @JvmStatic
    fun referrerKeys(): Map<String, String> = mapOf("page_name" to "page_from")
}
