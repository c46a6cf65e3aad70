// Stand-in for the carrier-login vendor's SDK (not served): the signature of its config request.
package cc.quicklogin.sdk;

import cc.quicklogin.common.util.HashUtils;

public class ToolUtil {
    /** SHA-256 of the data and the app's key. */
    public String sign(String data, String key) {
        return HashUtils.hash(data + "&" + key);
    }
}
