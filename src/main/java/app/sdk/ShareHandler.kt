/*
 * Generic share contract: each handler takes its own ShareInfo subtype and reports through
 * ResultCallback.
 */
package app.sdk

import android.app.Activity
import callback.ResultCallback

interface ShareHandler<T : ShareInfo> {

    fun share(activity: Activity, shareInfo: T, shareCallback: ResultCallback)

}
