/*
 * The presenter checks, then uploads, a remark with screenshot paths, both nullable. The view
 * answers through default aliases that forward to its warning popup or its finish callback.
 */
package contract

import mvp.presenter.BaseView

/** Feedback to customer service. */
interface FeedbackContract {
    interface View2 : BaseView {
        fun showMessagePopup()
        fun onSubmitSuccess()

        // The presenter's names for the same callbacks.
        fun showContrabandWarning() = showMessagePopup()
        fun finishPage() = onSubmitSuccess()
    }

    interface Presenter {
        fun checkFeedback(remark: String?, screenshotList: List<String>?)
        fun uploadFeedback(remark: String?, screenshotList: List<String>?)
    }
}
