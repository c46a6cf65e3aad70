// Stand-in for the GDT (Tencent ad network) SDK, not rebuilt here: there is no ad network, so
// starting it does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
