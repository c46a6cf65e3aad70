/*
 * Loads home-screen painting data over HTTP and passes the results to the view held by the proxy.
 * loadHotPaintings posts a paged request and hands the paging bean to showPaging. loadPaintings
 * fetches a plain list and hands it to showHomeList. Both requests deliver on the main thread,
 * bound to the view's lifecycle owner. Each failure reaches the view as null, so both show methods
 * must accept null.
 */
package com.elvivan.aipaint.home.presenter;

import home.HomeContract;

import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import me.charity.core.base.mvp.BasePagingBean;

import rxhttp.wrapper.param.RxHttp;

import mvp.presenter.BasePresenter;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @javax.inject.Inject
    public HomePresenter() {

    }

    @Override
    public void loadHotPaintings(int page) {
        // The page number is sent as given, with a fixed page size of 10. The response is parsed
        // into a BasePagingBean of HomeRecycleViewBean.
        RxHttp.postForm("/index/Painting/getHotPaintingList")
                .add("page", page)
                .add("limit", 10)
                .asResponseBasePagingBean(HomeRecycleViewBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(this::onHotSuccess, this::onHotError);
    }

    private void onHotSuccess(BasePagingBean baseBean) throws Throwable {
        getProxy().showPaging(baseBean);
    }

    private void onHotError(Throwable throwable) throws Throwable {
        // The error itself is dropped; the view only learns that loading failed by receiving null.
        getProxy().showPaging(null);
    }

    @Override
    public void loadPaintings() {
        RxHttp.postForm("/index/Painting/getPaintingList")
                .asResponseList(HomeRecycleViewBean.class)
                .to(RxLife.toMain(getProxy().getLifecycleOwner()))
                .subscribe(this::onListSuccess, this::onListError);
    }

    private void onListSuccess(List<HomeRecycleViewBean> baseBean) throws Throwable {
        getProxy().showHomeList(baseBean);
    }

    private void onListError(Throwable throwable) throws Throwable {
        // As with the hot list, a failure is passed on only as a null list.
        getProxy().showHomeList(null);
    }

}
