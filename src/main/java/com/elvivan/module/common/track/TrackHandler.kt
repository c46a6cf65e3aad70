/*
 * Sends each tracking event to the tracking server as a JSON POST. The event is skipped when
 * AppPreferences turns uploads off or when no upload address is set. Each request carries user
 * identity headers read from AppPreferences. The body holds the event id and a copy of the params
 * that always has a page_from entry. The result is parsed as a String and then ignored.
 */
package com.elvivan.module.common.track

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.elvivan.module.common.util.AppPreferences
import me.charity.core.R
import me.charity.core.net.ResponseParser
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 将埋点事件上报到服务器
 */
class TrackHandler : com.dylanc.tracker.TrackHandler {

    /**
     * Called by the tracker library for each event; it returns right away and the upload runs
     * asynchronously.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(context: Context, eventId: String, params: Map<String, String>) {
        // The upload address is a setting: the JVM property track.url, else the string resource track_url.
        val trackUrl = System.getProperty("track.url") ?: context.getString(R.string.track_url)
        if (!AppPreferences.isPostTrack || trackUrl.isEmpty()) {
            return
        }
        LogUtils.d("TrackHandler", "onEvent: eventId = $eventId, params = $params")
        // Copied, so the caller's map is never changed by the page_from default.
        val attr = params.toMutableMap()
        if (attr["page_from"] == null) { // 如果没有值，则去标识为其它
            attr["page_from"] = "other"
        }
        // The path is appended directly, so trackUrl is expected to have no trailing slash.
        RxHttp.postJson(trackUrl + "/api/event/insertEvent")
            .addHeader("userid", AppPreferences.userId.toString())
            .addHeader("userchannel", AppPreferences.userRegisterChannel)
            .addHeader("registertime", AppPreferences.userRegisterTimestamp)
            .addHeader("membertype", when {
                // The first true flag wins, so a user who is both member and share member is sent
                // as "1".
                AppPreferences.isMember -> "1"
                AppPreferences.isShareMember -> "2"
                AppPreferences.isRecallMember -> "3"
                else -> "0"
            })
            .add("event_id", eventId)
            .add("attr", attr)
            .asParser(ResponseParser<String>(typeOf<String>().javaType))
            // An upload that fails (offline, a server error) is dropped, not left to the global
            // error handler.
            .subscribe({}, {})
    }

}
