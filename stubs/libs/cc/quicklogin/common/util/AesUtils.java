// Stand-in for the carrier-login vendor's SDK (not served): AES-CBC through the JDK, Base64 text; null when it fails.
package cc.quicklogin.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /** AES/CBC/PKCS5Padding with the key's UTF-8 bytes (16, 24 or 32 of them). */
    public static byte[] cipher(int mode, byte[] data, String key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /** Base64 of the cipher text, on one line when noWrap. */
    public static String encrypt(String data, String key, byte[] iv, boolean noWrap) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key, iv);
            return Base64.encodeToString(out, noWrap ? Base64.NO_WRAP : Base64.DEFAULT);
        } catch (Exception e) {
            LogUtils.warn("aes encrypt failed: " + e);
            return null;
        }
    }

    public static String decrypt(String data, String key, byte[] iv, boolean noWrap) {
        try {
            byte[] in = Base64.decode(data, noWrap ? Base64.NO_WRAP : Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE, in, key, iv), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.warn("aes decrypt failed: " + e);
            return null;
        }
    }

    public static byte[] generateIv() {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        return iv;
    }
}
