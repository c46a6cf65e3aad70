// Stand-in for the carrier-login vendor's SDK (not served): the app's China Mobile client in the saved config.
package model;

import org.json.JSONObject;

public class ClientConfig extends entity.OAuthInfo {
    public ClientConfig(JSONObject json) {
        super(json);
    }

    public String getAppSecret() {
        return json.optString("appSecret", null);
    }

    public String getPackageName() {
        return json.optString("packageName", null);
    }
}
