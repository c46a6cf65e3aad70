/*
 * Holds at most one full-screen interstitial ad for an activity. Each loadAd destroys the previous
 * ad and requests a new one sized to the display. Every load is handed the callback set
 * beforehand, so set it before the first call. getInterstitialAd returns the newest ad even while
 * it is still loading.
 */
package com.elvivan.gromore;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * GroMore 插全屏广告. Each load makes a new screen-sized ad; the caller shows it through
 * getInterstitialAd() once the load callback reports it cached.
 */
public class GMInterstitialFullADManager {

    private final Activity activity;
    private GMInterstitialFullAd interstitialAd;
    private GMInterstitialFullAdLoadCallback loadCallback;

    public GMInterstitialFullADManager(Activity activity) {
        this.activity = activity;
    }

    public void setLoadCallback(GMInterstitialFullAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void loadAd(String adUnitId) {
        // The old ad releases its resources before the field is pointed at the new one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        interstitialAd = new GMInterstitialFullAd(activity, adUnitId);
        // widthPixels and heightPixels are the activity's display size in pixels, for example 1080
        // by 2340.
        interstitialAd.loadAd(new GMAdSlotInterstitialFull.Builder().setImageAdSize(metrics.widthPixels, metrics.heightPixels).build(), loadCallback);
    }

    /**
     * The ad of the last load, or null before the first.
     */
    public GMInterstitialFullAd getInterstitialAd() {
        return interstitialAd;
    }
}
