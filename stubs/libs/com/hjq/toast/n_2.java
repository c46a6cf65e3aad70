// Stand-in for Toaster (com.hjq.toast, not served), under the obfuscated name its callers use:
// shows the text in an android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class n_2 {
    private static Application application;
    private static int gravity;

    private n_2() {
    }

    /** init. */
    public static void k(Application app) {
        application = app;
    }

    /** setDebugMode: the stand-in keeps no debug checks. */
    public static void q(boolean debug) {
    }

    /** setGravity. */
    public static void r(int toastGravity) {
        gravity = toastGravity;
    }

    /** show. */
    public static void A(CharSequence text) {
        Context context = application != null ? application : Utils.getApp();
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
