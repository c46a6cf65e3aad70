// Stand-in for the carrier-login vendor's SDK (not served): a random 16-character AES key.
package core;

import cc.quicklogin.common.util.KeyUtil;

public class AesKeyGenerator {
    public static String generate() {
        return KeyUtil.generateKey();
    }
}
