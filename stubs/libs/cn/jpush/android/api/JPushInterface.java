// Stand-in for the JPush (push messages) SDK, not rebuilt here: there is no push server, so the
// device is never registered and its registration id is empty.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    /** Starts the SDK; there is no push server, so nothing registers. */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
