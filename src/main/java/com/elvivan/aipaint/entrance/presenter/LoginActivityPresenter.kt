/*
 * Drives SMS sign-in for a LoginContract.View: sendSmsCode asks for a code, and login posts the
 * number and code. A successful login then fetches the switch config before telling the view.
 * Through lifeOnMain, results arrive on the main thread and are dropped once the view's life scope
 * ends. User info and config are written to AppPreferences, which later screens read.
 */
package com.elvivan.aipaint.entrance.presenter

import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPreferences
import com.rxjava.rxlife.lifeOnMain
import contract.LoginContract
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.charity.core.net.ApiErrors
import me.charity.core.net.ResponseParser
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp

/**
 * typeOf<T>().javaType is an experimental stdlib API, so the opt-in is needed to build the parser
 * types.
 */
@OptIn(ExperimentalStdlibApi::class)
class LoginActivityPresenter @Inject constructor() : BasePresenter<LoginContract.View>(), LoginContract.Presenter {

    /**
     * A null or empty number stops here with a toast and no request.
     */
    override fun sendSmsCode(mobile: String?) {
        if (mobile.isNullOrEmpty()) {
            proxy.showToast("请输入手机号")
            return
        }
        // The loading shown here is hidden on both the success branch and the error branch.
        proxy.showLoading("请稍后")
        // The +86 prefix is added here, so the field is expected to hold the number without a
        // country code.
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asParser<String>(ResponseParser<String>(typeOf<String>().javaType))
            .lifeOnMain(proxy.getLifeScope())
            .subscribe(
                { result ->
                    proxy.hideLoading()
                    // The returned body is not used; only a successful response counts.
                    proxy.onSmsCodeSent()
                },
                { e ->
                    proxy.hideLoading()
                    proxy.showToast(ApiErrors.getErrorMsg(e))
                }
            )
    }

    override fun login(mobile: String?, smsCode: String?) {
        if (mobile.isNullOrEmpty()) {
            proxy.showToast("请输入手机号")
            return
        }

        // The number is checked first, so with both fields empty only the number prompt shows.
        if (smsCode.isNullOrEmpty()) {
            proxy.showToast("请输入验证码")
            return
        }

        // onLoginSuccess is reported only after the switch config request ends, not when the login
        // response arrives.
        proxy.onLoginStart()
        // For example, a typed "12345678901" is posted as "+8612345678901"; the code goes as
        // typed.
        RxHttp.postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", smsCode)
            .asParser<UserInfoBean>(ResponseParser<UserInfoBean>(typeOf<UserInfoBean>().javaType))
            .lifeOnMain(proxy.getLifeScope())
            .subscribe(
                { bean ->
                    AppPreferences.applyUserInfo(true, bean)
                    // Runs after the new user info is stored, keyed by the id of the account that
                    // just logged in.
                    AppPreferences.resetOnUserChange(bean.id)
                    // The view stays in its started state through this second request;
                    // onLoginFinish is called only on the error branch of login.
                    fetchSwitchConfig()
                },
                { e ->
                    proxy.onLoginFinish()
                    // On failure the view is told the login ended and then shown the error;
                    // nothing is stored.
                    proxy.showToast(ApiErrors.getErrorMsg(e) )
                }
            )
    }

    /**
     * 接口地址: /index/face/qyAdvSwitch
     */
    private fun fetchSwitchConfig() {
        // Hits the same switch endpoint SplashPresenter loads at start and parses the reply into
        // SwitchConfigBean; the request takes no input.
        RxHttp.get("/index/face/qyAdvSwitch")
            .asParser<SwitchConfigBean>(ResponseParser<SwitchConfigBean>(typeOf<SwitchConfigBean>().javaType))
            .lifeOnMain(proxy.getLifeScope())
            .subscribe(
                { bean ->
                    AppPreferences.applySwitchConfig(bean)
                    // The config is stored before onLoginSuccess, so a screen opened from that
                    // callback reads the new config.
                    proxy.onLoginSuccess()
                },
                {
                    // A failed config request still completes login; null is stored in place of
                    // any earlier config.
                    AppPreferences.applySwitchConfig(null)
                    proxy.onLoginSuccess()
                }
            )
    }
}
