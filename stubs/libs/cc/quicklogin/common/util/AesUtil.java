// Stand-in for the carrier-login vendor's SDK (not served): AesUtils with the SDK's default (zero) IV.
package cc.quicklogin.common.util;

public class AesUtil extends AesUtils {
    public static final byte[] DEFAULT_IV = new byte[16];

    public static String encrypt(String data, String key) {
        return encrypt(data, key, DEFAULT_IV, true);
    }
}
