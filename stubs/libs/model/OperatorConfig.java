// Stand-in for the carrier-login vendor's SDK (not served): the operator config with each operator's request
// settings, under the operator's number. ConfigParser.parseOperatorConfig returns it to both of the SDK's stacks.
package model;

import org.json.JSONObject;

public class OperatorConfig extends entity.OperatorConfig {
    public OperatorConfig(JSONObject json) {
        super(json);
    }

    private String get(int operator, String name) {
        JSONObject settings = json.optJSONObject(String.valueOf(operator));
        return settings == null ? null : settings.optString(name, null);
    }

    public String getClientType(int operator) {
        return get(operator, "client_type");
    }

    public String getVersion(int operator) {
        return get(operator, "version");
    }

    public String getClientId(int operator) {
        return get(operator, "client_id");
    }

    public String getFormat(int operator) {
        return get(operator, "format");
    }

    public String getCallback(int operator) {
        return get(operator, "callback");
    }

    public String getBusinessType(int operator) {
        return get(operator, "business_type");
    }

    public String getPrivateKey(int operator) {
        return get(operator, "private_key");
    }
}
