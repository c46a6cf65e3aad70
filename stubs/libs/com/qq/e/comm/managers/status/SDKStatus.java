// Stand-in for the GDT (Tencent ad network) SDK, not rebuilt here.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        // Always this fixed text here, while the GDT SDK returns its version.
        return "stand-in";
    }
}
