// Stand-in for China Telecom's account SDK (not served), which CtSdkPreAuthRequest finds by reflection: the
// pre-auth body and the decryption of its reply, under the names the request looks up.
package cn.com.chinatelecom.account.api;

import android.content.Context;

import cc.quicklogin.common.util.AesUtil;
import cc.quicklogin.sdk.telecom.CtAuth;
import entity.CtRequestBody;
import entity.CtRequestEntity;
import entity.CtRequestHead;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class Helper {
    /** The body "p" and the key "k" of its reply, as JSON; null when the app key can't seal. */
    public static String dnepah(Context context, String appId, String appKey, String type, int expires,
                                boolean first, boolean second, String extra) throws Exception {
        CtRequestHead head = new CtRequestHead();
        head.setAppId(appId);
        head.setAppKey(appKey);
        CtRequestBody body = new CtRequestBody();
        CtAuth.ParamBuilder.build(body, head, 2);
        CtRequestEntity entity = body.buildEntity();
        return entity == null ? null : new JSONObject().put("p", entity.getRequestBody()).put("k", entity.getAesKey()).toString();
    }

    public static byte[] dnepmret(byte[] data, String key) throws Exception {
        return AesUtil.cipher(Cipher.DECRYPT_MODE, data, key, AesUtil.DEFAULT_IV);
    }
}
