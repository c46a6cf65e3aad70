// Stand-in for the carrier-login vendor's SDK (not served): the config its server sent, kept in SharedPreferences,
// one entry per section of the config.
package core;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {
    final SharedPreferences prefs;

    ConfigStore(Context context) {
        prefs = context.getSharedPreferences("quicklogin_config", Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        return new ConfigStore(context);
    }

    public String getCtApiConfig() {
        return prefs.getString("ct_api", null);
    }

    public String getCtSdkConfig() {
        return prefs.getString("ct_sdk", null);
    }

    public String getOperatorConfig() {
        return prefs.getString("operator", null);
    }

    public String getConfigVersion() {
        return prefs.getString("config_version", "");
    }

    public void setConfigExpired(boolean expired) {
        prefs.edit().putBoolean("expired", expired).apply();
    }

    public void updateConfigTime() {
        prefs.edit().putLong("config_time", System.currentTimeMillis()).apply();
    }
}
