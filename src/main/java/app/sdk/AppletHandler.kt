package app.sdk

import android.app.Activity

/**
 * Generic on T so each implementation receives its own AppletInfo subtype without casting.
 */
interface AppletHandler<T : AppletInfo> {

    /**
     * 打开小程序
     *
     * @param activity Activity
     * @param appletInfo AppletInfo
     */
    fun launch(activity: Activity, appletInfo: T)

}
