// Stand-in for the GroMore ad SDK, not rebuilt here: loads feed ads. There is no ad network here, so
// every load answers onAdLoadedFail with AdError.ERROR_CODE_NO_AD.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GMUnifiedNativeAd {
    public GMUnifiedNativeAd(Context context, String adUnitId) {
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        AdError.postNoFill(callback == null ? null : callback::onAdLoadedFail);
    }
}
