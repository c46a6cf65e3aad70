/*
 * Main screen with a Home tab, a Mine tab and a button that opens the MakeArtActivity route.
 * onCreate may load an interstitial ad that shows itself once cached, then sets click listeners,
 * selects Home, and asks MemberPresenter for member data and to log the login time. Each resume
 * asks the presenter for app shortcuts, which come back through onShortcutsUpdated. Tabs are
 * fragments kept in a map by class name and swapped with hide and show, so each stays alive once
 * created. Back asks for confirmation before quitting when the fragment back stack is empty.
 */
package com.elvivan.aipaint.entrance.activity;

import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import entrance.MemberContract;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.elvivan.aipaint.R;
import com.elvivan.aipaint.databinding.ActivityMainBinding;
import com.elvivan.aipaint.entrance.presenter.MemberPresenter;
import com.elvivan.aipaint.home.HomeFragment;
import com.elvivan.aipaint.mine.MineFragment;
import com.elvivan.gromore.GMInterstitialFullADManager;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.ShortcutUtil;
import com.elvivan.module.common.widget.dialog.QuitXpopup;
import com.lxj.xpopup.XPopup;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.List;

import me.charity.core.aop.SingleClick;
import me.charity.core.base.fragment.BaseBindingFragment;
import me.charity.core.extensions.TextViewGradientKt;
import app.ui.extensions.RouteNavigationKt;

@Route(path = "/app/entrance/MainActivity")
@AndroidEntryPoint
public class MainActivity extends HiltMainBaseActivity<ActivityMainBinding, MemberContract.View, MemberPresenter> implements MemberContract.View {

    /**
     * Tab ids start at 1, so currentTab's default of 0 matches no tab and the first
     * selectTab(TAB_HOME) is not skipped.
     */
    private static final int TAB_HOME = 1;
    private static final int TAB_MINE = 2;
    private int currentTab;

    private FragmentManager fragmentManager;
    private String currentFragmentName;
    /**
     * Keyed by fragment class name; holds each tab fragment created or restored, so switching back
     * reuses the same instance.
     */
    private HashMap<String, BaseBindingFragment> fragments = new HashMap<>();

    private long lastBackTime = 0;
    private GMInterstitialFullADManager interstitialAdManager;

    @Override
    public boolean useBindingRoot() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interstitial loads only when this preference is on; it is shown from its cached
        // callback, not from here.
        if (AppPreferences.isDefaultADShow()) {
            loadInterstitialAd();
        }
        initView();
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shortcut APIs start at API 25 (N_MR1), so older devices skip the refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // 刷新快捷方式
            mPresenter.loadShortcuts();
        }
    }

    private void initView() {
        // tabBg (the bottom view) matches no branch in onClick, so its clicks have no effect.
        setClickListeners(
                binding.mainPage,
                binding.minePage,
                binding.makeImage,
                binding.tabBg
        );
        selectTab(TAB_HOME);
    }

    /**
     * Shows the ad only if it reports ready; otherwise nothing is shown and no later attempt is
     * scheduled.
     */
    private void showInterstitialAd() {
        if (interstitialAdManager != null && interstitialAdManager.getInterstitialAd() != null) {
            if (interstitialAdManager.getInterstitialAd().isReady()) {
                // Every callback is empty, so show, click, close and failure events have no effect
                // on this screen.
                interstitialAdManager.getInterstitialAd().setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {

                    }

                    @Override
                    public void onInterstitialFullShowFail(@NonNull AdError adError) {

                    }

                    @Override
                    public void onInterstitialFullClick() {

                    }

                    @Override
                    public void onInterstitialFullClosed() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(@NonNull RewardItem rewardItem) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });
                interstitialAdManager.getInterstitialAd().showAd(this);
            }
        }
    }

    /**
     * Creates the fragment by reflection, which needs a public no-argument constructor. The add
     * goes into the caller's transaction, so it commits together with the hide and show.
     */
    private BaseBindingFragment getOrCreateFragment(Class fragmentClass, FragmentTransaction mTransaction) throws IllegalAccessException, InstantiationException {
        BaseBindingFragment temp = fragments.get(fragmentClass.getName());
        if (temp == null) {
            temp = (BaseBindingFragment) fragmentClass.newInstance();
            fragments.put(fragmentClass.getName(), temp);
            mTransaction.add(R.id.fragment_container, temp);
        }
        return temp;
    }

    private void initPresenter() {
        mPresenter.loadMemberSpecial();
        mPresenter.logLoginTime();
    }

    private void switchFragment(int type) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // A single transaction hides the old tab, adds a new fragment if needed and shows the
            // target, so the change applies as one step.
            FragmentTransaction mTransaction = fragmentManager.beginTransaction();
            BaseBindingFragment targetFragment = null;
            // On the first switch currentFragmentName is null and matches no key. The fragments the
            // system restored (after rotation or process restore) are then taken into the map, so
            // none is added twice, and hidden until their tab is chosen.
            if (fragments.containsKey(currentFragmentName) && fragments.get(currentFragmentName) != null) {
                mTransaction.hide(fragments.get(currentFragmentName));
            } else if (currentFragmentName == null) {
                for (Fragment restored : fragmentManager.getFragments()) {
                    if (restored instanceof BaseBindingFragment) {
                        fragments.put(restored.getClass().getName(), (BaseBindingFragment) restored);
                        mTransaction.hide(restored);
                    }
                }
            }
            switch (type) {
                case TAB_HOME:
                    targetFragment = getOrCreateFragment(HomeFragment.class, mTransaction);
                    break;
                case TAB_MINE:
                    targetFragment = getOrCreateFragment(MineFragment.class, mTransaction);
                    break;
            }
            // Example: going from Home to Mine the first time, the transaction hides HomeFragment,
            // adds a new MineFragment and shows it. Going back to Home only hides Mine and shows
            // the stored HomeFragment.
            mTransaction.show(targetFragment);
            // Unlike commit, this does not throw when called after the state is saved; the cost is
            // that such a change can be lost if the activity is recreated.
            mTransaction.commitAllowingStateLoss();
            currentFragmentName = targetFragment.getClass().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @des 选择Tab
     */
    private void selectTab(int type) {
        // Choosing the tab already shown returns early, so a repeat tap builds no transaction.
        if (currentTab == type) {
            return;
        }
        if (type == TAB_HOME) {
            updateTabState(binding.mainPage, true);
            updateTabState(binding.minePage, false);
        } else if (type == TAB_MINE) {
            updateTabState(binding.mainPage, false);
            updateTabState(binding.minePage, true);
        }
        // currentTab is set before switching, so a failed switch still leaves the new tab marked
        // as current.
        currentTab = type;
        switchFragment(type);
    }

    /**
     * 更新Tab样式状态
     */
    private void updateTabState(AppCompatTextView mTextView, boolean isSelected) {
        // 设置选中状态
        mTextView.setSelected(isSelected);
        // The selected tab's text gets a gradient between the theme start and end colors; the
        // unselected tab has its gradient cleared.
        if (isSelected) {
            TextViewGradientKt.setLinearGradientColorRes(mTextView,
                    com.elvivan.module.res.R.color.c_theme_start_color,
                    com.elvivan.module.res.R.color.c_theme_end_color);
        } else {
            TextViewGradientKt.clearGradient(mTextView);
        }
    }

    /**
     * 显示退出对话框
     */
    private void showQuitDialog() {
        QuitXpopup mPopup = new QuitXpopup(this);
        mPopup.setListener(new QuitXpopup.QuitListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        // dismissOnBackPressed(false) keeps the back key from closing the dialog, and
        // isDestroyOnDismiss destroys the popup once it is dismissed.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(mPopup)
                .show();
    }

    /**
     * The manager and its callbacks are created once, and every call starts a new load on it.
     */
    private void loadInterstitialAd() {
        if (interstitialAdManager == null) {
            interstitialAdManager = new GMInterstitialFullADManager(this);
            interstitialAdManager.setLoadCallback(new GMInterstitialFullAdLoadCallback() {
                @Override
                public void onInterstitialFullAdLoad() {

                }

                @Override
                public void onInterstitialFullCached() {
                    // The ad is shown as soon as it is cached, with no user action involved.
                    showInterstitialAd();
                }

                @Override
                public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                    LogUtils.d(adError.toString());
                }
            });
        }
        interstitialAdManager.loadAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        // A null result is ignored, leaving the stored preferences as they were.
        if (userInfoBean != null) {
            AppPreferences.applyUserInfo(true, userInfoBean);
        }
    }

    /**
     * Clearing first means the presenter's list replaces the whole set rather than being merged
     * with old shortcuts.
     */
    @Override
    public void onShortcutsUpdated(List<ShortcutInfo> shortcuts) {
        // 清除现有快捷方式
        ShortcutUtil.clearShortcuts(this);

        // 添加新的快捷方式
        ShortcutUtil.setShortcuts(this, shortcuts);
    }

    @Override
    public void onBackPressed() {
        // With no back stack entries, back asks whether to quit; otherwise it pops one entry and
        // stays on this screen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showQuitDialog();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.main_page) {
            selectTab(TAB_HOME);
        } else if (viewId == R.id.mine_page) {
            selectTab(TAB_MINE);
        } else if (viewId == R.id.make_image) {
            // 打开AI绘画页面
            RouteNavigationKt.navigateFromActivity(this, "/art/MakeArtActivity", null, false);
        }
    }
}
