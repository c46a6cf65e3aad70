// Stand-in for the carrier-login vendor's SDK (not served): the app of a China Telecom pre-auth.
package entity;

public class CtRequestHead {
    private String appId;
    private String appKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
