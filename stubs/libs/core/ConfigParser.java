// Stand-in for the carrier-login vendor's SDK (not served): saves the config and reads its sections.
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cc.quicklogin.common.http.BaseRequest;
import entity.OAuthInfo;
import model.ClientConfig;
import model.HostConfig;
import model.OperatorConfig;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /** Keeps each section of the config body (a JSON object) under its name. */
    public static void saveConfig(Context context, String body, BaseRequest.SdkParams sdkParams) throws JSONException {
        JSONObject config = new JSONObject(body);
        SharedPreferences.Editor editor = ConfigStore.getInstance(context).prefs.edit();
        for (Iterator<String> names = config.keys(); names.hasNext(); ) {
            String name = names.next();
            editor.putString(name, config.get(name).toString());
        }
        editor.apply();
    }

    public static OAuthInfo parseOAuthInfo(String json) {
        JSONObject object = parse(json);
        return object == null ? null : new OAuthInfo(object);
    }

    public static OperatorConfig parseOperatorConfig(String json) {
        JSONObject object = parse(json);
        return object == null ? null : new OperatorConfig(object);
    }

    public static ClientConfig parseClientConfig(String json) {
        JSONObject object = parse(json);
        return object == null ? null : new ClientConfig(object);
    }

    public static HostConfig parseHostConfig(String hosts) {
        return TextUtils.isEmpty(hosts) ? null : new HostConfig(hosts);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
