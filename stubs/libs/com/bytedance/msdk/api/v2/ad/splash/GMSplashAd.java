// Stand-in for the GroMore ad SDK, not rebuilt here: a splash ad. There is no ad network here, so
// every load answers onSplashAdLoadFail with AdError.ERROR_CODE_NO_AD and nothing is ever shown.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {
    public GMSplashAd(Activity activity, String adUnitId) {
    }

    /**
     * The listener is dropped; with showAd empty, onAdShow and onAdDismiss never come.
     */
    public void setAdSplashListener(GMSplashAdListener listener) {
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        AdError.postNoFill(callback == null ? null : callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
    }

    /** Null: no ad has been shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public void destroy() {
    }
}
