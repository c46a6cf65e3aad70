/*
 * Drives the home tab of MainActivity under Robolectric against the test server's seeded
 * paintings. Each test signs in, builds the activity and waits until the feed holds a first page
 * of ten items and the banner holds six entries. Scrolling then pulls a second page, and tapping
 * opens the painting or VIP screens. Pull-to-refresh is checked to restart paging and to reload
 * the banner only when enough time has passed. A rebinding helper checks, in both the banner pager
 * and the feed, that a late picture load cannot overwrite a recycled cell.
 */
package com.elvivan.aipaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.aipaint.entrance.activity.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.aipaint.home.HomeFragment;
import com.elvivan.aipaint.home.adapter.HomeHeaderViewPagerAdapter;
import com.elvivan.aipaint.home.adapter.HomeRecycleViewAdapter;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Paintings;
import testing.AppTests;

/** The home feed: the banner and the paged list of hot paintings, from the backend's seed paintings. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTests {
    private MainActivity main;
    private HomeRecycleViewAdapter feed;
    private Banner banner;

    @Before
    public void openHome() {
        signIn("13800000002");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = (HomeRecycleViewAdapter) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter();
        banner = main.findViewById(R.id.banner);
        // Both loads are asynchronous, so the test waits on the counts instead of idling for a
        // fixed time; otherwise later steps could see half-loaded data.
        await(() -> feed.getData().size() == 10 && banner.getRealCount() == 6);
    }

    /**
     * Scrolling 2000 pixels reaches the end of the ten loaded items, which fetches the next page;
     * the short idle lets that request start.
     */
    private void scrollDown() {
        ((RecyclerView) main.findViewById(R.id.recyclerView)).scrollBy(0, 2000);
        idle(100);
    }

    @Test
    public void feedPagesAndOpensPaintingsAndTheVipCentre() {
        scrollDown();
        // The second page adds four items, giving fourteen in all.
        await(() -> feed.getData().size() == 14);

        tapItem(main.findViewById(R.id.recyclerView), 1);
        Intent art = started("com.elvivan.module.common.home.activity.ArtActivity");
        assertEquals(0, art.getIntExtra("from", -1));
        assertEquals("星空小猫", ((HomeRecycleViewBean) art.getSerializableExtra("data")).name);

        tap(main, R.id.vip_image);
        Intent vip = started("com.elvivan.module.common.mine.activity.VIPCenterActivity");
        assertEquals("home", vip.getStringExtra("orderFrom"));
    }

    /**
     * Binds [cell] of [adapter] to a painting of unknown size whose picture is not loaded yet, then at once back to
     * the one at [position], whose picture shows from the cache; the first picture, arriving later, must not replace it.
     */
    private static void bindAgainBeforeThePictureArrives(BaseQuickAdapter<HomeRecycleViewBean, BaseViewHolder> adapter,
                                                         BaseViewHolder cell, int position, String picture) throws Exception {
        // The appended bean has an image URL and no size fields, so it sits at the last adapter
        // position for the rebind below.
        HomeRecycleViewBean unsized = new HomeRecycleViewBean();
        unsized.image = server.url() + picture;
        adapter.addData(unsized);
        // idle(0) runs the pending layout for the new item. Waiting for a drawable on this cell
        // makes sure it already shows its own picture before its height is taken as the baseline.
        idle(0);
        ImageView image = cell.getView(R.id.image);
        await(() -> image.getDrawable() != null);
        int height = image.getLayoutParams().height;
        // Adapter positions count header views before the data, so the new bean sits at
        // headerCount + size - 1; for example, with no headers and eleven items that is position
        // 10.
        adapter.onBindViewHolder(cell, adapter.getHeaderLayoutCount() + adapter.getData().size() - 1);
        // Binding straight back means the first bind's load is still in flight when the second
        // bind completes from the cache.
        adapter.onBindViewHolder(cell, position);
        Drawable shown = image.getDrawable();
        // The real sleep gives the server response time to arrive on another thread. Idling
        // afterwards delivers it on the main looper, where a stale load would replace the drawable
        // or change the height.
        Thread.sleep(500);
        idle(100);
        assertSame(shown, image.getDrawable());
        assertEquals(height, image.getLayoutParams().height);
    }

    @Test
    public void aCellBoundAgainKeepsItsNewPaintingsPicture() throws Exception {
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, which is how the test
        // reaches the banner page adapter and its first view holder.
        RecyclerView pages = (RecyclerView) ((ViewPager2) main.findViewById(R.id.viewPager)).getChildAt(0);
        BaseViewHolder page = (BaseViewHolder) pages.getChildViewHolder(pages.getChildAt(0));
        bindAgainBeforeThePictureArrives((HomeHeaderViewPagerAdapter) pages.getAdapter(), page, page.getBindingAdapterPosition(), "/art/654321_16x16.png");

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Bringing feed position 1 on screen makes findViewHolderForAdapterPosition return a bound
        // holder instead of null.
        list.scrollToPosition(1);
        idle(100);
        bindAgainBeforeThePictureArrives(feed, (BaseViewHolder) list.findViewHolderForAdapterPosition(1), 1, "/art/123456_16x16.png");
    }

    private void refreshWithANewHotPainting(SmartRefreshLayout refresh) {
        // Adds one hot painting with uid 0, so a banner reload would show seven entries instead of
        // six.
        server.area(Paintings.class).add(new HashMap<>(Map.of("uid", 0L, "is_hot", 1L, "name", "新作", "image", "/art/000000_8x8.png")));
        refresh.autoRefresh();
        // A refresh replaces the feed with a fresh first page of ten. The wait also requires the
        // header to return to RefreshState.None so that the next autoRefresh can start.
        await(() -> feed.getData().size() == 10 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void refreshReloadsTheBannerOnlyAfterFifteenMinutesAndPagingStartsOver() throws Exception {
        scrollDown();
        await(() -> feed.getData().size() == 14);
        HomeFragment home = fragment(main, HomeFragment.class);
        // lastRefreshTime is private to HomeFragment. Setting it fifteen minutes back by
        // reflection makes the next refresh due without waiting in real time.
        Field last = HomeFragment.class.getDeclaredField("lastRefreshTime");
        last.setAccessible(true);
        last.setLong(home, System.currentTimeMillis() - 15 * 60 * 1000);
        SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh);

        refreshWithANewHotPainting(refresh);
        await(() -> banner.getRealCount() == 7);
        // A refresh restarts paging, so the no-more-data state reached after the second page must
        // not remain set.
        assertFalse(home.isNoMoreData());

        // The first refresh set lastRefreshTime to now, so this refresh a moment later must leave
        // the banner at seven even though the server now holds eight hot paintings.
        refreshWithANewHotPainting(refresh);
        // The sleep and idle give any banner request a chance to finish before the test asserts
        // that none changed the count.
        Thread.sleep(300);
        idle(100);
        assertEquals(7, banner.getRealCount());
    }
}
