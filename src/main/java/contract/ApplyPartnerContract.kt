/*
 * The presenter submits name, mobile and remark, all nullable. Success reaches the view through
 * showApplySuccess, which forwards to onSubmitSuccess.
 */
package contract

import mvp.presenter.BaseView

/** Applying as a partner. */
interface ApplyPartnerContract {
    interface ApplyPartnerView : BaseView {
        fun onSubmitSuccess()

        /** The presenter's name for onSubmitSuccess. */
        fun showApplySuccess() = onSubmitSuccess()
    }

    interface Presenter {
        fun applyPartner(name: String?, mobile: String?, remark: String?)
    }
}
