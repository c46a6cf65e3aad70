// Stand-in for the OAID library (com.github.gzuliyujiang:oaid, not on Maven Central): the device
// identifier's OAID. The OAID comes from the phone maker's system service; there is none here, so it
// is empty, as the library answers on such a device.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
