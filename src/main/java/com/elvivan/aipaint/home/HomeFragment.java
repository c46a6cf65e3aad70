/*
 * Shows the community home page: a two-column staggered grid of paintings under a header that
 * holds a gallery banner and a second pager that follows it. The presenter feeds the grid page by
 * page through showPaging and feeds the banner through showHomeList. Page 1 comes from
 * pull-to-refresh, which also reloads the banner when it is empty or 15 minutes have passed. Later
 * pages are requested from the scroll listener. A click on either list records a tracking event
 * with the photo id and opens the art detail screen.
 */
package com.elvivan.aipaint.home;

import static me.charity.core.extensions.DensityKt.getPxFromInt;
import static app.ui.extensions.RouteNavigationKt.navigateFromFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.elvivan.aipaint.R;
import com.elvivan.aipaint.databinding.FragmentHomeBinding;
import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.elvivan.aipaint.home.adapter.HomeHeaderViewPagerAdapter;
import com.elvivan.aipaint.home.adapter.HomeRecycleViewAdapter;
import com.elvivan.aipaint.home.adapter.HomeViewPagerAdapter;
import com.elvivan.aipaint.home.presenter.HomePresenter;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.util.HomeFragmentTrackUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import dagger.hilt.android.AndroidEntryPoint;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import home.HomeContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.charity.core.aop.SingleClick;
import me.charity.core.base.fragment.BaseMvpFragment;
import me.charity.core.base.mvp.BasePagingBean;
import me.charity.core.extensions.ContextResourcesKt;
import me.charity.core.frame.decoration.GridSpaceItemDecoration;

@Route(path = "/app/home/HomeFragment")
@AndroidEntryPoint
public class HomeFragment extends BaseHiltFragment<FragmentHomeBinding, HomeContract.View, HomePresenter> implements HomeContract.View {
    private HomeRecycleViewAdapter recycleAdapter;

    private HomeViewPagerAdapter bannerAdapter;
    private Banner banner;
    /**
     * Set when a banner reload is requested. It starts at 0, so the first refresh always reloads
     * the banner.
     */
    private long lastRefreshTime;
    /**
     * 15 * 60 * 1000 = 900000 ms is the minimum gap between banner reloads during pull-to-refresh.
     */
    private static final int REFRESH_INTERVAL_MS = 15 * 60 * 1000; // 15分钟

    /**
     * A null bean is ignored. Otherwise the bean goes to the art route in the bundle under "data",
     * with "from" set to 0.
     */
    private void openArtDetail(HomeRecycleViewBean bean) {
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putInt("from", 0);
        navigateFromFragment(this,"/art/ArtActivity", bundle,false);
    }

    private HomeHeaderViewPagerAdapter headerAdapter;
    private ViewPager2 headerPager;

    private void setupBanner() {
        // The header and footer are added to recycleAdapter here, so initViews must create the
        // adapter before calling this method.
        View headerView = getLayoutInflater().inflate(R.layout.home_page_recyclerview_header,null,false);
        recycleAdapter.addHeaderView(headerView);

        // The footer is an empty view of dp_90 height, which leaves blank space below the last
        // row.
        View footerView = new View(getContext());
        int height = ContextResourcesKt.getContextDimensionPixelSize(getContext(), me.charity.core.R.dimen.dp_90);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
        ));
        recycleAdapter.addFooterView(footerView);

        headerPager = headerView.findViewById(R.id.viewPager);
        headerAdapter = new HomeHeaderViewPagerAdapter();
        headerPager.setAdapter(headerAdapter);
        headerPager.setOffscreenPageLimit(3);

        bannerAdapter = new HomeViewPagerAdapter(new ArrayList<>());
        banner = headerView.findViewById(R.id.banner);
        banner.setAdapter(bannerAdapter);
        banner.getViewPager2().setOffscreenPageLimit(3);
        int px = getPxFromInt(ContextResourcesKt.getFragmentDimensionPixelSize(this, me.charity.core.R.dimen.dp_49));
        banner.setBannerGalleryEffect(px, 12, 0.8f);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Banner items are cast to HomeRecycleViewBean, so the banner may only hold lists
                // passed in through showHomeList.
                trackPhotoClick(((HomeRecycleViewBean) data).id);
                openArtDetail(((HomeRecycleViewBean) data));
            }
        });

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                 // Keeps the header pager on the same index as the banner while the banner
                 // scrolls.
                 scrollBannerTo(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Ties the banner to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);


    }

    @Override
    public void onFragmentVisible() {
        // initViews already tracks the first show. So the first visible call only sets loaded, and
        // later calls track each return to the page.
        if (loaded){
            HomeFragmentTrackUtil.switchPage("community");
            HomeFragmentTrackUtil.trackCommunityShow();
        }
        loaded = true;
        // Reloads the banner when it is still empty, for example when an earlier load returned
        // nothing.
        if(banner.getAdapter().getItemCount() == 0){
            refreshBannerData();
        }
    }

    @Override
    public void initViews() {
        HomeFragmentTrackUtil.attachActivity((MainActivity) requireActivity());
        HomeFragmentTrackUtil.trackCommunityShow();
        setClickListeners(getBinding().vipImage);
        recycleAdapter = new HomeRecycleViewAdapter();
        getBinding().recyclerView.setAdapter(recycleAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.addItemDecoration(new GridSpaceItemDecoration(getContext(),me.charity.core.R.dimen.dp_12));

        setupBanner();


        recycleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HomeRecycleViewBean bean = recycleAdapter.getItem(position);
                trackPhotoClick(bean.id);
                openArtDetail(bean);
            }
        });
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.d("newState:" + newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] lastVisiblePositions = new int[2];
                layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                int pos1 = lastVisiblePositions[0];
                int count = recycleAdapter.getData().size();
                // Loads the next page when scrolling down with the first column's last visible
                // position within 5 of the loaded count, or on any single scroll step over 100 px.
                // Example: with 20 items loaded, last visible position 15 and dy 10, 15 >= 15
                // starts a load.
                if ((dy > 0 && pos1 >= count - 5) || dy > 100) {
                    // These flags stop repeat requests while a page is in flight or after the last
                    // page has arrived.
                    if (isLoadMore() || isNoMoreData()) return;//正在加载,或者没有更多了
                    LogUtils.d("onScrolled  x:" + dx + " dy:" + dy + " position1:" + lastVisiblePositions[0] + " pos2:" + lastVisiblePositions[1]);
                    setLoadMore(true);
                    setPageNum(getPageNum() + 1);
                    mPresenter.loadHotPaintings(getPageNum());
                }
            }
        });
        setupRefreshLoadMore(getBinding().smartRefresh, new BaseMvpFragment.PagingCallback() {
            @Override
            public void loadPage(int pageNum) {
                // Page 1 is the pull-to-refresh case. Example: with a filled banner, a last
                // refresh 10 minutes ago skips the banner reload, while one 16 minutes ago reloads
                // it.
                if(pageNum == 1) {
                    // 检查是否需要刷新数据:15分钟内不刷新,banner数量为0则刷新
                    if (System.currentTimeMillis() - lastRefreshTime >= REFRESH_INTERVAL_MS || banner.getAdapter().getItemCount() == 0) {
                        // 调用刷新Banner数据
                        refreshBannerData();
                    }
                }
                mPresenter.loadHotPaintings(pageNum);
            }
        });
        getBinding().smartRefresh.autoRefresh();
    }

    private void refreshBannerData() {
        // The time is stamped when the request starts, not when the data arrives.
        lastRefreshTime = System.currentTimeMillis();
        mPresenter.loadPaintings();
    }

    @Override
    public void showHomeList(List<HomeRecycleViewBean> list) {
        if (list == null)
            return;
        // The banner is emptied at once and refilled 500 ms later on the main thread. The header
        // pager gets the same list and moves to its last index; for 3 items that is index 2.
        bannerAdapter.setDatas(null);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerAdapter.setDatas(list);
                headerAdapter.setList(list);
                scrollBannerTo(list.size()-1);
            }
        }, 500);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the VIP image is registered in initViews. It opens the VIP center tagged with
        // orderFrom "home".
        if (view.getId() == R.id.vip_image) {//去会员中心
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "home");
            navigateFromFragment(this,"/mine/VIPCenterActivity", bundle,false);
        }
    }



    /**
     * Replaces the node's params with a single entry, so id 42 becomes community_photo_id = "42".
     */
    private static void addPhotoIdParam(long currentId, CustomTrackNode rootNode) { //给埋点添加参数
        HashMap<String, String> params = new HashMap<>();
        params.put("community_photo_id", String.valueOf(currentId)); // 将 id 转换为字符串
        rootNode.setParamsMap(params);
    }

    private void trackPhotoClick(long id) {
// 埋点
        Tracker.updateTrackNode(this, CustomTrackNode.class, rootNode -> addPhotoIdParam(id, rootNode));
        HomeFragmentTrackUtil.switchPage("community");
        HomeFragmentTrackUtil.trackEvent("community_photo_click");
    }


    private void scrollBannerTo(int position) {

        // Passing false moves the page without animation, so the header pager follows the banner's
        // scrolling frame by frame.
        headerPager.setCurrentItem(position, false);
    }

    /**
     * Stays false until the first onFragmentVisible call.
     */
    private boolean loaded = false;

    @Override
    public void showPaging(BasePagingBean bean) {
        // Hands each page from the presenter to the base paging handler, together with the refresh
        // layout and the grid adapter.
        handleListResult(getBinding().smartRefresh, recycleAdapter, bean);
    }
}
