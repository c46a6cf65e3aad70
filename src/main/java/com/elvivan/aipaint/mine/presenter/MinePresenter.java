/*
 * Fetches the mine page's data with RxHttp and hands each result to the view through getProxy().
 * Every request is bound with RxLife.toMain to the view's lifecycle owner, so callbacks arrive on
 * the main thread and stop once that owner is gone. Member info and the works list turn any
 * failure into a null result that the view must handle. A delete instead shows a loading dialog,
 * hides it on both outcomes and reports a failure as a toast.
 */
package com.elvivan.aipaint.mine.presenter;

import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.rxjava.rxlife.RxLife;

import contract.MineContract;

import javax.inject.Inject;

import me.charity.core.base.mvp.BasePagingBean;
import me.charity.core.net.ApiErrors;

import mvp.presenter.BasePresenter;

import rxhttp.wrapper.param.RxHttp;

/**
 * Loads the mine page's member info and the user's paintings, and deletes paintings. A failed load
 * is passed on as null.
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Inject
    public MinePresenter() {
    }

    @Override
    public void loadMemberSpecial() {
        RxHttp.get("/index/member/getMemberSpecial")
                .asResponse(UserInfoBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(info -> getProxy().onUserInfoLoaded(info), error -> getProxy().onUserInfoLoaded(null));
    }

    @Override
    public void loadMyWorks(int page) {
        // Asks for the given page with ten works per page; the reply is parsed as a BasePagingBean
        // of HomeRecycleViewBean.
        RxHttp.postForm("/index/Paintinguser/paintingUserList")
                .add("page", page)
                .add("limit", 10)
                .asResponseBasePagingBean(HomeRecycleViewBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(this::onWorksLoaded, error -> getProxy().showMyWorks(null));
    }

    private void onWorksLoaded(BasePagingBean<HomeRecycleViewBean> bean) {
        getProxy().showMyWorks(bean);
    }

    @Override
    public void deleteWorks(String ids) {
        getProxy().showLoading("删除中");
        // ids goes to the server as one form field, in whatever joined form the caller built. The
        // reply body is read as a String and ignored, so success alone leads to onWorksDeleted.
        RxHttp.postForm("/index/Paintinguser/delPainting")
                .add("ids", ids)
                .asResponse(String.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(message -> {
                    getProxy().hideLoading();
                    getProxy().onWorksDeleted();
                }, error -> {
                    getProxy().hideLoading();
                    // ApiErrors.getErrorMsg turns the throwable into the text the user sees.
                    getProxy().showToast(ApiErrors.getErrorMsg(error));
                });
    }
}
