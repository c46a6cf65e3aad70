/*
 * Sends painting requests and queries task state over HTTP, passing each parsed result to the
 * PaintingContract view. submitFreePainting and submitVipPainting start work, while
 * loadImageCompleteness, loadTaskResult and cancelImageCreate each take an integer task id. Every
 * request is tied to the view's lifecycle owner through RxLife.toMain, so callbacks run on the
 * main thread and stop once the owner is destroyed. Errors reach the view either as null or as
 * onRequestFailed. Cancellation is the exception: its outcome is only logged.
 */
package com.elvivan.module.common.home.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.elvivan.module.common.bean.ArtProgressBean;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.util.AppPreferences;
import com.rxjava.rxlife.RxLife;

import contract.PaintingContract;

import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.param.RxHttp;

import mvp.presenter.BasePresenter;

public class PaintingPresenter extends BasePresenter<PaintingContract.PaintingView> implements PaintingContract.Presenter {

    @javax.inject.Inject
    public PaintingPresenter() {
    }

    @Override
    public void loadTaskResult(int task_id) {
        // On error, onRequestFailed is called with no argument. loadImageCompleteness uses the
        // same method, so the view cannot tell from that call which request failed.
        RxHttp.postForm("/index/Painting/get_task_result")
                .add("task_id", task_id)
                .asResponse(HomeRecycleViewBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showTaskResult,
                        this::showTaskResultError
                );
    }

    @Override
    public void loadPaintingList() {
        // The parsed list goes to showBannerList, or null does on error.
        RxHttp.postForm("/index/Painting/getPaintingList")
                .asResponseList(HomeRecycleViewBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showPaintingList,
                        this::showPaintingListError
                );
    }

    @Override
    public void submitVipPainting(String tips, String style, String background_img, int image_type) {
        // All four values are sent as given. The reply is parsed as a String and handed to
        // onTaskIdReceived, or null is passed on error.
        RxHttp.postForm("/index/Painting/vip_painting")
                .add("tips", tips)
                .add("style", style)
                .add("background_img", background_img)
                .add("image_type", image_type)
                .asResponse(String.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showVipPainting,
                        this::showVipPaintingError
                );
    }

    @Override
    public void cancelImageCreate(int taskId) {
        // Non-members return before any request, so nothing is sent and nothing is logged.
        if (!AppPreferences.isMember()) return;
        // Only the raw okhttp Response is requested, and its body is never read. The view is not
        // told whether the cancellation worked.
        RxHttp.postForm("index/Painting/cancel_image_create")
                .add("task_id", taskId)
                .asOkResponse()
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        PaintingPresenter::showCancelSuccess,
                        PaintingPresenter::showCancelError
                );
    }

    @Override
    public void loadImageCompleteness(int taskId) {
        // The progress bean goes to onProgress, and errors go to onRequestFailed.
        RxHttp.postForm("index/Painting/get_image_completeness")
                .add("task_id", taskId)
                .asResponse(ArtProgressBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showImageCompleteness,
                        this::showImageCompletenessError
                );
    }

    @Override
    public void submitFreePainting(String tips, String style) {
        // Unlike the VIP path, the reply is parsed as a full HomeRecycleViewBean and handed to
        // scheduleResultCheck, with null passed on error.
        RxHttp.postForm("/index/Painting/free_painting")
                .add("tips", tips)
                .add("style", style)
                .asResponse(HomeRecycleViewBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(
                        this::showFreePainting,
                        this::showFreePaintingError
                );
    }


    private void showImageCompleteness(ArtProgressBean data) throws Throwable {
        getProxy().onProgress(data);
    }

    private void showImageCompletenessError(Throwable throwable) throws Throwable {
        getProxy().onRequestFailed();
    }

    private void showTaskResult(HomeRecycleViewBean data) throws Throwable {
        getProxy().onResultFetched(data);
    }

    private void showTaskResultError(Throwable throwable) throws Throwable {
        getProxy().onRequestFailed();
    }

    private void showFreePainting(HomeRecycleViewBean data) throws Throwable {
        getProxy().scheduleResultCheck(data);
    }

    private void showFreePaintingError(Throwable throwable) throws Throwable {
        getProxy().scheduleResultCheck(null);
    }

    private void showVipPainting(String data) throws Throwable {
        getProxy().onTaskIdReceived(data);
    }

    private void showVipPaintingError(Throwable throwable) throws Throwable {
        getProxy().onTaskIdReceived(null);
    }

    private void showPaintingList(List<HomeRecycleViewBean> response) throws Throwable {
        getProxy().showBannerList(response);
    }

    private void showPaintingListError(Throwable throwable) throws Throwable {
        getProxy().showBannerList(null);
    }

    /**
     * Static because neither handler touches the view or any instance state. Each one only writes
     * a fixed debug log line.
     */
    private static void showCancelSuccess(Response response) throws Throwable {
        LogUtils.d("取消成功");
    }

    private static void showCancelError(Throwable throwable) throws Throwable {
        LogUtils.d("取消失败");
    }
}
