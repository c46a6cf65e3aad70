// Stand-in for the GDT (Tencent ad network) SDK, not rebuilt here: it serves no ads, so the
// personalised-ads setting has nothing to steer.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setPersonalizedState(int state) {
    }
}
