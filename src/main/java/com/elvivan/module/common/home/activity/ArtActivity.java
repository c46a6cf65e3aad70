/*
 * Shows one artwork (title, style label, tips text and image) and lets the user save or share its
 * image, with labels and rules chosen by where the screen was opened from (mFrom). onCreate needs
 * the injected mSourceData and leaves the screen without it. Clicks pass through the single-click
 * aspect into dispatchClick. That method picks a download or a share and calls downloadSourceFile,
 * which passes through the permission aspect into saveSourceFile. saveSourceFile sends non-members
 * to the VIP center; for members it downloads the image with RxHttp into the picture directory and
 * hands the path to saveOrShare. The downloaded flag, set in onDownloadSuccess and read in
 * saveSourceFile, lets a file fetched on this screen be reused.
 */
package com.elvivan.module.common.home.activity;

import android.graphics.BlurMaskFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.donkingliang.labels.LabelsView;
import com.dylanc.tracker.Tracker;
import com.dylanc.tracker.TrackParams;
import com.hjq.toast.Toaster;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.databinding.ActivityArtBinding;
import com.elvivan.module.common.track.TrackKeys;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.CallShowStorage;
import com.elvivan.module.common.util.HomeFragmentTrackUtil;
import com.elvivan.module.common.util.MediaStoreUtils;
import com.elvivan.module.common.util.ShareUtils;
import com.rxjava.rxlife.RxLife;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import me.charity.core.GlideApp;
import me.charity.core.aop.PermissionCheck;
import me.charity.core.aop.PermissionsAspect;
import me.charity.core.aop.SingleClick;
import me.charity.core.aop.SingleClickAspect;
import me.charity.core.aop.Weaving;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.extensions.RouteNavigationKt;

import rxhttp.wrapper.param.RxHttp;

@AndroidEntryPoint
@Route(path = "/art/ArtActivity")
public class ArtActivity extends ArtActivityHiltBase<ActivityArtBinding> {

    /**
     * Values of the "from" extra. FROM_COMMUNITY is 0, the same as an int field with no extra.
     * FROM_PREVIEW is never compared here, so it takes the branches for "not community" and "not
     * result".
     */
    public static final int FROM_COMMUNITY = 0;
    public static final int FROM_RESULT = 1;
    public static final int FROM_PREVIEW = 2;

    /**
     * Filled from the "data" extra by the ARouter injector. When it is null, onCreate shows an
     * error toast and closes the screen.
     */
    @Autowired(name = "data")
    HomeRecycleViewBean mSourceData;
    @Autowired(name = "from")
    int mFrom;


    @Override
    public boolean useBindingRoot() {
        return true;
    }

    /**
     * Set to true only after a download succeeds in this activity instance. A file already at the
     * target path is reused only when this is true; otherwise it is deleted and downloaded again.
     */
    private boolean downloaded;


    @Override
    public void onBackPressed() {
        // Leaving a result screen skips the home tab switch. Every other origin selects the
        // "community_work" page before finishing.
        if (mFrom != FROM_RESULT) {
            HomeFragmentTrackUtil.switchPage("community_work");
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording unless either recording preference
        // allows them.
        if (!AppPreferences.isAllowRecording()
                && !AppPreferences.isKolAllowRecording()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Checked before the tracking and initView calls, because both read mSourceData.
        if (mSourceData == null) {
            Toaster.show("数据异常，请稍后重试");
            onBackPressed();
            return;
        }
        // Result screens report page_name "result"; every other origin reports "community_work".
        if (mFrom == FROM_RESULT) {
            Tracker.setPageTrackNode(this, TrackKeys.referrerKeys(), e -> ArtActivity.trackResultPage(e));
            Tracker.postTrack(this, "result_show");
        } else {
            Tracker.setPageTrackNode(this, TrackKeys.referrerKeys(), e -> ArtActivity.trackCommunityPage(e));
            Tracker.postTrack(this, "community_work_show");
        }
        initView();
    }

    private static void trackResultPage(TrackParams m2) {
        m2.put("page_name", "result");
    }

    private static void trackCommunityPage(TrackParams m2) {
        m2.put("page_name", "community_work");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the blur that initView puts on the tips for non-members who come from the
        // community. Example: a non-member opens from the community and sees blurred tips, becomes
        // a member in the VIP center, and on returning the blur is cleared.
        if (AppPreferences.isMember() || mFrom != FROM_COMMUNITY) {
            binding.tipsLabel.getPaint().setMaskFilter(null);
        }
    }

    private void initView() {
        setClickListeners(binding.download, binding.makeSameArt, binding.close, binding.share, binding.tipsLabel);


        binding.artTitle.setText(mSourceData.name);
        ArrayList<String> label = new ArrayList<>();
        label.add(mSourceData.style);
        binding.styleLabel.setLabels(label);
        // Deselects each label as soon as it is selected, so the style label only displays the
        // style and never stays selected.
        binding.styleLabel.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                label.setSelected(false);
            }
        });
        // Community works show false_tips and every other origin shows the real tips. Both are
        // indented by four full-width spaces.
        if (mFrom != FROM_COMMUNITY) {
            binding.tipsLabel.setText("\u3000\u3000\u3000\u3000" + mSourceData.tips);
        } else {
            binding.tipsLabel.setText("\u3000\u3000\u3000\u3000" + mSourceData.false_tips);
        }
        GlideApp.with(this)
                .load(mSourceData.getImageUrl())
                .into(binding.image);
        // On a result screen the download button becomes "draw another" (it goes back) and
        // make_same_art becomes "download original". The share button is shown only here.
        if (mFrom == FROM_RESULT) {
            binding.download.setText("再画一张");
            binding.makeSameArt.setText("下载原图");
            binding.share.setVisibility(View.VISIBLE);
        }
        // Blurs the tips text for non-members from the community. Tapping the label then leads to
        // the VIP center.
        if (!AppPreferences.isMember() && mFrom == FROM_COMMUNITY) {
            BlurMaskFilter filter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
            binding.tipsLabel.getPaint().setMaskFilter(filter);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // The single-click aspect gets a closure that holds this activity, the view and a join
        // point. Only if the aspect proceeds does the closure run the body, which ends in
        // dispatchClick.
        SingleClickAspect.aspectOf().aroundJoinPoint(new ArtActivityClickAdvice(new Object[]{this, view, Factory.makeJP(null, this, this, view)}).linkClosureAndJoinPoint(69648),
                Weaving.annotationOf(ArtActivity.class, "onClick", SingleClick.class));
    }

    // The bodies of the woven methods: their closures run them once the aspect lets the call through.
    static void dispatchClick(ArtActivity activity, View view, JoinPoint joinPoint) {
        activity.dispatchClick(view);
    }

    static void handleDownload(ArtActivity activity, boolean share, JoinPoint joinPoint) {
        activity.saveSourceFile(share);
    }

    /**
     * Maps each button and origin to an action. On a result screen, download goes back and
     * make_same_art saves. From other origins, download saves and make_same_art shares. Share
     * always shares, and close goes back. The tips label opens the VIP center only for non-members
     * from the community.
     */
    private void dispatchClick(View view) {
        int id = view.getId();
        if (id == R.id.download) {
            if (mFrom == FROM_RESULT) {
                Tracker.postTrack(this, "result_again_click");
                onBackPressed();
            } else {
                Tracker.postTrack(this, "community_work_download_click");
                downloadSourceFile(false);
            }
        } else if (id == R.id.make_same_art) {
            if (mFrom == FROM_RESULT) {
                Tracker.postTrack(this, "result_download_click");
                downloadSourceFile(false);
            } else {
                Tracker.postTrack(this, "community_work_share_click");
                downloadSourceFile(true);
            }

        } else if (id == R.id.close) {
            onBackPressed();
        } else if (id == R.id.share) {
            Tracker.postTrack(this, "result_share_click");
            downloadSourceFile(true);
        } else if (id == R.id.tips_label) {
            if (mFrom == FROM_COMMUNITY && !AppPreferences.isMember()) {
                Tracker.postTrack(this, "community_work_prompt_click");
                Bundle bundle = new Bundle();
                bundle.putString("orderFrom", "art");
                RouteNavigationKt.navigateFromActivity(this, "/mine/VIPCenterActivity", bundle, false);
            }
        }
    }

    /**
     * The permission aspect receives the two storage permissions from the annotation. Its closure
     * calls handleDownload, which runs saveSourceFile with the same share flag.
     */
    @PermissionCheck(value = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    private void downloadSourceFile(boolean share) {
        PermissionsAspect.aspectOf().aroundJoinPoint(new ArtActivityEventAdvice(new Object[]{this, share, Factory.makeJP(null, this, this, share)}).linkClosureAndJoinPoint(69648),
                Weaving.annotationOf(ArtActivity.class, "downloadSourceFile", PermissionCheck.class));
    }

    private void saveSourceFile(boolean share) {
        // 非会员跳转会员中心
        if (!AppPreferences.isMember()) {
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "art");
            RouteNavigationKt.navigateFromActivity(ArtActivity.this, "/mine/VIPCenterActivity", bundle, false);
            return;
        }
        // The local path is built from the file name of mSourceData.image, so repeated taps on
        // this screen target the same file.
        String imageName = CallShowStorage.getFileNameFromUrl(mSourceData.image);
        String path = CallShowStorage.getPictureDir() + imageName;
        // Example: a member taps download, the download succeeds and sets downloaded; a later
        // share tap finds the file and shares it at once. A file left by an earlier visit is
        // deleted first, because downloaded starts false.
        if (FileUtils.isFileExists(path)) {
            if (downloaded) {
                saveOrShare(path, share);
                return;
            } else {
                FileUtils.delete(path);
            }
        }
        // A share shows the loading view with no text; a save shows "downloading".
        if (share) {
            showLoading("");
        } else {
            showLoading("下载中");
        }

        // RxLife.toMain delivers the result on the main thread, bound to this activity's
        // lifecycle. Both callbacks end in saveOrShare, which dismisses the loading view.
        RxHttp.get(mSourceData.getImageUrl())
                .asDownload(path)
                .to(RxLife.toMain(this))
                .subscribe(
                        (sourcePath) -> {
                            onDownloadSuccess(share, sourcePath);
                        },
                        (e) -> {
                            onDownloadError(share, e);
                        }
                );

    }

    private void onDownloadSuccess(boolean share, String sourcePath) throws Throwable {
        downloaded = true;
        saveOrShare(sourcePath, share);
    }


    /**
     * The error itself is not examined. Passing a null path makes saveOrShare report a failure for
     * the requested action.
     */
    private void onDownloadError(boolean share, Throwable throwable) throws Throwable {
        saveOrShare(null, share);
    }

    /**
     * Always dismisses the loading view first. An empty path gives a "share failed" or "save
     * failed" toast. A share opens the share flow with a one-item list. A save inserts the file
     * into the MediaStore and toasts success or failure from the returned boolean.
     */
    private void saveOrShare(String sourcePath, boolean isShare) {
        dismissLoading();
        String actionText = isShare ? "分享" : "保存";
        if (TextUtils.isEmpty(sourcePath)) {
            Toaster.show(actionText + "失败");
            return;
        }
        if (isShare) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(sourcePath);
            ShareUtils.shareImages(this, paths);
        } else {
            if (MediaStoreUtils.insertImageFile(this, sourcePath)) {
                Toaster.show(actionText + "成功");
            } else {
                Toaster.show(actionText + "失败");
            }
        }

    }
}
