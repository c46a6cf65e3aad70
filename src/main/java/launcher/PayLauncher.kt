/*
 * Starts a payment by forwarding activity, details and callback unchanged to the supplied handler.
 */
package launcher

import android.app.Activity
import api.ExperimentalApi
import app.sdk.PayHandler
import app.sdk.PayInfo
import callback.SimpleCallback

/**
 * 支付启动器
 */
object PayLauncher {

    @JvmStatic
    @ExperimentalApi
    fun <T : PayInfo> start(
        payStrategy: PayHandler<T>,
        activity: Activity,
        payInfo: T,
        callback: SimpleCallback
    ) {
        // The bound T keeps details matched to handler.
        payStrategy.pay(activity, payInfo, callback)
    }
}
