// Stand-in for Toaster (com.hjq.toast, not served): its older ToastUtils name.
package com.hjq.toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        Toaster.show(text);
    }
}
