/*
 * The presenter loads the banner paintings and a numbered page of hot paintings. Each answers
 * through its own view callback, showHomeList or showPaging.
 */
package home;

import com.elvivan.module.common.bean.HomeRecycleViewBean;

import java.util.List;

import me.charity.core.base.mvp.BasePagingBean;

import mvp.presenter.BaseView;

/** The home feed: the banner's paintings and the paged list of hot paintings. */
public interface HomeContract {
    interface View extends BaseView {
        /** The banner's paintings; null when they could not be loaded. */
        void showHomeList(List<HomeRecycleViewBean> list);

        /** One page of hot paintings; null when it could not be loaded. */
        void showPaging(BasePagingBean bean);
    }

    interface Presenter {
        /**
         * page selects which page of hot paintings showPaging receives.
         */
        void loadHotPaintings(int page);

        void loadPaintings();
    }
}
