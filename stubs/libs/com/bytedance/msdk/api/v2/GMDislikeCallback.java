// Stand-in for the GroMore ad SDK, not rebuilt here: the "not interested" menu of an ad.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
