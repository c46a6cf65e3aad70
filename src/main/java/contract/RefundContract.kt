/*
 * One presenter call sends the refund form, with every field nullable. The view opens customer
 * service with the userData string it receives through submitCustomFields.
 */
package contract

import mvp.presenter.BaseView

/** A refund request for the trial auto-subscription. */
interface RefundContract {
    interface View : BaseView {
        fun openCustomerService(userData: String)

        /** The presenter's name for openCustomerService. */
        fun submitCustomFields(userData: String) = openCustomerService(userData)
    }

    interface Presenter {
        fun submitRefund(
            orderNo: String?, mobile: String?, refundReason: String?, screenshotList: List<String>?,
            serviceOrderNo: String?, orderPrice: String?, orderCreateTime: String?
        )
    }
}
