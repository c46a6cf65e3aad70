/*
 * Drives the membership screen: each public method sends one RxHttp request tied to the view's
 * lifecycle through life(proxy.scopeProvider()), and hands the parsed result or an error text back
 * through proxy. Order and upgrade calls have a second stage. The server returns WeChat or Alipay
 * payment data, which startWechatPay or startAlipayPay passes to PayLauncher, and a boolean flag
 * picks onUpgradeSuccess or onOrderPaySuccess. Login stores the user in AppPreferences and then
 * fetches the switch config. Every request that opens the loading dialog closes it on both
 * outcomes; for login, the success path closes it only when the switch config request ends.
 */
package com.elvivan.module.common.mine.presenter

import com.blankj.utilcode.util.ActivityUtils
import com.elvivan.module.common.bean.AlipayOrderInfoBean
import com.elvivan.module.common.bean.CarouselTextBean
import com.elvivan.module.common.bean.CarouselTextImageBean
import com.elvivan.module.common.bean.HighPriceBean
import com.elvivan.module.common.bean.MemberUpgradePopupBean
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.bean.VIPDiscountInfoBean
import com.elvivan.module.common.bean.VipCenterBean
import com.elvivan.module.common.bean.WechatOrderInfoBean
import com.elvivan.module.common.bean.WechatPayBean
import com.elvivan.module.common.util.AppPreferences
import com.rxjava.rxlife.life
import contract.MembershipContract
import javax.inject.Inject
import launcher.PayLauncher
import me.charity.alipay.pay.AlipayPayInfo
import me.charity.alipay.pay.AlipayPayer
import me.charity.core.net.ApiErrors
import callback.SimpleCallback
import wechat.WechatPayRequest
import wechat.WechatPayer
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse

class MembershipPresenter @Inject constructor() : BasePresenter<MembershipContract.View>(), MembershipContract.Presenter {

    override fun loadVipCenter() {
        // This GET is parsed with asClass straight into VipCenterBean, not through the asResponse
        // call used by the POST requests. It shows no loading dialog, but errors still reach the
        // view as a message.
        RxHttp.get("/index/goods/getSVipPackageAndPeriod")
            .asClass(VipCenterBean::class.java)
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.showVipCenter(bean)
            }, { e ->
                proxy.showError(ApiErrors.getErrorMsg(e))
            })
    }

    override fun loadCarouselText() {
        // Failures are ignored. The view gets no callback and no error text.
        RxHttp.get("/index/memberconfig/getMembertext")
            .asList(CarouselTextBean::class.java)
            .life(proxy.scopeProvider())
            .subscribe({ list ->
                proxy.showCarouselText(list)
            }, { _ -> })
    }

    override fun loadVipDiscount(type: Int) {
        proxy.showLoading("请稍后")
        RxHttp.postForm("/index/memberconfig/getUserCode")
            .add("type", type)
            .asResponse<VIPDiscountInfoBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                // On failure the view receives null instead of an error message, so
                // showVipDiscount has to accept null as the failed case.
                proxy.showVipDiscount(bean)
            }, { _ ->
                proxy.hideLoading()
                proxy.showVipDiscount(null)
            })
    }

    override fun createWechatOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        proxy.showLoading("支付中")
        // equityCodeId is nullable and is sent under equity_code_id as given. goodsId and type
        // identify what is bought.
        RxHttp.postForm("/index/order/wxpay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<WechatOrderInfoBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                // The false flag routes a paid result to onOrderPaySuccess. A null wxpay is caught
                // inside startWechatPay.
                startWechatPay(false, bean.wxpay)
            }, { e ->
                proxy.hideLoading()
                proxy.showError(ApiErrors.getErrorMsg(e))
            })
    }

    override fun createAlipayOrder(goodsId: Long, equityCodeId: Long?, type: String) {
        proxy.showLoading("支付中")
        RxHttp.postForm("/index/order/alipay")
            .add("goodsId", goodsId)
            .add("equity_code_id", equityCodeId)
            .add("type", type)
            .asResponse<AlipayOrderInfoBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                // As with WeChat, false means a plain order. The alipay string is checked for null
                // or empty in startAlipayPay.
                startAlipayPay(false, bean.alipay)
            }, { e ->
                proxy.hideLoading()
                proxy.showError(ApiErrors.getErrorMsg(e))
            })
    }

    override fun loadHighPrice(goodsId: Long) {
        proxy.showLoading("请稍后")
        RxHttp.postForm("/index/memberupgradethree/guideHighNew")
            .add("goods_id", goodsId)
            .asResponse<HighPriceBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                // As in loadVipDiscount, null stands for a failed load, and no error text is
                // shown.
                proxy.showHighPrice(bean)
            }, { _ ->
                proxy.hideLoading()
                proxy.showHighPrice(null)
            })
    }

    override fun loadUpgradePopup(type: Int) {
        proxy.showLoading("请稍后")
        RxHttp.postForm("/index/memberupgradethree/getUserCoupon")
            .add("type", type)
            .asResponse<MemberUpgradePopupBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                // showUpgradePopup also gets null on any failure, with no message.
                proxy.showUpgradePopup(bean)
            }, { _ ->
                proxy.hideLoading()
                proxy.showUpgradePopup(null)
            })
    }

    override fun upgradeWithWechat(memberUpgradeId: Long) {
        proxy.showLoading("支付中")
        // Same flow as createWechatOrder, but only the upgrade id is sent. The true flag makes a
        // paid result call onUpgradeSuccess.
        RxHttp.postForm("/index/Order/wxpayupgrade")
            .add("upgrade", memberUpgradeId)
            .asResponse<WechatOrderInfoBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                startWechatPay(true, bean.wxpay)
            }, { e ->
                proxy.hideLoading()
                proxy.showError(ApiErrors.getErrorMsg(e))
            })
    }

    override fun upgradeWithAlipay(memberUpgradeId: Long) {
        proxy.showLoading("支付中")
        RxHttp.postForm("/index/Order/alipayupgrade")
            .add("upgrade", memberUpgradeId)
            .asResponse<AlipayOrderInfoBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                // The true flag routes a paid Alipay result to onUpgradeSuccess.
                startAlipayPay(true, bean.alipay)
            }, { e ->
                proxy.hideLoading()
                proxy.showError(ApiErrors.getErrorMsg(e))
            })
    }

    override fun loadCarouselImages() {
        // Like loadCarouselText, errors are dropped without telling the view.
        RxHttp.get("/index/memberconfig/getMemberimg")
            .asList(CarouselTextImageBean::class.java)
            .life(proxy.scopeProvider())
            .subscribe({ list ->
                proxy.showCarouselImages(list)
            }, { _ -> })
    }

    override fun oneClickLogin(token: String?) {
        proxy.showLoading("请稍后")
        // The login token and the stored device code are sent together. A null token is passed to
        // add as it is.
        RxHttp.postForm("/index/login/oneClickLogin")
            .add("logintoken", token)
            .add("tourist_device", AppPreferences.deviceCode)
            .asResponse<UserInfoBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                AppPreferences.apply {
                    // The user is saved first, then resetOnUserChange runs with the new id. Both
                    // finish before loadSwitchConfig starts.
                    setLoginUser(true, bean)
                    resetOnUserChange(bean.id)
                }
                // The loading dialog stays open until the switch config has been fetched
                loadSwitchConfig()
            }, { e ->
                proxy.hideLoading()
                // Only this failure path hides the dialog here, because loadSwitchConfig is never
                // reached.
                proxy.showError(ApiErrors.getErrorMsg(e))
            })
    }

    /** The user's member state from the server, stored before the view hears of it. */
    override fun loadMemberInfo() {
        // No loading dialog is shown. onMemberInfoLoaded carries no data; the bean only goes to
        // AppPreferences.applyUserInfo.
        RxHttp.get("/index/member/getMemberSpecial")
            .asResponse<UserInfoBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                AppPreferences.applyUserInfo(true, bean)
                proxy.onMemberInfoLoaded()
            }, { e ->
                proxy.showError(ApiErrors.getErrorMsg(e))
            })
    }

    /**
     * Called only from the oneClickLogin success path, and closes the dialog that method opened.
     */
    private fun loadSwitchConfig() {
        RxHttp.get("/index/face/qyAdvSwitch")
            .asResponse<SwitchConfigBean>()
            .life(proxy.scopeProvider())
            .subscribe({ bean ->
                proxy.hideLoading()
                AppPreferences.applySwitchConfig(bean)
                proxy.onSwitchConfigLoaded()
            }, { _ ->
                proxy.hideLoading()
                // A failed fetch still stores a config, passing null, and still calls
                // onSwitchConfigLoaded. So the login flow reaches the view whether or not this
                // request succeeds.
                AppPreferences.applySwitchConfig(null)
                proxy.onSwitchConfigLoaded()
            })
    }

    private fun startWechatPay(isMemberUpgrade: Boolean, bean: WechatPayBean?) {
        // A response without wxpay data shows a generic error and no payment starts.
        if (bean == null) {
            proxy.showError("订单信息异常，请稍后再试")
            return
        }

        // Each field is copied unchanged from the server's payment data. The package value goes
        // into wxPackage because package is a Kotlin keyword.
        val request = WechatPayRequest().apply {
            sign = bean.sign
            timestamp = bean.timestamp
            partnerid = bean.partnerid
            wxPackage = bean.wxPackage
            appid = bean.appid
            noncestr = bean.noncestr
            prepayid = bean.prepayid
        }
        // WechatPayer is passed as an object, while the Alipay path builds a new AlipayPayer. The
        // activity used is whatever ActivityUtils reports as on top when the order response
        // arrives.
        PayLauncher.start(WechatPayer, ActivityUtils.getTopActivity(), request, object : SimpleCallback {
            override fun onSuccess() {
                if (isMemberUpgrade) {
                    proxy.onUpgradeSuccess()
                } else {
                    proxy.onOrderPaySuccess()
                }
            }

            // errorCode is not used. A null message falls back to a fixed failure text.
            override fun onFailed(errorCode: Int, errorMessage: String?) {
                proxy.showError(errorMessage ?: "支付失败")
            }
        })
    }

    private fun startAlipayPay(isMemberUpgrade: Boolean, orderInfo: String?) {
        // Unlike the WeChat check, this one also rejects an empty string, since the order string
        // is the only payload.
        if (orderInfo.isNullOrEmpty()) {
            proxy.showError("订单信息异常，请稍后再试")
            return
        }
        // After the check, orderInfo is smart-cast to a non-null String and wrapped in
        // AlipayPayInfo.
        PayLauncher.start(AlipayPayer(), ActivityUtils.getTopActivity(), AlipayPayInfo(orderInfo), object : SimpleCallback {
            override fun onSuccess() {
                if (isMemberUpgrade) {
                    proxy.onUpgradeSuccess()
                } else {
                    proxy.onOrderPaySuccess()
                }
            }

            override fun onFailed(errorCode: Int, errorMessage: String?) {
                // As on the WeChat path, only the message is shown, with a fixed fallback when it
                // is null.
                proxy.showError(errorMessage ?: "支付失败")
            }
        })
    }
}
