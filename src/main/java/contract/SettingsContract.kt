/*
 * The presenter checks the app version and cancels the account. Results come back through
 * showVersion and showCancelSuccess, defaults that forward to the screen's own callbacks.
 */
package contract

import com.elvivan.module.common.bean.AppVersionBean
import mvp.presenter.BaseView

/** Settings: its screen (SetUpActivity) and presenter. */
interface SettingsContract {
    interface SettingsView : BaseView {
        fun showAppVersion(appVersionBean: AppVersionBean)
        fun onLogoffSuccess()

        // The presenter's names for the same callbacks.
        fun showVersion(appVersionBean: AppVersionBean) = showAppVersion(appVersionBean)
        fun showCancelSuccess() = onLogoffSuccess()
    }

    interface Presenter {
        fun checkVersion()
        fun cancelAccount()
    }
}
