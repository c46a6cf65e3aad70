// Stand-in for the carrier-login vendor's SDK (not served): the saved config as its "network" requests read it.
package core;

import android.content.Context;

public class SdkSettings extends ConfigStore {
    SdkSettings(Context context) {
        super(context);
    }

    public static SdkSettings getInstance(Context context) {
        return new SdkSettings(context);
    }

    public String getPhoneId() {
        return prefs.getString("phone_id", "");
    }

    public String getClientSettings() {
        return prefs.getString("client", null);
    }

    public String getHostSettings() {
        return prefs.getString("hosts", null);
    }

    public String getOperatorSettings() {
        return getOperatorConfig();
    }
}
