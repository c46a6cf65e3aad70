// Stand-in for the carrier-login vendor's SDK (not served): builds a China Telecom pre-auth form body.
package entity;

import android.net.Uri;

import cc.quicklogin.common.util.AesUtil;
import cc.quicklogin.common.util.KeyUtil;
import cc.quicklogin.sdk.ToolUtil;

public class CtRequestBody {
    private CtRequestHead head;
    private int clientType;

    public void setHead(CtRequestHead head, int clientType) {
        this.head = head;
        this.clientType = clientType;
    }

    /**
     * The app id, client type and time, a fresh AES key for the reply sealed with the app key, signed with the app
     * key; null when the app key can't seal (not 16, 24 or 32 bytes).
     */
    public CtRequestEntity buildEntity() {
        String aesKey = KeyUtil.generateKey();
        String sealed = AesUtil.encrypt(aesKey, head.getAppKey());
        if (sealed == null) {
            return null;
        }
        String query = "appId=" + Uri.encode(head.getAppId()) + "&clientType=" + clientType
                + "&timeStamp=" + System.currentTimeMillis() + "&paramKey=" + Uri.encode(sealed);
        return new CtRequestEntity(query + "&sign=" + new ToolUtil().sign(query, head.getAppKey()), aesKey);
    }
}
