// Stand-in for the GroMore ad SDK, not rebuilt here: what GroMore hands a custom ad network adapter
// at its start.
package com.bytedance.msdk.api.v2.ad.custom.bean;

public class GMCustomInitConfig {
    private final String appId;

    public GMCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
