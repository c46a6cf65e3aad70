// Stand-in for the carrier-login vendor's SDK (not served): its log, through android.util.Log.
package cc.quicklogin.common.util;

import android.util.Log;

public class LogUtils {
    static final String TAG = "QuickLogin";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
