// Stand-in for the carrier-login vendor's SDK (not served): LogUtils with errors.
package cc.quicklogin.common.util;

import android.util.Log;

public class LogUtil extends LogUtils {
    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void printException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}
