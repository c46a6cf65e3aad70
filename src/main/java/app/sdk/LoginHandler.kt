/*
 * Generic login contract: each handler takes its own LoginInfo subtype and reports through
 * AuthCallback.
 */
package app.sdk

import android.app.Activity
import callback.AuthCallback

interface LoginHandler<T : LoginInfo> {

    fun login(activity: Activity, loginInfo: T, loginCallback: AuthCallback)

}
