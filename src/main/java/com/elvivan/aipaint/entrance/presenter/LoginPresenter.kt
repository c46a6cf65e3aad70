/*
 * Drives login by phone number and SMS code. sendSmsCode requests a code and reports back through
 * onSmsCodeSent. login then posts the number, the code and the stored device code, saves the
 * returned user and chains into loadSwitchConfig, which ends the flow. The +86 prefix is added
 * here, so callers pass the bare local number.
 */
package com.elvivan.aipaint.entrance.presenter

import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPreferences
import com.rxjava.rxlife.lifeOnMain

import contract.LoginContract

import javax.inject.Inject

import me.charity.core.net.ApiErrors
import me.charity.core.net.ResponseParser

import mvp.presenter.BasePresenter

import rxhttp.wrapper.param.RxHttp

class LoginPresenter @Inject constructor() : BasePresenter<LoginContract.View>(), LoginContract.Presenter {

    /**
     * 点击验证码
     *
     * @param mobile
     */
    override fun sendSmsCode(mobile: String?) {
        // Blank input stops before any request and shows a prompt instead of a loading state.
        if (mobile.isNullOrEmpty()) {
            proxy.showMessage("请输入手机号")
            return
        }
        proxy.showLoading("请稍后")
        // The returned string is ignored, since only success or failure matters. The loading state
        // is hidden on both paths.
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asParser(ResponseParser<String>(String::class.java))
            .lifeOnMain(proxy.lifeScope())
            .subscribe(
            { s ->
                proxy.hideLoading()
                proxy.onSmsCodeSent()
            }) { e ->
            proxy.hideLoading()
            proxy.showMessage(
                ApiErrors.getErrorMsg(e)
            )
        }
    }

    /**
     * 登陆
     *
     * @param mobile
     * @param smsCode
     */
    override fun login(mobile: String?, smsCode: String?) {
        if (mobile.isNullOrEmpty()) {
            proxy.showMessage("请输入手机号")
            return
        }
        if (smsCode.isNullOrEmpty()) {
            proxy.showMessage("请输入验证码")
            return
        }
        // onLoginFinish is only called on failure below. On success the flow ends instead with
        // onLoginSuccess from loadSwitchConfig.
        proxy.onLoginStart()
        RxHttp.postForm("/index/login/login")
            .add("mobile", "+86$mobile")
            .add("code", smsCode)
            .add("tourist_device", AppPreferences.deviceCode)
            .asParser(ResponseParser<UserInfoBean>(UserInfoBean::class.java))
            .lifeOnMain(proxy.lifeScope())
            .subscribe(
            { userInfoBean ->
                AppPreferences.applyUserInfo(true, userInfoBean)
                AppPreferences.resetOnUserChange(userInfoBean.id)
                loadSwitchConfig()
            }) { e ->
            proxy.onLoginFinish()
            proxy.showMessage(
                ApiErrors.getErrorMsg(e)
            )
        }
    }


    /**
     * Login counts as successful whether or not this config call works. On failure a null config
     * is applied and onLoginSuccess is still called.
     */
    private fun loadSwitchConfig() {
        RxHttp.get("/index/face/qyAdvSwitch")
            .asParser(ResponseParser<SwitchConfigBean>(SwitchConfigBean::class.java))
            .lifeOnMain(proxy.lifeScope())
            .subscribe({ bean ->
            AppPreferences.applySwitchConfig(bean)
            proxy.onLoginSuccess()
        }, { e ->
            AppPreferences.applySwitchConfig(null)
            proxy.onLoginSuccess()
        })
    }
}
