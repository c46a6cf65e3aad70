// Stand-in for the GroMore ad SDK, not rebuilt here: the base of a custom ad network adapter, which
// GroMore creates by the class name in its configuration. The stand-in loads no configuration, so
// it never creates one.
package com.bytedance.msdk.api.v2.ad.custom.init;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;

import java.util.Map;

public abstract class GMCustomAdapterConfiguration {
    public abstract void initializeADN(Context context, GMCustomInitConfig config, Map<String, Object> localExtra);

    public abstract String getAdapterSdkVersion();

    public abstract String getNetworkSdkVersion();

    /** The adapter reports that its network has started. */
    public final void callInitSuccess() {
    }
}
