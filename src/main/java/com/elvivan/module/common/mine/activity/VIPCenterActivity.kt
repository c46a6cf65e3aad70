/*
 * Builds the VIP centre from several presenter loads and reacts to the view callbacks the
 * presenter sends back. Purchases go through pay: for a tourist it stores the purchase in
 * pendingPay, starts one-key login, and onSwitchConfigLoaded runs it once the user is no longer a
 * tourist. A non-member who leaves goes through a one-time chain: showHighPrice, then
 * showVipDiscount, then the plain retain popup, each step asking for the next when its data is
 * missing or its popup is closed. A successful payment or upgrade reloads member info, and the
 * page closes once that shows membership.
 */
package com.elvivan.module.common.mine.activity

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.extensions.navigateFromActivity
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.common.bean.CarouselTextBean
import com.elvivan.module.common.bean.CarouselTextImageBean
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.databinding.ActivityVipCenterBinding
import com.elvivan.module.common.mine.adapter.CarouselImageAdapter
import com.elvivan.module.common.mine.adapter.CarouselTextBannerAdapter
import com.elvivan.module.common.mine.adapter.MemberPackageHorizontalAdapter
import com.elvivan.module.common.mine.adapter.MemberPackageVerticalAdapter
import com.elvivan.module.common.mine.presenter.MembershipPresenter
import com.elvivan.module.common.util.AppPreferences
import com.elvivan.module.common.util.OneKeyLoginHelper
import com.elvivan.module.common.widget.dialog.HighPriceGuideXPopup
import com.elvivan.module.common.widget.dialog.VIPCenterDiscountRetainXPopup
import com.elvivan.module.common.widget.dialog.VIPCenterMemberUpgradeXPopup
import com.elvivan.module.common.widget.dialog.VIPCenterRetainXPopup
import com.elvivan.module.common.bean.MemberUpgradeDetailsBean
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.rtmp.TXVodPlayer
import contract.MembershipContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.extensions.loadImage

/**
 * 会员中心：套餐、文字与图片轮播、微信（1）或支付宝（2）支付；离开时依次挽留（高价引导、优惠码、挽留弹框）；
 * 会员可升级；游客先一键登录。
 */
@AndroidEntryPoint
@Route(path = "/mine/VIPCenterActivity")
class VIPCenterActivity :
    Hilt_VIPCenterActivity<ActivityVipCenterBinding, MembershipContract.View, MembershipPresenter>(),
    MembershipContract.View {

    /** 打开会员中心的页面（home、art、make_art、mine），随订单上报 */
    @JvmField
    @Autowired(name = "orderFrom")
    var orderFrom: String? = null

    /**
     * Only one of the two adapters is shown, chosen by show_type in showVipCenter, but both get
     * click handlers in onCreate.
     */
    @Inject
    lateinit var memberPackageHorizontalAdapter: MemberPackageHorizontalAdapter

    @Inject
    lateinit var memberPackageVerticalAdapter: MemberPackageVerticalAdapter

    private val carouselImageAdapter = CarouselImageAdapter()
    /**
     * Set by showVipCenter; until then checkedPackage reads the horizontal adapter.
     */
    private var isVertical = false
    /**
     * 1 is WeChat and 2 is Alipay. It defaults to WeChat, and refreshPayType mirrors it in the two
     * pay rows.
     */
    private var payType = 1
    /**
     * Once true, back leaves at once, so the retain chain runs at most once per page.
     */
    private var isRetainShown = false

    /** 游客登录后继续的支付 */
    private var pendingPay: (() -> Unit)? = null
    /**
     * The last popup shown by showPayPopup, retain popups included; success callbacks dismiss it.
     */
    private var payPopup: BasePopupView? = null
    /**
     * Created only when a video URL is stored, otherwise null.
     */
    private var videoPlayer: TXVodPlayer? = null

    override fun useBindingRoot() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            setClickListeners(pageFinish, wxPayLayout, aliPayLayout, startPay, renewalDesc)
            carouselImageRecyclerView.layoutManager = LinearLayoutManager(this@VIPCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            carouselImageRecyclerView.adapter = carouselImageAdapter
            // The banner gets its adapter and interval here; showCarouselText fills it with data
            // later.
            carouselTextBanner.setAdapter(CarouselTextBannerAdapter()).setInterval(AppPreferences.vipCenterTipBannerInterval)
        }
        // Tapping a child view of a package marks that position as the checked package.
        memberPackageHorizontalAdapter.setOnItemChildClickListener { _, _, position -> memberPackageHorizontalAdapter.setCheckedPosition(position) }
        memberPackageVerticalAdapter.setOnItemChildClickListener { _, _, position -> memberPackageVerticalAdapter.setCheckedPosition(position) }
        // With no stored URL, no player is made and the video view never starts.
        AppPreferences.vipCenterVideoUrl?.let { url ->
            videoPlayer = TXVodPlayer(this)
            mBinding.videoPlayer.setTXVodPlayer(videoPlayer)
            mBinding.videoPlayer.setLoop(true)
            mBinding.videoPlayer.startPlay(url)
        }
        showFocusRecord()
        refreshPayType()
        // The three loads run independently and each answers through its own show callback, in any
        // order.
        presenter.loadVipCenter()
        presenter.loadCarouselText()
        presenter.loadCarouselImages()
        // A member is offered the upgrade once per session.
        if (AppPreferences.isMember && !AppPreferences.isRequestMemberUpgrade) {
            // Set before the request, so a failed request is not retried on a later visit.
            AppPreferences.isRequestMemberUpgrade = true
            presenter.loadUpgradePopup(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoPlayer.stopPlay()
    }

    private fun showFocusRecord() {
        mBinding.focusUserAvatar.loadImage(AppPreferences.userAvatar)
        mBinding.focusUserName.text = AppPreferences.userName
        mBinding.focusRecordTime.text = if (AppPreferences.isMember) "会员已开通" else "尚未开通会员"
    }

    private fun refreshPayType() {
        mBinding.wxPayLayout.isSelected = payType == 1
        mBinding.aliPayLayout.isSelected = payType == 2
    }

    /**
     * Reads whichever adapter showVipCenter attached; null when no package is checked.
     */
    private fun checkedPackage(): VIPPackageBean? =
        if (isVertical) memberPackageVerticalAdapter.getCheckedItem() else memberPackageHorizontalAdapter.getCheckedItem()

    override fun onClick(v: View) {
        mBinding.apply {
            when (v) {
                pageFinish -> onBackPressed()
                wxPayLayout -> payType = 1
                aliPayLayout -> payType = 2
                startPay -> {
                    val goods = checkedPackage()
                    // A purchase from the page's own button never carries an equity code, hence
                    // null.
                    if (goods == null) Toaster.show("请选择套餐") else pay(payType, goods.id, null)
                }
                renewalDesc -> navigateFromActivity(
                    "/app/entrance/UserAgreementActivity",
                    bundleOf("type" to 3, "goodsId" to checkedPackage()?.id?.toString())
                )
            }
        }
        // Runs after every click, so a tap on either pay row shows at once; other clicks just
        // redraw the same state.
        refreshPayType()
    }

    /** A tourist logs in first; the order is made once the login has gone through. */
    private fun pay(payType: Int, goodsId: Long, equityCodeId: Long?) {
        if (AppPreferences.isTourist) {
            // The lambda captures all three arguments, so after login the same purchase is
            // repeated, including any discount id.
            pendingPay = { pay(payType, goodsId, equityCodeId) }
            touristLogin()
            return
        }
        if (payType == 1) {
            // A null orderFrom is sent as an empty string.
            presenter.createWechatOrder(goodsId, equityCodeId, orderFrom.orEmpty())
        } else {
            presenter.createAlipayOrder(goodsId, equityCodeId, orderFrom.orEmpty())
        }
    }

    private fun touristLogin() {
        OneKeyLoginHelper.startLoginOrBindPage(this, true, object : OneKeyLoginHelper.OneKeyLoginResultListener {
            override fun onResult(code: Int, content: String?) {
                // 6000 is a token; any other code (no one-key login, cancelled, another number)
                // falls back to the SMS login page.
                if (code == 6000) {
                    JVerificationInterface.dismissLoginAuthActivity()
                    // pendingPay is kept for onSwitchConfigLoaded to run once the user is no
                    // longer a tourist.
                    presenter.oneClickLogin(content)
                } else {
                    // The purchase is dropped, so after an SMS login the user starts it again from
                    // this page.
                    pendingPay = null
                    navigateFromActivity("/app/entrance/LoginActivity", bundleOf("isFromUser" to true))
                }
            }

            override fun onAuthEvent(code: Int, content: String?) {
            }
        })
    }

    override fun onSwitchConfigLoaded() {
        showFocusRecord()
        // Taken and cleared before it runs, so the stored purchase runs at most once.
        val pay = pendingPay
        pendingPay = null
        // If the user is still a tourist, the purchase is dropped instead of leading back into
        // login.
        if (!AppPreferences.isTourist) pay?.invoke()
    }

    override fun onBackPressed() {
        // The first leave tries to keep the user: the high-price guide, then the discount, then
        // the plain retain popup.
        if (isRetainShown || AppPreferences.isMember) {
            super.onBackPressed()
            return
        }
        // Set before the requests, so pressing back again while they load leaves the page.
        isRetainShown = true
        val goods = checkedPackage()
        // With a checked package the chain starts at its high-price guide; with none it goes
        // straight to the discount step.
        if (goods != null) presenter.loadHighPrice(goods.id) else presenter.loadVipDiscount(1)
    }

    override fun showVipCenter(bean: VipCenterBean) {
        // Any value other than 2 gives the side-by-side layout.
        isVertical = bean.show_type == 2
        val adapter = if (isVertical) memberPackageVerticalAdapter else memberPackageHorizontalAdapter
        adapter.setList(bean.list)
        // The layout manager is set before the adapter, so the first layout pass already uses the
        // chosen direction.
        mBinding.packageRecyclerView.layoutManager = LinearLayoutManager(
            this, if (isVertical) LinearLayoutManager.VERTICAL else LinearLayoutManager.HORIZONTAL, false
        )
        mBinding.packageRecyclerView.adapter = adapter
        val position = if (isVertical) memberPackageVerticalAdapter.selectDefaultItem() else memberPackageHorizontalAdapter.selectDefaultItem()
        // -1 means no package was marked as default, and the list then stays at its start.
        if (position != -1) mBinding.packageRecyclerView.scrollToPosition(position)
        mBinding.renewalDesc.text = bean.period_text
    }

    override fun showCarouselText(list: List<CarouselTextBean>) {
        mBinding.carouselTextBanner.create(list)
    }

    override fun showCarouselImages(list: List<CarouselTextImageBean>) {
        carouselImageAdapter.setList(list)
        mBinding.carouselImageRecyclerView.start()
    }

    override fun showHighPrice(bean: HighPriceBean?) {
        // With no high-price offer the chain moves straight to the discount step.
        if (bean == null) {
            presenter.loadVipDiscount(1)
            return
        }
        showPayPopup(HighPriceGuideXPopup(this).apply {
            setHighPriceInfo(bean)
            onClose = { presenter.loadVipDiscount(1) }
            // Paying from the guide orders the offered goods_id without an equity code and does
            // not continue the chain.
            onPay = { payType -> pay(payType, bean.goods_id, null) }
        })
    }

    override fun showVipDiscount(bean: VIPDiscountInfoBean?) {
        // Last step: with no discount the plain retain popup shows, and leaving from it finishes
        // the page.
        if (bean == null) {
            showPayPopup(VIPCenterRetainXPopup(this).apply { onLeave = { finish() } })
            return
        }
        showPayPopup(VIPCenterDiscountRetainXPopup(this).apply {
            setDiscountInfo(bean)
            onClose = { finish() }
            // bean.id goes in as the equity code, so the order of bean.goods_id gets the discount.
            onPay = { payType -> pay(payType, bean.goods_id, bean.id) }
        })
    }

    override fun showUpgradePopup(bean: MemberUpgradePopupBean?) {
        // A null bean means there is no upgrade offer, and nothing shows.
        if (bean == null) return
        showPayPopup(VIPCenterMemberUpgradeXPopup(this).apply {
            setMemberUpgradeInfo(bean)
            setOnXPopupViewClickListener(object : VIPCenterMemberUpgradeXPopup.UpgradeClickListener {
                override fun onConfirm() {
                }

                override fun onPay(payType: Int, detailsBean: MemberUpgradeDetailsBean) {
                    // Pays the upgrade with the id of the detail the popup passes, by WeChat for 1
                    // and Alipay for anything else.
                    if (payType == 1) presenter.upgradeWithWechat(detailsBean.id) else presenter.upgradeWithAlipay(detailsBean.id)
                }
            })
        })
    }

    private fun showPayPopup(popup: BasePopupView) {
        // isDestroyOnDismiss frees each popup once it is dismissed, which is why every show builds
        // a new one; payPopup always points to the latest.
        payPopup = XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(popup).show()
    }

    override fun onOrderPaySuccess() {
        // payPopup is null when no popup was ever shown, and the dismiss is then skipped.
        payPopup?.dismiss()
        // Membership is reloaded rather than assumed, and onMemberInfoLoaded acts on the result.
        presenter.loadMemberInfo()
    }

    override fun onUpgradeSuccess() {
        payPopup?.dismiss()
        presenter.loadMemberInfo()
    }

    override fun onMemberInfoLoaded() {
        showFocusRecord()
        // Only a confirmed member closes the page; otherwise it stays open with the refreshed
        // header.
        if (AppPreferences.isMember) {
            Toaster.show("会员开通成功")
            finish()
        }
    }
}
