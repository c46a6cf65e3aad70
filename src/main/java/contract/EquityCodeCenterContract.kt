/*
 * The presenter redeems a code with an optional push channel and marks a shortcut used. The view
 * shows the returned equity info.
 */
package contract

import com.elvivan.module.common.bean.EquityInfoBean
import mvp.presenter.BaseView

/** Redeeming an equity code. */
interface EquityCodeCenterContract {
    interface EquityCodeCenterView : BaseView {
        fun showEquityInfo(equityInfoBean: EquityInfoBean)
    }

    interface Presenter {
        fun exchangeEquity(equityCode: String, pushChannel: String?)
        fun markShortcutUsed(shortCutId: String?)
    }
}
