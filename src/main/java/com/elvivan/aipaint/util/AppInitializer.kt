/*
 * Starts the SDKs that need the user's consent, then watches the app move between foreground and
 * background so it can bring up the hot-start splash. init must run once, after consent, because a
 * second call would register a second watcher and show a second splash. The watcher keeps the set
 * of started activities. The app counts as backgrounded when that set empties, and the time of
 * that moment decides, at the next start, whether to route to the splash.
 */
package com.elvivan.aipaint.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.elvivan.aipaint.entrance.activity.HotSplashActivity
import com.elvivan.aipaint.entrance.activity.SplashActivity
import com.elvivan.module.common.util.AppPreferences

/**
 * What may start only once the user has accepted the agreement: one-key login, push (when it is
 * on), and the hot-start splash ad, shown when the app comes back after at least
 * hotSplashADShowTime seconds in the background.
 */
object AppInitializer {
    @JvmStatic
    fun init(application: Application) {
        JVerificationInterface.init(application)
        // The push preference is read only here, at init time.
        if (AppPreferences.isPushOn) {
            JPushInterface.init(application)
        }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Activities between onActivityStarted and onActivityStopped; when the set is empty,
            // no screen of the app is visible.
            private val startedActivities = HashSet<Activity>()
            // Realtime of the last move to the background. It stays 0 until the first one, so a
            // cold start never shows the hot splash.
            private var backgroundSince = 0L

            override fun onActivityStarted(activity: Activity) {
                // Coming back to the foreground: the splash screens themselves are left alone.
                if (startedActivities.isEmpty() && backgroundSince > 0 && AppPreferences.isHotSplashADShow
                    && SystemClock.elapsedRealtime() - backgroundSince >= AppPreferences.hotSplashADShowTime * 1000L
                    && activity !is SplashActivity && activity !is HotSplashActivity
                ) {
                    // With hotSplashADShowTime at 30, a return 29 000 ms after the last stop shows
                    // nothing, while one at 30 000 ms or later routes here, navigating from the
                    // returning activity.
                    ARouter.getInstance().build("/app/entrance/HotSplashActivity").navigation(activity)
                }
                // Added after the check, so the set is still empty while the first returning
                // screen is judged. Being a set, a repeated start of the same activity is counted
                // once.
                startedActivities.add(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // Only screens seen starting count, so the one that ran init does not end the foreground.
                if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
                    // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes,
                    // so the gap measured on return is the real time away.
                    backgroundSince = SystemClock.elapsedRealtime()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
