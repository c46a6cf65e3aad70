// Stand-in for the carrier-login vendor's SDK (not served): the device and the headers of its China Mobile requests.
package device;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static Map<String, String> getPrePhonescripHeaders(Context context, String traceId, String appId) {
        return headers(context, traceId, appId, "7.0");
    }

    public static Map<String, String> getScripAndTokenHeaders(Context context, String traceId, String appId) {
        return headers(context, traceId, appId, "3.0");
    }

    /** The interface version is the one the request body names. */
    private static Map<String, String> headers(Context context, String traceId, String appId, String version) {
        Map<String, String> headers = new HashMap<>();
        headers.put("traceId", traceId);
        headers.put("appid", appId);
        headers.put("interfaceVersion", version);
        headers.put("deviceId", core.DeviceIdUtil.getDeviceId(context));
        return headers;
    }
}
