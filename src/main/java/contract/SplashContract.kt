/*
 * Only the view side is declared here; the presenter drives it. onAuthFinished passes no result,
 * which leaves the routing to whatever login state is stored.
 */
package contract

import mvp.presenter.BaseView

/**
 * The splash screen and its presenter: after consent the presenter readies the screen, signs the
 * user in (one-key token or SMS code), then hands over to the ad phase and home.
 */
interface SplashContract {
    interface SplashView : BaseView {
        /** Consent is given: the screen sets itself up and starts the one-key attempt. */
        fun onViewReady()

        /** A sign-in is under way: the SMS form hides behind the loading animation. */
        fun showLoginForm()

        /** The SMS form shows again. */
        fun showCodeForm()

        fun onSmsCodeRequested()

        /** A sign-in attempt has ended; the screen routes by the stored login state. */
        fun onAuthFinished()

        fun onAdPhaseReady()
    }
}
