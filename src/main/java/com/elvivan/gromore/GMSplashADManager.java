/*
 * Keeps one splash ad per activity. load destroys the previous ad, builds a new one, attaches the
 * current splash listener and requests an ad sized to the screen minus a bottom strip. Both
 * listeners are read at load time, so set them before load; changing one afterwards only reaches
 * the next ad. loadAd and setAdListener are other names for load and setSplashListener.
 */
package com.elvivan.gromore;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.annotation.DimenRes;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * GroMore 开屏广告. Each load makes a new ad that fills the screen above the app's bottom strip;
 * the load result goes to the load callback, and the shown ad's events to the splash listener.
 */
public class GMSplashADManager {

    private final Activity activity;
    private GMSplashAd splashAd;
    private GMSplashAdLoadCallback loadCallback;
    private GMSplashAdListener splashListener;

    public GMSplashADManager(Activity activity) {
        this.activity = activity;
    }

    public void setLoadCallback(GMSplashAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setSplashListener(GMSplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    public void setAdListener(GMSplashAdListener adListener) {
        setSplashListener(adListener);
    }

    /**
     * @param bottomHeightRes height of the strip at the bottom of the screen that the ad leaves to
     *                        the app
     */
    public void load(String adUnitId, @DimenRes int bottomHeightRes) {
        if (splashAd != null) {
            splashAd.destroy();
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // On a display 2340 pixels high with a 160-pixel strip, the ad is requested at 2180
        // pixels, which leaves the strip free for the app's own bottom view.
        int height = metrics.heightPixels - activity.getResources().getDimensionPixelSize(bottomHeightRes);
        splashAd = new GMSplashAd(activity, adUnitId);
        // The listener is attached before the request, so the ad has it from the start.
        splashAd.setAdSplashListener(splashListener);
        splashAd.loadAd(new GMAdSlotSplash.Builder().setImageAdSize(metrics.widthPixels, height).build(), loadCallback);
    }

    public void loadAd(String adUnitId, @DimenRes int bottomHeightRes) {
        load(adUnitId, bottomHeightRes);
    }

    /**
     * The ad of the last load, or null before the first.
     */
    public GMSplashAd getSplashAd() {
        return splashAd;
    }
}
