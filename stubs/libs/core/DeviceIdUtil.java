// Stand-in for the carrier-login vendor's SDK (not served): the id it gives the device, per app.
package core;

import android.content.Context;

import cc.quicklogin.common.util.DeviceInfo;
import cc.quicklogin.common.util.HashUtils;

public class DeviceIdUtil {
    public static String getDeviceId(Context context) {
        return HashUtils.hash(context.getPackageName() + DeviceInfo.getInstance(context).getAndroidId());
    }
}
