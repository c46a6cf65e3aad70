/*
 * Each of the presenter's three calls answers through one view callback: member info, a page of
 * works, or the deletion.
 */
package contract;

import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.elvivan.module.common.bean.UserInfoBean;

import me.charity.core.base.mvp.BasePagingBean;

import mvp.presenter.BaseView;

/** The mine page: the user's member info and their own paintings ("my works"). */
public interface MineContract {
    interface View extends BaseView {
        /** Null when the member info could not be loaded. */
        void onUserInfoLoaded(UserInfoBean userInfoBean);

        /** One page of the user's paintings; null when it could not be loaded. */
        void showMyWorks(BasePagingBean<HomeRecycleViewBean> bean);

        /**
         * Takes no argument, so the deleted ids are not passed back.
         */
        void onWorksDeleted();
    }

    interface Presenter {
        void loadMemberSpecial();

        /**
         * page selects which page of works showMyWorks receives.
         */
        void loadMyWorks(int page);

        /** ids: the checked paintings' ids joined by commas, as MyWorkAdapter.getCheckedIds gives them. */
        void deleteWorks(String ids);
    }
}
