/*
 * Starts a share by forwarding activity, share details and callback unchanged to the supplied
 * handler.
 */
package launcher

import android.app.Activity
import api.ExperimentalApi
import app.sdk.ShareHandler
import app.sdk.ShareInfo
import callback.ResultCallback

/**
 * 分享启动器
 */
object ShareLauncher {

    /**
     * Java callers reach this as a static method.
     */
    @JvmStatic
    @ExperimentalApi
    fun <T : ShareInfo> start(
        shareStrategy: ShareHandler<T>,
        activity: Activity,
        shareInfo: T,
        callback: ResultCallback
    ) {
        shareStrategy.share(activity, shareInfo, callback)
    }
}
