/*
 * Generic payment contract: each handler takes its own PayInfo subtype and reports through
 * SimpleCallback.
 */
package app.sdk

import android.app.Activity
import callback.SimpleCallback

interface PayHandler<T : PayInfo> {

    fun pay(activity: Activity, payInfo: T, payCallback: SimpleCallback)

}
