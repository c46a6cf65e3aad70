/*
 * The presenter sends a code and then signs in with mobile and code, both nullable. The view is
 * told when the code is sent, when sign-in starts, and whether it failed or succeeded.
 */
package contract

import mvp.presenter.BaseView

/**
 * Sign-in by mobile and SMS code (the login and bind-phone screens) and its presenter.
 */
interface LoginContract {
    interface View : BaseView {
        fun onSmsCodeSent()

        fun onLoginStart()

        /** The sign-in has failed; the form can be used again. */
        fun onLoginFinish()

        fun onLoginSuccess()
    }

    /** The login screen's name for the view. */
    interface LoginView : View

    interface Presenter {
        fun sendSmsCode(mobile: String?)

        fun login(mobile: String?, smsCode: String?)
    }
}
