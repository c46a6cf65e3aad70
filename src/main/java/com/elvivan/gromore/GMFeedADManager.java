/*
 * Loads native feed ads for one activity through the ad SDK. The callback must be set before
 * loadAd, because each request takes whatever callback is current. The width comes from a
 * dimension resource converted to pixels.
 */
package com.elvivan.gromore;

import android.app.Activity;

import androidx.annotation.DimenRes;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

/**
 * GroMore 信息流广告 (native express). A load asks for one ad of the given width, its height
 * following its content; the loaded ads go to the load callback.
 */
public class GMFeedADManager {

    private final Activity activity;
    private GMNativeAdLoadCallback adLoadCallback;

    public GMFeedADManager(Activity activity) {
        this.activity = activity;
    }

    public void setAdLoadCallback(GMNativeAdLoadCallback adLoadCallback) {
        this.adLoadCallback = adLoadCallback;
    }

    public void loadAd(String adUnitId, @DimenRes int widthRes) {
        int width = activity.getResources().getDimensionPixelSize(widthRes);
        // A height of 0 leaves the height to the ad's content. A new ad object is made for each
        // call and is not kept here.
        new GMUnifiedNativeAd(activity, adUnitId)
                .loadAd(new GMAdSlotNative.Builder().setImageAdSize(width, 0).build(), adLoadCallback);
    }
}
