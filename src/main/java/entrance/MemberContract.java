/*
 * The presenter loads shortcuts and member info and logs the login time. Only the first two answer
 * through view callbacks.
 */
package entrance;

import android.content.pm.ShortcutInfo;

import com.elvivan.module.common.bean.UserInfoBean;

import java.util.List;

import mvp.presenter.BaseView;

/** The main screen's member data: member info, the login-time log and the launcher shortcuts. */
public interface MemberContract {
    interface View extends BaseView {
        /** Null when the member info could not be loaded. */
        void onUserInfoLoaded(UserInfoBean userInfoBean);

        void onShortcutsUpdated(List<ShortcutInfo> shortcuts);
    }

    interface Presenter {
        void loadShortcuts();

        void loadMemberSpecial();

        void logLoginTime();
    }
}
