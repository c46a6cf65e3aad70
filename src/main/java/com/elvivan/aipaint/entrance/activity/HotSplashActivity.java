/*
 * Shows a full-screen splash ad with the navigation bar hidden, then finishes. onCreate loads the
 * first ad through loadSplashAd; its callbacks show the ad in adContainerView on success, and call
 * finishSplash on failure, timeout, skip or plain dismissal. The flags adClicked and paused are
 * shared by both managers' listeners and the lifecycle methods. They decide what happens when the
 * user leaves through an ad click: a dismissal while away sets needReload, and onResume then
 * either loads a second ad through loadHotSplashAd or opens MainActivity.
 */
package com.elvivan.aipaint.entrance.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.aipaint.databinding.HotSplashActivityBinding;
import com.elvivan.gromore.GMSplashADManager;
import com.elvivan.module.common.util.AppPreferences;

import me.charity.core.aop.SingleClick;
import me.charity.core.aop.SingleClickAspect;
import me.charity.core.aop.Weaving;
import me.charity.core.base.activity.BaseBindingActivity;

/**
 * 热启动开屏页
 */
@Route(path = "/app/entrance/HotSplashActivity")
public class HotSplashActivity extends BaseBindingActivity<HotSplashActivityBinding> {

    private GMSplashADManager splashAd;
    private GMSplashADManager hotSplashAd;
    private long startTime;
    private boolean ecpmShown = false; // 标记是否已获取过ecpm，保证只处理一次
    private boolean adShowing = false; // 广告是否显示中
    private boolean adClicked = false; // 广告是否被点击
    private boolean paused = false; // Activity 是否处于暂停状态
    private boolean needReload = false; // 广告点击后返回时是否需要加载二次开屏广告

    /**
     * Returns the opposite of the base class default.
     */
    @Override
    protected boolean useBindingRoot() {
        return !super.useBindingRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏导航栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        // 预缓存广告
        loadSplashAd();
    }

    /**
     * Builds the manager and its listeners only on the first call; later calls from onResume reuse
     * them and just reset the state and load again.
     */
    private void loadSplashAd() {
        if (splashAd == null) {
            splashAd = new GMSplashADManager(this);
            splashAd.setLoadCallback(new GMSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadSuccess() {
                    // The ad is shown only if the manager holds one, and adLayout is made visible
                    // before showAd draws into the container.
                    if (splashAd.getSplashAd() != null) {
                        binding.adLayout.setVisibility(View.VISIBLE);
                        splashAd.getSplashAd().showAd(binding.adContainerView);
                    }
                }

                @Override
                public void onSplashAdLoadFail(@NonNull AdError adError) {
                    LogUtils.d(adError.toString());
                    // Any load failure ends the screen at once; no retry is made.
                    finishSplash(true);
                }

                @Override
                public void onAdLoadTimeout() {
                    LogUtils.d("广告加载超时");
                    finishSplash(true);
                }
            });
            splashAd.setAdListener(new GMSplashAdListener() {
                @Override
                public void onAdShow() {
                    LogUtils.d("广告展示");

                    // 保证回调只执行一次
                    if (splashAd.getSplashAd() != null && !ecpmShown && splashAd.getSplashAd().getShowEcpm() != null) {
                        ecpmShown = true;
                    }
                }

                @Override
                public void onAdShowFail(@NonNull AdError adError) {
                    LogUtils.d("广告展示失败");
                    finishSplash(true);
                }

                @Override
                public void onAdClicked() {
                    // 记录广告点击状态
                    adClicked = true;
                }

                // If the ad closes while the activity is paused after a click, the screen is not
                // finished here. needReload takes the preference value, and onResume acts on it
                // when the user returns.
                @Override
                public void onAdDismiss() {
                    // 广告关闭
                    LogUtils.d("广告消失");

                    // 如果处于暂停状态，说明是从其他页面返回，需要特殊处理
                    if (paused && adClicked) {
                        // 标记需要重新加载广告（当用户返回时）
                        needReload = AppPreferences.isDoubleSplashADShow();
                    } else {
                        finishSplash(true);
                    }
                }

                @Override
                public void onAdSkip() {
                    LogUtils.d("广告跳过");
                    finishSplash(true);
                }
            });
        }

        // Reset before every load, so flags left over from an earlier ad, such as adClicked after
        // a return, do not steer the new ad's callbacks.
        adClicked = false;
        paused = false;
        ecpmShown = false;
        adShowing = false; // 广告正在加载,还未显示
        startTime = TimeUtils.getNowMills();
        splashAd.loadAd("YOUR_SPLASH_AD_UNIT_ID", me.charity.core.R.dimen.dp_117);
    }

    @SingleClick(5000L)
    private void loadHotSplashAd() {
        // The body runs as a lambda passed to SingleClickAspect.run, together with the method name
        // and its SingleClick annotation carrying 5000L; whether the body runs is decided there.
        SingleClickAspect.aspectOf().run("loadHotSplashAd", Weaving.annotationOf(HotSplashActivity.class, "loadHotSplashAd", SingleClick.class), () -> {
        // Uses the same lazy setup as loadSplashAd, but on a separate manager whose listeners
        // never ask for a further ad.
        if (hotSplashAd == null) {
            hotSplashAd = new GMSplashADManager(this);
            hotSplashAd.setLoadCallback(new GMSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadSuccess() {
                    if (hotSplashAd.getSplashAd() != null) {
                        binding.adLayout.setVisibility(View.VISIBLE);
                        hotSplashAd.getSplashAd().showAd(binding.adContainerView);
                    }
                }

                @Override
                public void onSplashAdLoadFail(@NonNull AdError adError) {
                    LogUtils.d(adError.toString());
                    finishSplash(false); // 热启动广告加载失败时，直接finish
                }

                @Override
                public void onAdLoadTimeout() {
                    LogUtils.d("广告加载超时");
                    finishSplash(false); // 热启动广告加载超时时，直接finish
                }
            });
            hotSplashAd.setAdListener(new GMSplashAdListener() {
                @Override
                public void onAdShow() {
                    LogUtils.d("广告展示");

                    // 保证回调只执行一次
                    if (hotSplashAd.getSplashAd() != null && !ecpmShown && hotSplashAd.getSplashAd().getShowEcpm() != null) {
                        ecpmShown = true;
                    }
                }

                @Override
                public void onAdShowFail(@NonNull AdError adError) {
                    LogUtils.d("广告展示失败");
                    finishSplash(false); // 热启动广告显示失败时，直接finish
                }

                @Override
                public void onAdClicked() {
                    // 记录广告点击状态
                    adClicked = true;
                }

                // After a click on this second ad, needReload is cleared, so on return onResume
                // opens MainActivity rather than loading another ad.
                @Override
                public void onAdDismiss() {
                    // 广告关闭后，判断是否需要重新加载
                    LogUtils.d("广告消失");

                    // 如果处于暂停状态，说明是从其他页面返回，需要特殊处理
                    if (paused && adClicked) {
                        // 热启动广告返回后不再重新加载
                        needReload = false;
                    } else {
                        finishSplash(false); // 热启动广告关闭后，直接finish
                    }
                }

                @Override
                public void onAdSkip() {
                    LogUtils.d("广告跳过");
                    finishSplash(false); // 热启动广告跳过后，直接finish
                }
            });
        }

        adClicked = false;
        paused = false;
        ecpmShown = false;
        adShowing = false; // 广告正在加载,还未显示
        startTime = TimeUtils.getNowMills();
        hotSplashAd.loadAd("YOUR_SPLASH_AD_UNIT_ID", me.charity.core.R.dimen.dp_117);
        });
    }

    /**
     * onResume and onAdDismiss check paused to tell a return from the first start. A clicked ad is
     * left here for onDestroy; otherwise both ads are destroyed, and onResume loads a fresh one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // 广告未被点击时，暂停时销毁广告
        if (!adClicked) {
            if (splashAd != null && splashAd.getSplashAd() != null) {
                splashAd.getSplashAd().destroy();
            }
            if (hotSplashAd != null && hotSplashAd.getSplashAd() != null) {
                hotSplashAd.getSplashAd().destroy();
            }
        }
    }

    @Override
    protected void onResume() {
        // paused is still false at the first resume after onCreate, so this runs only on a return.
        // Example: the user clicks the first ad and leaves, and the ad is dismissed while away
        // with the preference on, so needReload becomes true and the second ad loads on return.
        // With the preference off, MainActivity opens instead.
        if (paused) {
            // 如果之前广告被点击了，说明用户从广告页返回
            if (adClicked) {
                // 如果需要重新加载广告
                if (needReload) {
                    needReload = false;
                    loadHotSplashAd();
                } else {
                    // 不需要重新加载时，直接跳转主页
                    startActivityWithFinish("/app/entrance/MainActivity");
                }
            } else {
                // 否则隐藏广告布局并重新加载开屏广告
                binding.adLayout.setVisibility(View.GONE);
                // The old ad was destroyed in onPause, so its layout is hidden and a new first ad
                // is loaded; loadSplashAd also clears paused.
                loadSplashAd();
            }
        }
        super.onResume();
    }

    /**
     * 完成开屏后的处理
     */
    private void finishSplash(boolean isColdStart) {
        // Every ad outcome that ends the flow comes through here and closes this activity.
        finish();
    }

    /**
     * Back does nothing because super is not called, so the back key cannot leave the ad.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回按钮
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad kept after a click in onPause is destroyed with the screen.
        if (splashAd != null && splashAd.getSplashAd() != null) {
            splashAd.getSplashAd().destroy();
        }
        if (hotSplashAd != null && hotSplashAd.getSplashAd() != null) {
            hotSplashAd.getSplashAd().destroy();
        }
    }
}
