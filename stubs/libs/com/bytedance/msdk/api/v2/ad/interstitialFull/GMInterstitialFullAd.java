// Stand-in for the GroMore ad SDK, not rebuilt here: an interstitial (full screen) ad. There is no
// ad network here, so every load answers onInterstitialFullLoadFail with AdError.ERROR_CODE_NO_AD
// and the ad is never ready.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        AdError.postNoFill(callback == null ? null : callback::onInterstitialFullLoadFail);
    }

    public boolean isReady() {
        return false;
    }

    /**
     * The listener is dropped, so none of its show or close callbacks ever come.
     */
    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
    }
}
