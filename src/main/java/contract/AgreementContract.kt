/*
 * Each presenter call loads one of the four texts, and the view receives whichever one loaded
 * through showRichText.
 */
package contract

import com.elvivan.module.common.bean.RichTextBean
import mvp.presenter.BaseView

/**
 * The agreement text screen and the four texts its presenter loads.
 */
interface AgreementContract {
    interface View : BaseView {
        fun showRichText(richTextBean: RichTextBean)
    }

    interface Presenter {
        fun loadUserAgreement()

        fun loadPrivacyPolicy()

        fun loadAutoRenewAgreement()

        fun loadVipUseAgreement()
    }
}
