/*
 * The presenter pushes hint text, the tips and style lists, the reference image's two URLs, unlock
 * popups, user info and free-count data into this view.
 */
package contract;

import com.elvivan.module.common.bean.FreeNumberBean;
import com.elvivan.module.common.bean.StyleBean;
import com.elvivan.module.common.bean.TipsBean;
import com.elvivan.module.common.bean.UnLockPopWindowBean;
import com.elvivan.module.common.bean.UserInfoBean;

import java.util.List;

import mvp.presenter.BaseView;

/** The compose screen (MakeArtActivity) as its presenter, the common home HomePresenter, sees it. */
public interface MakeArtContract {
    interface IView extends BaseView {
        void showHintText(String hintText);

        void showTipsList(List<TipsBean> list);

        void showStyleList(List<StyleBean> list);

        void showReferenceImage(String referenceUrl, String previewUrl);

        void showUnlockPopWindow(UnLockPopWindowBean unLockPopWindowBean, int tag);

        void onUserInfoLoaded(UserInfoBean userInfoBean);

        void onFreeNumberLoaded(FreeNumberBean bean);

        /**
         * The only member here that returns a value to its caller instead of taking data.
         */
        boolean isStatusBarEnabled();
    }
}
