/*
 * The presenter loads the centre data, both carousels, and the discount, higher-price and upgrade
 * offers into the view. Orders and upgrades each have a WeChat and an Alipay call, with success
 * reported through onOrderPaySuccess or onUpgradeSuccess. One-click login and member-info loading
 * complete the presenter.
 */
package contract

import com.elvivan.module.common.bean.CarouselTextBean
import com.elvivan.module.common.bean.CarouselTextImageBean
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import mvp.presenter.BaseView

/** The VIP centre and its presenter. */
interface MembershipContract {

    interface View : BaseView {
        fun showVipCenter(bean: VipCenterBean)
        fun showCarouselText(list: List<CarouselTextBean>)
        fun showCarouselImages(list: List<CarouselTextImageBean>)

        /** null: no discount for this user. */
        fun showVipDiscount(bean: VIPDiscountInfoBean?)

        /** null: no higher package to offer. */
        fun showHighPrice(bean: HighPriceBean?)

        /** null: no upgrade offer. */
        fun showUpgradePopup(bean: MemberUpgradePopupBean?)
        fun onOrderPaySuccess()
        fun onUpgradeSuccess()
        fun onSwitchConfigLoaded()

        /** The user's member state came back from the server and is stored. */
        fun onMemberInfoLoaded()
    }

    interface Presenter {
        fun loadVipCenter()
        fun loadCarouselText()
        fun loadVipDiscount(type: Int)
        /**
         * Both order calls take the goods id, an equity code id that may be null, and a type
         * string, in the same order.
         */
        fun createWechatOrder(goodsId: Long, equityCodeId: Long?, type: String)
        fun createAlipayOrder(goodsId: Long, equityCodeId: Long?, type: String)
        fun loadHighPrice(goodsId: Long)
        fun loadUpgradePopup(type: Int)
        /**
         * Upgrades are keyed by memberUpgradeId rather than goods id, with one call per payment
         * channel.
         */
        fun upgradeWithWechat(memberUpgradeId: Long)
        fun upgradeWithAlipay(memberUpgradeId: Long)
        fun loadCarouselImages()
        fun oneClickLogin(token: String?)
        fun loadMemberInfo()
    }
}
