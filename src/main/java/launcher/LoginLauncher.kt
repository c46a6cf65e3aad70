/*
 * Starts a login by passing the activity, details and callback straight to the supplied handler.
 */
package launcher

import android.app.Activity
import api.ExperimentalApi
import app.sdk.LoginHandler
import app.sdk.LoginInfo
import callback.AuthCallback

/**
 * 登录启动器
 */
object LoginLauncher {
    /**
     * Callable from Java as a static method.
     */
    @JvmStatic
    @ExperimentalApi
    fun <T : LoginInfo> start(
        loginStrategy: LoginHandler<T>,
        activity: Activity,
        loginInfo: T,
        callback: AuthCallback
    ) {
        loginStrategy.login(activity, loginInfo, callback)
    }
}
