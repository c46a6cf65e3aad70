/*
 * Checks how BaseMvpFragment.handleListResult merges pages into an adapter and tracks paging
 * state. In receive, ListFragment records the page number it asked for and then passes the
 * layout's refresh view, its adapter and the page to handleListResult. The test attaches a bare
 * presenter and adds the fragment to an activity. It then feeds in a first page, a last page while
 * loading more, a refresh, and a failed page.
 */
package me.charity.core.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.databinding.FragmentMyTeamListBinding;

import java.util.List;

import me.charity.core.base.mvp.BasePagingBean;
import mvp.presenter.BasePresenter;
import mvp.presenter.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpFragmentTest {
    public interface ListView extends BaseView {
    }

    public static class ListFragment extends BaseMvpFragment<FragmentMyTeamListBinding, ListView, BasePresenter<ListView>> implements ListView {
        /**
         * convert is left empty because the test checks only the adapter's data list, never its
         * rows.
         */
        final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
            }
        };

        /** What a list screen does when the page it asked for arrives. */
        void receive(int page, BasePagingBean<String> bean) {
            setPageNum(page);
            handleListResult(getBinding().smartRefreshLayout, adapter, bean);
        }
    }

    /**
     * The total is the item count; current and last are page numbers, so current equal to last
     * marks the final page, as the second receive shows.
     */
    private static BasePagingBean<String> page(int current, int last, String... items) {
        return new BasePagingBean<>(List.of(items), items.length, current, last);
    }

    @Test
    public void pagesReplaceAppendAndStepBack() {
        ARouter.init(RuntimeEnvironment.getApplication());
        ListFragment fragment = new ListFragment();
        MvpFragmentInjector.injectPresenter(fragment, new BasePresenter<>());
        Robolectric.buildActivity(AppCompatActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.receive(1, page(1, 2, "a", "b"));
        fragment.setLoadMore(true);
        // With load-more on, page 2 is appended after a and b. Because 2 is the last page,
        // no-more-data is set and load-more is cleared.
        fragment.receive(2, page(2, 2, "c"));
        assertEquals(List.of("a", "b", "c"), fragment.adapter.getData());
        assertTrue(fragment.isNoMoreData());
        assertFalse(fragment.isLoadMore());

        fragment.setLoadMore(true);
        // A first page replaces the list even though load-more was set, and because 1 is below 3,
        // more data is allowed again.
        fragment.receive(1, page(1, 3, "x"));
        assertEquals(List.of("x"), fragment.adapter.getData());
        assertFalse(fragment.isNoMoreData());
        assertFalse(fragment.isLoadMore());

        // A null page steps the page number back from 3 to 2 and leaves the list untouched.
        fragment.receive(3, null);
        assertEquals(2, fragment.getPageNum());
        assertEquals(List.of("x"), fragment.adapter.getData());
    }
}
