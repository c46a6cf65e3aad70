/*
 * Loads the home screen's data over HTTP and uploads a reference image, handing every result to
 * the attached view through getProxy(). Each load method builds one RxHttp request, parses the
 * body into a bean or a list, binds the subscription to the view's lifecycle owner with RxLife,
 * and sends success and error to a pair of private handlers. Every error handler calls the same
 * view method as its success handler, but with null, so the view must treat null as the failure
 * case. A view must be attached before any load method runs, because each one reads getProxy()
 * before the request starts.
 */
package com.elvivan.module.common.home.presenter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvivan.module.common.bean.FreeNumberBean;
import com.elvivan.module.common.bean.StyleBean;
import com.elvivan.module.common.bean.TipsBean;
import com.elvivan.module.common.bean.UnLockPopWindowBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.StsUploader;
import com.rxjava.rxlife.RxLife;

import contract.HomeContract;
import contract.MakeArtContract;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

import javax.inject.Inject;

import mvp.presenter.BasePresenter;

public class HomePresenter extends BasePresenter<MakeArtContract.IView> implements HomeContract.Presenter {

    @Inject
    public HomePresenter() {
    }

    @Override
    public void loadCommonInfo() {
        // Posts an empty form. The parsed FreeNumberBean goes to onFreeNumberLoaded, or null does
        // on any error. RxLife.toMain delivers the callbacks on the main thread and drops them
        // once the lifecycle owner is destroyed.
        RxHttp.postForm("/index/Painting/get_common_info")
                .asResponse(FreeNumberBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showCommonInfo,
                        this::showCommonInfoError
                );
    }

    @Override
    public void loadTipsText() {
        // Plain GET whose body is parsed as a String and passed to showHintText.
        RxHttp.get("/index/Painting/get_tips_text")
                .asResponse(String.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showTipsText,
                        this::showTipsTextError
                );
    }

    @Override
    public void loadMemberSpecial() {
        // Binds with RxLife.to rather than toMain, so this chain does not itself switch delivery
        // to the main thread. The result, or null, reaches onUserInfoLoaded.
        RxHttp.get("/index/member/getMemberSpecial")
                .asResponse(UserInfoBean.class)
                .to(RxLife.to(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showMemberSpecial,
                        this::showMemberSpecialError
                );
    }

    @Override
    public void loadTipsList() {
        // is_rand is sent as 1 on every call, and the reply is parsed as a list of TipsBean.
        RxHttp.postForm("/index/Painting/getTipsList")
                .add("is_rand", 1)
                .asResponseList(TipsBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showTipsList,
                        this::showTipsListError
                );
    }

    @Override
    public void loadStyleList() {
        // No form fields are sent. The StyleBean list, or null on error, goes to showStyleList.
        RxHttp.postForm("/index/Painting/getStyleList")
                .asResponseList(StyleBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showStyleList,
                        this::showStyleListError
                );
    }

    @Override
    public void uploadReferenceImage(final String path) {
        // A missing file stops here with a fixed toast. Neither the loading UI nor
        // showReferenceImage is touched, so the view keeps whatever reference it showed before.
        if (!FileUtils.isFileExists(path)) {
            com.hjq.toast.Toaster.show("参考图片素材有误，请确认后重新上传");
            return;
        }
        // path is captured by the callback so that it can be returned to the view together with
        // the uploaded URL.
        StsUploader.getInstance().uploadImage(path, new StsUploader.UploadCallback() {
            @Override
            public void onStart() {
                // Called directly inside the callback, not posted through ThreadUtils like the
                // success and failure branches below.
                getProxy().showLoading("");
            }

            @Override
            public void onProgress(long current, long total) {

            }

            @Override
            public void onSuccess(final String url) {
                // Hops to the UI thread before touching the view. Loading is hidden first, then
                // the remote url and the local path go to showReferenceImage together.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getProxy().hideLoading();
                        getProxy().showReferenceImage(url, path);
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getProxy().hideLoading();
                        // After the fixed toast, showReferenceImage(null, null) tells the view
                        // that no reference image is set.
                        com.hjq.toast.Toaster.show("参考图片上传失败，请稍后重试");
                        getProxy().showReferenceImage(null, null);
                    }
                });
            }
        });
    }

    @Override
    public void loadShowFile(int type) {
        // Loading is shown before the request and hidden in both outcome handlers. Each call
        // therefore pairs one showLoading with one hideLoading, unless RxLife disposes the
        // subscription first.
        getProxy().showLoading("");
        RxHttp.postForm("/index/Painting/get_show_file")
                .add("type", type)
                .asResponse(UnLockPopWindowBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        data -> onUnlockPopWindowLoaded(type, data),
                        throwable -> onUnlockPopWindowFailed(type, throwable)
                );
    }

    /**
     * type travels through both handlers so the view knows which popup the data belongs to. For
     * example, loadShowFile(2) ends in showUnlockPopWindow(data, 2) on success, or
     * showUnlockPopWindow(null, 2) on failure.
     */
    private void onUnlockPopWindowLoaded(int type, UnLockPopWindowBean data) throws Throwable {
        getProxy().hideLoading();
        getProxy().showUnlockPopWindow(data, type);
    }

    private void onUnlockPopWindowFailed(int type, Throwable throwable) throws Throwable {
        getProxy().hideLoading();
        getProxy().showUnlockPopWindow(null, type);
    }

    private void showStyleList(List<StyleBean> response) throws Throwable {
        getProxy().showStyleList(response);
    }

    private void showStyleListError(Throwable throwable) throws Throwable {
        getProxy().showStyleList(null);
    }

    private void showTipsList(List<TipsBean> response) throws Throwable {
        getProxy().showTipsList(response);
    }

    private void showTipsListError(Throwable throwable) throws Throwable {
        getProxy().showTipsList(null);
    }

    private void showMemberSpecial(UserInfoBean response) throws Throwable {
        getProxy().onUserInfoLoaded(response);
    }

    private void showMemberSpecialError(Throwable throwable) throws Throwable {
        getProxy().onUserInfoLoaded(null);
    }

    private void showTipsText(String response) throws Throwable {
        getProxy().showHintText(response);
    }

    private void showTipsTextError(Throwable throwable) throws Throwable {
        getProxy().showHintText(null);
    }

    /**
     * The bean parsed from the get_common_info endpoint is what the view receives as the
     * free-number data.
     */
    private void showCommonInfo(FreeNumberBean response) throws Throwable {
        getProxy().onFreeNumberLoaded(response);
    }

    private void showCommonInfoError(Throwable throwable) throws Throwable {
        getProxy().onFreeNumberLoaded(null);
    }
}
