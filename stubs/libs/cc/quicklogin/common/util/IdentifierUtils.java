// Stand-in for the carrier-login vendor's SDK (not served): two identifiers of the device's build.
package cc.quicklogin.common.util;

import android.os.Build;

public class IdentifierUtils {
    /** The build's fingerprint and hardware name, hashed when asked. */
    public static String[] getIdentifiers(boolean hashed) {
        String[] ids = {Build.FINGERPRINT, Build.HARDWARE};
        if (hashed) {
            ids[0] = HashUtils.hash(ids[0]);
            ids[1] = HashUtils.hash(ids[1]);
        }
        return ids;
    }
}
