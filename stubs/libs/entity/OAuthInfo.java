// Stand-in for the carrier-login vendor's SDK (not served): an operator's app in the saved config (JSON).
package entity;

import org.json.JSONObject;

public class OAuthInfo {
    protected final JSONObject json;

    public OAuthInfo(JSONObject json) {
        this.json = json;
    }

    public String getAppId() {
        return json.optString("appId", null);
    }

    public String getAppKey() {
        return json.optString("appKey", null);
    }
}
