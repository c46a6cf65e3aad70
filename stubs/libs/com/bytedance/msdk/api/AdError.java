// Stand-in for the GroMore (Pangle mediation) ad SDK, not rebuilt here: the error its ad loads report.
package com.bytedance.msdk.api;

public class AdError {
    /** The stand-in never has an ad to give. */
    public static final int ERROR_CODE_NO_AD = 20001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    static AdError noFill() {
        return new AdError(ERROR_CODE_NO_AD, "no ad fill");
    }

    /** Answers a load with "no fill" on the main thread, as the SDK answers from its network thread. */
    public static void postNoFill(java.util.function.Consumer<AdError> callback) {
        if (callback != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.accept(noFill()));
        }
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
