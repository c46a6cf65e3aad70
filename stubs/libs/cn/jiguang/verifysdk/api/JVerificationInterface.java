// Stand-in for the JVerification (carrier one-key login) SDK, not rebuilt here: there is no carrier
// gateway, so one-key login is unavailable: loginAuth answers 6001 (no token) and preLogin 7001
// (pre-fetch failed), both on the main thread, and callers fall back to the SMS form.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    private static final String UNAVAILABLE = "当前环境不支持一键登录";

    private static volatile JVerifyUIConfig customUIConfig;

    private JVerificationInterface() {
    }

    /** Starts the SDK; there is no carrier gateway to reach, so nothing is set up. */
    public static void init(Context context) {
    }

    /**
     * Keeps the config, but nothing reads it because no auth page ever opens; the real SDK applies
     * this config to the look of its login page.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        post(() -> listener.onResult(6001, UNAVAILABLE, null));
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        post(() -> listener.onResult(7001, UNAVAILABLE));
    }

    public static void clearPreLoginCache() {
    }

    /** No auth page is ever opened. */
    public static void dismissLoginAuthActivity() {
    }

    private static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
