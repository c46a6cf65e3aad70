// Stand-in for the carrier-login vendor's SDK (not served): the device headers of its China Telecom requests.
package header;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtil {
    public static Map<String, String> build(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("deviceId", core.DeviceIdUtil.getDeviceId(context));
        headers.put("os", "android");
        headers.put("osVersion", Build.VERSION.RELEASE);
        headers.put("model", Build.MODEL);
        return headers;
    }
}
