// Stand-in for Toaster (com.hjq.toast, not served): shows the text in an android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class Toaster {
    private static Application application;
    private static int gravity;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The stand-in keeps no debug checks. */
    public static void setDebugMode(boolean debug) {
    }

    public static void setGravity(int toastGravity) {
        gravity = toastGravity;
    }

    /**
     * Shows on the calling thread, while Toaster posts to the main thread itself.
     */
    public static void show(CharSequence text) {
        Context context = application != null ? application : Utils.getApp();
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
