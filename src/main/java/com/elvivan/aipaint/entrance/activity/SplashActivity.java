/*
 * Runs the cold-start screen. It gates on the user agreement, tries one-key token login, falls
 * back to an SMS code form, and may show a splash ad before routing on. If the agreement was
 * accepted earlier, onCreate calls presenter.proceed at once; otherwise it keeps requesting the
 * agreement popup, whose accept path also calls proceed. The SplashContract view methods switch
 * between the loading and form states and decide between ad and home. The flags adClicked, paused
 * and homeStarted let the ad listeners and onPause/onResume cooperate, so startHome navigates at
 * most once.
 */
package com.elvivan.aipaint.entrance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.dylanc.tracker.Tracker;
import com.dylanc.tracker.TrackParams;
import com.hjq.toast.Toaster;
import com.elvivan.aipaint.R;
import com.elvivan.aipaint.databinding.ActivitySplashBinding;
import com.elvivan.aipaint.entrance.presenter.SplashPresenter;
import com.elvivan.aipaint.util.AppInitializer;
import com.elvivan.gromore.GMSplashADManager;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.OneKeyLoginHelper;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.elvivan.module.common.util.timer.CountTimer;
import com.elvivan.module.common.util.timer.CountTimerListener;
import com.elvivan.module.common.util.timer.TimerListener;
import com.elvivan.module.common.widget.dialog.UserAgreementXPopup;
import com.elvivan.module.common.widget.dialog.UserRetainXPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.concurrent.TimeUnit;

import app.ui.extensions.RouteNavigationKt;

import contract.SplashContract;

import dagger.hilt.android.AndroidEntryPoint;

import me.charity.core.aop.SingleClick;
import me.charity.core.aop.SingleClickAspect;
import me.charity.core.aop.Weaving;

import com.lxj.xpopup.interfaces.SimpleCallback;

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
public class SplashActivity extends HiltSplashBaseActivity<ActivitySplashBinding, SplashContract.SplashView, SplashPresenter>
        implements SplashContract.SplashView {

    private static final String TAG = SplashActivity.class.getCanonicalName();

    /**
     * 标记广告是否点击
     */
    private boolean adClicked;

    /**
     * app被隐藏
     */
    private boolean paused;

    /**
     * Created on the first SMS request and then reused, so every later request restarts the same
     * 60-second countdown.
     */
    private CountDownTimer countDownTimer;

    /**
     * 是否弹出用户协议弹窗
     */
    private boolean popupShown = false;
    /**
     * Checkbox state on the SMS form; SMS login is refused while it is false. It is separate from
     * the stored acceptance read in onCreate.
     */
    private boolean agreementChecked = false;

    /**
     * Built once in loadSplashAd together with its listeners. It is kept so onPause and onDestroy
     * can destroy the loaded ad.
     */
    private GMSplashADManager adManager;
    /**
     * Latches the first startHome call, since several ad callbacks and onResume can each reach it.
     */
    private boolean homeStarted;

    /**
     * Lifts the form by the keyboard height minus a dp_35 overlap. For example, an 800px keyboard
     * with dp_35 at 105px gives a translationY of -695. A height of 0 means the keyboard is hidden
     * and puts the form back.
     */
    private void adjustForKeyboard(int keyboardHeight) {
        if (keyboardHeight > 0) {
            float offset = -(keyboardHeight - getResources().getDimension(me.charity.core.R.dimen.dp_35));
            binding.mobileLoginLayout.setTranslationY(offset);
        } else {
            binding.mobileLoginLayout.setTranslationY(0);
        }
    }

    @Override
    public boolean useBindingRoot() {
        return true;
    }

    /**
     * Supplies the page name recorded on this screen's tracking node.
     */
    private static void setPageTrackParams(@NonNull TrackParams builder) {
        builder.put("page_name", "cold_startup");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this screen is not the task root, a launcher MAIN intent or a DEFAULT/BROWSABLE
        // VIEW intent just finishes it. That returns to what is already on the task instead of
        // running the splash flow again.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && StringUtils.equals(Intent.ACTION_MAIN, action)) {
                    finish();
                    return;
                }
                if ((intent.hasCategory(Intent.CATEGORY_DEFAULT)
                        || intent.hasCategory(Intent.CATEGORY_BROWSABLE)) && StringUtils.equals(Intent.ACTION_VIEW, action)) {
                    finish();
                    return;
                }
            }
        }
        Tracker.setPageTrackNode(this, SplashActivity::setPageTrackParams);
        initListener();
        // An agreement accepted on an earlier launch skips the popup. Otherwise startCountdown
        // keeps asking for the popup until it appears.
        if (AppPreferences.isAcceptAgreement()) {
            mPresenter.proceed();
        } else {
            startCountdown();
        }
    }


    /**
     * Builds the agreement text, asks the presenter for initial data, then starts the one-key
     * token login.
     */
    @Override
    public void onViewReady() {
        initView();
        mPresenter.loadInitialData();
        fetchLoginToken();
    }

    /**
     * The result code picks the next step. Code 6000 is logged as success: the SDK's auth page is
     * dismissed and the token in content goes to loginWithToken. Code 6002 is logged as a user
     * cancel; it and every other code hide the loading animation and show the SMS form instead.
     */
    private void fetchLoginToken() {
        OneKeyLoginHelper.startOneKeyLogin(this, new OneKeyLoginHelper.OneKeyLoginResultListener() {
            @Override
            public void onResult(int code, @Nullable String content) {
                switch (code) {
                    case 6000://成功
                        LogUtils.d("极光认证token获取成功");

                        JVerificationInterface.dismissLoginAuthActivity();
                        mPresenter.loginWithToken(content);
                        break;
                    case 6002:
                        LogUtils.d("用户取消获取loginToken");
                        JVerificationInterface.dismissLoginAuthActivity();

                        showLoadingAnimation(false);
                        setFormVisible(true);
                        break;
                    default:
                        showLoadingAnimation(false);
                        setFormVisible(true);
                        break;
                }
            }

            @Override
            public void onAuthEvent(int code, @Nullable String content) {

            }
        });
    }

    private void initView() {
        AppPreferences.applyUserInfo(false, null);
        // Builds the checkbox label with two clickable spans. The user agreement span opens type 1
        // and the privacy statement span opens type 2 through openUserAgreement; the joining text
        // stays white.
        SpanUtils.with(binding.userAgreementContent)
                .append("我已阅读并同意")
                .setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.white))
                .append("《用户协议》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color), false, this::onUserAgreementClick)
                .append("、")
                .setForegroundColor(ColorUtils.getColor(me.charity.core.R.color.white))
                .append("《隐私声明》")
                .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color), false, this::onPrivacyClick)
                .create();
        // A transparent highlight stops a tapped span from flashing a background color.
        binding.userAgreementContent.setHighlightColor(ColorUtils.getColor(me.charity.core.R.color.transparent));
        // Syncs the checkbox's look with the field, which starts false.
        binding.userAgreement.setSelected(agreementChecked);
    }

    private void onUserAgreementClick(View view) {
        openUserAgreement(1);
    }

    private void onPrivacyClick(View view) {
        openUserAgreement(2);
    }

    /**
     * The waiting state during a login: the SMS form is hidden and the looping animation shown.
     * showCodeForm reverses both.
     */
    @Override
    public void showLoginForm() {
        setFormVisible(false);
        showLoadingAnimation(true);
    }

    @Override
    public void showCodeForm() {
        showLoadingAnimation(false);
        setFormVisible(true);
    }

    /**
     * Disables the send button and counts down 60s in 1s ticks. For example, at 42000ms left the
     * label reads 重新获取42s. onFinish re-enables the button with a plain retry label.
     */
    @Override
    public void onSmsCodeRequested() {
        binding.sendSmsCode.setEnabled(false);
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(this, TimeUnit.SECONDS.toMillis(60), TimeUnit.SECONDS.toMillis(1));
            countDownTimer.setListener(new TimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.sendSmsCode.setText(String.format("重新获取%ss", (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    binding.sendSmsCode.setEnabled(true);
                    binding.sendSmsCode.setText("重新获取");
                }
            });
        }
        countDownTimer.start();
    }

    @Override
    public void onAuthFinished() {
        routeToNextPage();
    }

    /**
     * A logged-in user goes home through the presenter, and a tourist account calls
     * OneKeyLoginHelper.preLogin first. Anyone not logged in is sent to login.
     */
    private void routeToNextPage() {
        if (AppPreferences.isLogin()) {
            if (AppPreferences.isTourist()) {
                OneKeyLoginHelper.preLogin(this);
            }
            mPresenter.navigateHome();
        } else {
            mPresenter.navigateLogin();
        }
    }

    /**
     * When ads are enabled in preferences, the splash ad's callbacks decide when home starts;
     * otherwise startHome runs at once.
     */
    @Override
    public void onAdPhaseReady() {
        if (AppPreferences.isADShow()) {
            loadSplashAd();
        } else {
            startHome();
        }
    }

    /**
     * The visibility check keeps a second show request from restarting a running animation. Hiding
     * always cancels it.
     */
    private void showLoadingAnimation(boolean visible) {
        if (visible) {
            if (binding.lottieLoading.getVisibility() != View.VISIBLE) {
                binding.lottieLoading.setVisibility(View.VISIBLE);
                binding.lottieLoading.setAnimation(R.raw.login_loading);
                binding.lottieLoading.setRepeatCount(Animation.INFINITE);
                binding.lottieLoading.playAnimation();
            }
        } else {
            binding.lottieLoading.setVisibility(View.GONE);
            binding.lottieLoading.cancelAnimation();
        }
    }

    private void setFormVisible(boolean visible) {
        if (visible) {
            binding.mobileLoginLayout.setVisibility(View.VISIBLE);
        } else {
            binding.mobileLoginLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For mobile login it checks the phone, then the code, then the checkbox, and stops at the
     * first failure with a toast. Only when all pass is loginWithSmsCode called. Sending a code
     * passes the phone text on without checking it here.
     */
    @SingleClick
    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R.id.user_agreement) {
            agreementChecked = !agreementChecked;
            binding.userAgreement.setSelected(agreementChecked);
        } else if (v.getId() == R.id.send_sms_code) {
            KeyboardUtils.hideSoftInput(this);
            mPresenter.requestSmsCode(binding.mobileInput.getText().toString());
        } else if (v.getId() == R.id.mobile_login) {
            KeyboardUtils.hideSoftInput(this);
            if (StringUtils.isEmpty(binding.mobileInput.getText().toString())) {
                Toaster.show("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(binding.smsCodeInput.getText().toString())) {
                Toaster.show("请输入验证码");
                return;
            }
            if (agreementChecked) {
                mPresenter.loginWithSmsCode(binding.mobileInput.getText().toString(), binding.smsCodeInput.getText().toString());
            } else {
                Toaster.show("未同意用户协议和隐私协议");
            }
        }
    }

    private void initListener() {
        // Every keyboard height change moves the form through adjustForKeyboard.
        KeyboardUtils.registerSoftInputChangedListener(this, this::adjustForKeyboard);

        setClickListeners(binding.sendSmsCode, binding.mobileLogin, binding.userAgreement, binding.mobileLogin);
    }

    /**
     * Runs a 2000ms CountTimer. Each tick cancels the timer if the popup has already reported
     * onShow, and otherwise requests the popup again. Finishing requests it once more. Because
     * popupShown only flips in onShow, requests continue until the dialog is really on screen.
     */
    private void startCountdown() {
        CountTimer timer = new CountTimer(this, 2000);
        timer.setListener(new CountTimerListener() {
            @Override
            public void onTick(long time) {
                CountTimerListener.super.onTick(time);
                if (popupShown) {
                    timer.cancel();
                } else {
                    showUserAgreementDialog();
                }
            }

            @Override
            public void onFinish(long time) {
                CountTimerListener.super.onFinish(time);
                showUserAgreementDialog();
            }
        });
        timer.start();
    }

    @SingleClick
    private void showUserAgreementDialog() {
        // Accepting stores the acceptance, runs AppInitializer.init and calls proceed, as an
        // earlier acceptance does in onCreate. Declining opens the retain dialog. Outside touches
        // and back presses cannot close the popup.
        SingleClickAspect.aspectOf().run("showUserAgreementDialog", Weaving.annotationOf(SplashActivity.class, "showUserAgreementDialog", SingleClick.class), () -> {
        UserAgreementXPopup popup = new UserAgreementXPopup(this);
        popup.setOnAgreementClickListener(item -> {
            openUserAgreement(item);
            return null;
        });
        popup.setOnXPopupClickListener(agree -> {
            if (agree) {
                AppPreferences.setAcceptAgreement(true);
                AppInitializer.init(getApplication());
                mPresenter.proceed();
            } else {
                showUserRetainDialog();
            }
            return null;
        });
        new XPopup.Builder(SplashActivity.this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        // This is the flag startCountdown reads to stop requesting the popup.
                        popupShown = true;
                    }
                })
                .asCustom(popup)
                .show();
        });
    }

    /**
     * Creates the manager and its listeners only once; each call then resets the flags and loads
     * an ad sized with dp_117. A load failure, timeout, show failure, skip or missing ad each ends
     * in skipToHome.
     */
    private void loadSplashAd() {
        if (null == adManager) {
            adManager = new GMSplashADManager(this);
            adManager.setLoadCallback(new GMSplashAdLoadCallback() {
                @Override
                public void onSplashAdLoadSuccess() {
                    LogUtils.d(TAG, "首次开屏填充成功");
                    // A success callback can still leave getSplashAd() null; in that case home
                    // starts instead of an ad.
                    if (adManager.getSplashAd() != null) {
                        binding.adLayout.setVisibility(View.VISIBLE);
                        adManager.getSplashAd().showAd(binding.adContainerView);
                    } else {
                        skipToHome(true);
                    }
                }

                @Override
                public void onSplashAdLoadFail(@NonNull AdError adError) {
                    LogUtils.d(TAG, adError.toString());
                    skipToHome(true);
                }

                @Override
                public void onAdLoadTimeout() {
                    skipToHome(true);
                }
            });
            adManager.setSplashListener(new GMSplashAdListener() {
                private boolean handled;

                @Override
                public void onAdShow() {
                    LogUtils.d(TAG, "首次开屏展示成功");
                }

                @Override
                public void onAdShowFail(@NonNull AdError adError) {
                    LogUtils.d(TAG, "首次开屏展示失败");
                    skipToHome(true);
                }

                @Override
                public void onAdClicked() {
                    LogUtils.d(TAG, "首次开屏被点击");
                    // Read by onPause to keep the ad alive and by onResume to start home when the
                    // user comes back.
                    adClicked = true;
                }

                @Override
                public void onAdDismiss() {
                    LogUtils.d(TAG, "首次开屏销毁");
                    // 广告被点击后跳转离开时，由onResume负责进入首页
                    if (!paused || !adClicked) {
                        skipToHome(true);
                    }
                }

                @Override
                public void onAdSkip() {
                    LogUtils.d(TAG, "首次开屏点击跳过");
                    skipToHome(true);
                }
            });
        }
        // Reset before each load, so flags from an earlier pause or ad do not steer this one.
        adClicked = paused = false;
        adManager.load("YOUR_GROMORE_SPLASH_ID",
                me.charity.core.R.dimen.dp_117);
    }

    /**
     * Records the pause for onResume and onAdDismiss. A loaded ad is destroyed here unless it was
     * clicked.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (!adClicked && adManager != null && adManager.getSplashAd() != null) {
            adManager.getSplashAd().destroy();
        }
    }

    @Override
    protected void onResume() {
        // Acts only when returning from a pause. After an ad click, home starts. Otherwise a
        // logged-in user has the ad area hidden and goes home. While paused is false, nothing
        // happens here.
        if (paused) {
            if (adClicked) {
                startHome();
            } else if (AppPreferences.isLogin()) {
                binding.adLayout.setVisibility(View.GONE);
                startHome();
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An ad kept after a click in onPause is destroyed with the screen.
        if (adManager != null && adManager.getSplashAd() != null) {
            adManager.getSplashAd().destroy();
        }
    }

    @SingleClick
    private void showUserRetainDialog() {
        // A second chance after declining. Its agreement action repeats the accept steps of the
        // first dialog, and outside touches or back cannot close it either.
        SingleClickAspect.aspectOf().run("showUserRetainDialog", Weaving.annotationOf(SplashActivity.class, "showUserRetainDialog", SingleClick.class), () -> {
        UserRetainXPopup popup = new UserRetainXPopup(this);
        popup.setOnAgreementClickListener(() -> {
            AppPreferences.setAcceptAgreement(true);
            AppInitializer.init(getApplication());
            mPresenter.proceed();
            return null;
        });
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
        });
    }

    @SingleClick
    private void openUserAgreement(int item) {
        // Passes type 1 (user agreement) or 2 (privacy) in the bundle. The key given to
        // SingleClickAspect includes the type, so the two links use different keys.
        SingleClickAspect.aspectOf().run("openUserAgreement " + item, Weaving.annotationOf(SplashActivity.class, "openUserAgreement", SingleClick.class), () -> {
        final Bundle bundle = new Bundle();
        bundle.putInt("type", item);
        RouteNavigationKt.navigateFromActivity(this, "/app/entrance/UserAgreementActivity", bundle, false);
        });
    }

    /**
     * Every ad exit path ends here and goes on to startHome.
     */
    private void skipToHome(boolean showAdStyle) {
        startHome();
    }

    /**
     * Returns at once after the first call. Otherwise it waits 2000ms on the main looper, then
     * routes. If the guide flag is unset, it sets the flag and opens MakeArtActivity with
     * isShowGuide true. Later runs open MainActivity. Both routes pass true as the last navigation
     * argument.
     */
    private void startHome() {
        if (homeStarted) {
            return;
        }
        homeStarted = true;
        LogUtils.d("startHomeActivity");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!AppPreferences.isShowGuidePage()) {
                AppPreferences.setShowGuidePage(true);
                final Bundle bundle = new Bundle();
                bundle.putBoolean("isShowGuide", true);
                RouteNavigationKt.navigateFromActivity(this, "/art/MakeArtActivity", bundle, true);
            } else {
                RouteNavigationKt.navigateFromActivity(this, "/app/entrance/MainActivity", null, true);
            }
        }, 2000);
    }
}
