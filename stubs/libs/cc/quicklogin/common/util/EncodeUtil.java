// Stand-in for the carrier-login vendor's SDK (not served): Base64 decoding.
package cc.quicklogin.common.util;

import android.util.Base64;

public class EncodeUtil {
    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
