// Stand-in for the carrier-login vendor's SDK (not served): the current operator in the saved config.
package entity;

import org.json.JSONObject;

public class OperatorConfig extends OAuthInfo {
    public OperatorConfig(JSONObject json) {
        super(json);
    }

    public String getOperatorType() {
        return json.optString("operatorType", null);
    }

    /** "0" when enabled. */
    public String getStatus() {
        return json.optString("status", null);
    }
}
