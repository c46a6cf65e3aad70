/*
 * Submits a painting request built from mSourceData, waits for the result, and opens ArtActivity
 * with the finished image as a result screen. startGeneration submits through the presenter, which
 * calls onTaskIdReceived with a task id; that schedules MSG_QUERY on MakingHandler. MSG_QUERY asks
 * the presenter for progress, and onProgress then schedules another query, fails, or navigates. A
 * second loop runs through onResultFetched, MSG_POLL and retryQuery, and scheduleResultCheck
 * delivers a URL through MSG_RESULT after a delay. pollCount is shared by both loops and limited
 * by AppPreferences.getMaxQueryCount(). The quit and failure dialogs cancel the task and finish
 * the screen.
 */
package com.elvivan.module.common.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.dylanc.tracker.Tracker;
import com.dylanc.tracker.TrackParams;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.ArtProgressBean;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.databinding.ActivityArtMakingBinding;
import com.elvivan.module.common.home.adapter.ArtMakingBannerAdapter;
import com.elvivan.module.common.home.adapter.ArtMakingViewPagerAdapter;
import com.elvivan.module.common.home.presenter.PaintingPresenter;
import com.elvivan.module.common.track.TrackKeys;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.widget.dialog.MakeFailedXpopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.lxj.xpopup.XPopup;
import com.youth.banner.listener.OnPageChangeListener;

import contract.PaintingContract;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.charity.core.GlideApp;
import me.charity.core.aop.SingleClick;
import me.charity.core.aop.SingleClickAspect;
import me.charity.core.aop.Weaving;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import me.charity.core.extensions.ContextResourcesKt;
import me.charity.core.extensions.DensityKt;

import app.ui.extensions.RouteNavigationKt;

@AndroidEntryPoint
@Route(path = "/art/ArtMakingActivity")
public class ArtMakingActivity extends ArtMakingActivityHiltBase<ActivityArtMakingBinding, PaintingContract.PaintingView, PaintingPresenter> implements PaintingContract.PaintingView {
    @Autowired(name = "data")
    HomeRecycleViewBean mSourceData;
    /**
     * MSG_RESULT carries an "url" string in its bundle, MSG_POLL asks again for the task result,
     * and MSG_QUERY asks for progress.
     */
    private static final int MSG_RESULT = 1;
    private static final int MSG_POLL = 2;
    private static final int MSG_QUERY = 3;
    /**
     * Parsed in onTaskIdReceived and 0 until then. A quit before an id arrives calls
     * cancelImageCreate with 0.
     */
    private int taskId;
    /**
     * Incremented by retryQuery and onProgress, and compared with the maximum query count in
     * onProgress and onResultFetched.
     */
    private int pollCount = 0; //请求次数
    private int retryCount = 0; //轮询次数
    private MakingHandler handler = new MakingHandler(this);
    private ArtMakingBannerAdapter bannerAdapter;
    private ArtMakingViewPagerAdapter pagerAdapter;
    private MessageXPopup messagePopup;
    private MakeFailedXpopup failedPopup;
    /**
     * Holds the activity weakly, so delayed messages do not keep a finished activity alive. The
     * no-argument Handler constructor binds it to the looper of the thread that creates the
     * activity.
     */
    static class MakingHandler extends Handler {
        WeakReference<ArtMakingActivity> activityRef;

        MakingHandler(ArtMakingActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ArtMakingActivity activity = activityRef.get();
            // A message for a finishing or destroyed activity clears every pending message, so
            // neither loop goes on.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                removeCallbacksAndMessages(null);
                return;
            }
            if (msg.what == MSG_RESULT) {
                String url = msg.getData().getString("url");
                if (TextUtils.isEmpty(url)) { //图片url为空，判定为失败
                    activity.showFailure();
                } else {
                    // The URL from the bundle is written into mSourceData before navigating,
                    // because navigateToResult passes mSourceData on.
                    activity.mSourceData.image = url;
                    activity.navigateToResult();
                }
            } else if (msg.what == MSG_POLL) {
                activity.retryQuery();
            } else if (msg.what==MSG_QUERY){
                // taskId is read when the message is handled, not when it was posted.
                activity.mPresenter.loadImageCompleteness(activity.taskId);
            }
        }
    }

    private void retryQuery() {
        // The count goes up before each request; its reply arrives in onResultFetched.
        pollCount++;
        mPresenter.loadTaskResult(taskId);
    }

    @Override
    public void onRequestFailed() {
        showFailure();
    }

    /**
     * Back opens the quit confirmation instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    @Override
    public boolean useBindingRoot() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSourceData==null){
            Toaster.show("数据异常,请稍后重试");
            finish();
            return;
        }
        Tracker.setPageTrackNode(this, TrackKeys.referrerKeys(), e->trackProcessPage(e));
        Tracker.postTrack(this,"process_show");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clears all delayed queries and results so that none runs after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private static void trackProcessPage(TrackParams m) {
        m.put("page_name", "process");
    }

    private void initView() {
        setClickListeners(binding.close);
        GlideApp.with(this).load(R.mipmap.making_ic_animation).into(binding.topImage);
        bannerAdapter = new ArtMakingBannerAdapter(new ArrayList<>());
        binding.banner.setAdapter(bannerAdapter);
        int padding = DensityKt.getPxFromInt(ContextResourcesKt.getContextDimensionPixelSize(this,me.charity.core.R.dimen.dp_54));
        binding.banner.setBannerGalleryEffect(padding, 12, 0.8f);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            private int pageIndex = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the view pager on the banner's current index while the banner scrolls,
                // without animation.
                scrollBannerTo(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        pagerAdapter = new ArtMakingViewPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        // Both presenter calls start together; the painting list fills the banner and pager while
        // generation runs.
        mPresenter.loadPaintingList();
        startGeneration();

        // 12000 ms after initView, the wait text changes to the "waiting too long" string.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.waitText.setText(getString(R.string.waiting_too_more));
            }
        }, 12000);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        SingleClickAspect.aspectOf().aroundJoinPoint(new ArtMakingActivityClickAdvice(new Object[]{this, view, Factory.makeJP(null, this, this, view)}).linkClosureAndJoinPoint(69648),
                Weaving.annotationOf(ArtMakingActivity.class, "onClick", SingleClick.class));
    }

    // The body of onClick: its closure runs it once the aspect lets the click through.
    static void handleCloseClick(ArtMakingActivity activity, View view, JoinPoint joinPoint) {
        activity.handleCloseClick(view);
    }

    private void handleCloseClick(View view) {
        if (view.getId() == R.id.close) {
            showQuitDialog();
        }
    }

    private void showQuitDialog() {
        // The tap is tracked even when the dialog is already showing and the call returns early.
        Tracker.postTrack(this,"process_return_click");
        if (messagePopup != null && messagePopup.isShow()) {
            return;
        }
        // The popup and its listener are built once and reused. When the listener gets false, the
        // task is cancelled and the screen closes; true leaves generation running.
        if (messagePopup == null) {
            messagePopup = new MessageXPopup(this);
            messagePopup.setContent(getString(R.string.messagebox_title_quit),
                    getString(R.string.messagebox_desc_create),
                    getString(R.string.messagebox_title_quit),
                    getString(R.string.messagebox_cancel));
            messagePopup.setOnMessageClickListener(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    if (!aBoolean) {
                        mPresenter.cancelImageCreate(taskId);
                        finish();
                    }
                    return null;
                }
            });
        }
        // Touching outside or pressing back cannot close the dialog, so only its buttons decide.
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(messagePopup)
                .show();
    }

    private void startGeneration() {
        // Members also send the background image and image type; everyone else sends only tips and
        // style.
        if (AppPreferences.isMember()) {
            mPresenter.submitVipPainting(mSourceData.tips,
                    mSourceData.style,
                    mSourceData.background_img,
                    mSourceData.image_type);
        } else {
            mPresenter.submitFreePainting(mSourceData.tips,
                    mSourceData.style);
        }
    }


    @Override
    public void onTaskIdReceived(String resultTaskId) {
        if (TextUtils.isEmpty(resultTaskId)) {
            showFailure();
            return;
        }
        // parseInt throws NumberFormatException on a non-numeric id. Example: a 3-second interval
        // delays the first MSG_QUERY by 3000 ms, and this first query does not increase pollCount.
        taskId = Integer.parseInt(resultTaskId);
        handler.sendEmptyMessageDelayed(MSG_QUERY, AppPreferences.getQueryIntervalSeconds() * 1000);
    }

    /**
     * Hides the quit dialog if it is open, shows the failure popup once, and its remake action
     * cancels the task and closes the screen.
     */
    @Override
    public void showFailure() {
        if (messagePopup != null && messagePopup.isShow()) {
            messagePopup.dismiss();
        }
        if (failedPopup != null && failedPopup.isShow()) {
            return;
        }
        if (failedPopup == null) {
            failedPopup = new MakeFailedXpopup(this);
            failedPopup.setListener(new MakeFailedXpopup.FailedListener() {
                @Override
                public void onRemake() {
                    ArtMakingActivity.this.mPresenter.cancelImageCreate(taskId);
                    ArtMakingActivity.this.finish();
                }
            });
        }
        Tracker.postTrack(this,"process_return_fail_show");
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(failedPopup)
                .show();
    }


    @Override
    public void showBannerList(List<HomeRecycleViewBean> banners) {
        // An empty or null list changes nothing. Otherwise the pager jumps to the last item; for
        // example, 5 banners select index 4.
        if (banners == null || banners.size() == 0) return;
        bannerAdapter.setDatas(banners);
        pagerAdapter.setList(banners);
        scrollBannerTo(banners.size() - 1);
    }

    private void scrollBannerTo(int position) {
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void scheduleResultCheck(HomeRecycleViewBean imageBean) {
        // A null imageBean leaves the bundle without "url". Six seconds later the handler sees an
        // empty URL and shows the failure popup.
        Message message = new Message();
        Bundle bundle = new Bundle();
        if (imageBean != null) {
            bundle.putString("url", imageBean.image);
        }
        message.setData(bundle);
        message.what = MSG_RESULT;
        handler.sendMessageDelayed(message, 6 * 1000);
    }

    @Override
    public void onProgress(ArtProgressBean imageBean) {
        LogUtils.d("status:" + imageBean.status + "  progress:" + imageBean.progress + " image:" + imageBean.image);
        // Status -1 fails at once. An empty image with any other status polls again until the
        // limit. Example: with a maximum of 10, replies 1 to 11 raise pollCount to 11 and poll
        // again, and reply 12 fails, so at most 12 progress queries are made.
        if (imageBean.status != -1 && TextUtils.isEmpty(imageBean.image)) {
            if (pollCount > AppPreferences.getMaxQueryCount()) {
                showFailure();
            }else {
                pollCount ++;
                handler.sendEmptyMessageDelayed(MSG_QUERY, AppPreferences.getQueryIntervalSeconds() * 1000);
            }
        } else if (imageBean.status == -1) {
            showFailure();
        } else {
            LogUtils.d("count:" + pollCount);
            mSourceData.image = imageBean.image;
            navigateToResult();
        }
    }


    @Override
    public void onResultFetched(HomeRecycleViewBean imageBean) {
        // pollCount is not raised here; retryQuery raises it when the MSG_POLL it schedules is
        // handled.
        if (imageBean == null || TextUtils.isEmpty(imageBean.image)) { //图片url为空，判定为失败
            if (pollCount > AppPreferences.getMaxQueryCount()) {
                showFailure();
            } else {
                //未超过最大次数，继续查询
                handler.sendEmptyMessageDelayed(MSG_POLL, AppPreferences.getQueryIntervalSeconds() * 1000);
            }
        } else {
            LogUtils.d("count:" + pollCount);
            mSourceData.image = imageBean.image;
            navigateToResult();
        }
    }

    private void navigateToResult() {
        Tracker.postTrack(this,"process_return_success_show");
        // The free-use counter goes up on every success, members included, before the result
        // screen opens with origin FROM_RESULT.
        AppPreferences.setUseFreeNumber(AppPreferences.getUseFreeNumber() + 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mSourceData);
        bundle.putInt("from", ArtActivity.FROM_RESULT);
        RouteNavigationKt.navigateFromActivity(ArtMakingActivity.this, "/art/ArtActivity", bundle, true);
    }
}
