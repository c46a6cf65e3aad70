/*
 * Each public method is one step the splash view asks for, and results come back as view callbacks
 * such as onAuthFinished, showCodeForm and onSmsCodeRequested. Both sign-in routes share signIn,
 * which adds the device code. On success, signIn writes the user to AppPreferences before telling
 * the view. Requests end with the view's life scope.
 */
package com.elvivan.aipaint.entrance.presenter

import android.app.Activity
import app.ui.extensions.navigateFromActivity
import com.elvivan.module.common.bean.SwitchConfigBean
import com.elvivan.module.common.bean.UserInfoBean
import com.elvivan.module.common.util.AppPreferences
import com.rxjava.rxlife.life
import contract.SplashContract
import javax.inject.Inject
import me.charity.core.net.ApiErrors
import me.charity.core.net.ResponseParser
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpBodyParam

/**
 * The splash screen after consent: signs the user in with the one-key token or an SMS code, then
 * hands over to the ad phase and home, or to the login screen when the one-key token is refused.
 * The mobile number is sent with "+86", as on the login screen.
 */
class SplashPresenter @Inject constructor() : BasePresenter<SplashContract.SplashView>() {

    fun proceed() {
        // The loading animation runs while the one-key attempt that onViewReady starts is open.
        proxy.showLoginForm()
        proxy.onViewReady()
    }

    /** The server's switches (ads, hot start, recording ...), read by the ad phase and later screens. */
    fun loadInitialData() {
        // A failed request stores null, dropping any earlier config, and the view is told nothing
        // either way.
        RxHttp.get("/index/face/qyAdvSwitch")
            .asParser(ResponseParser<SwitchConfigBean>(SwitchConfigBean::class.java))
            .life(proxy.lifeScope())
            .subscribe({ AppPreferences.applySwitchConfig(it) }, { AppPreferences.applySwitchConfig(null) })
    }

    fun loginWithToken(token: String?) {
        proxy.showLoginForm()
        // A refused token ends the attempt logged out, which leads to the login screen.
        signIn(
            RxHttp.postForm("/index/login/oneClickLogin").add("logintoken", token)
        ) { proxy.onAuthFinished() }
    }

    fun requestSmsCode(mobile: String?) {
        // Only this SMS step checks the number; loginWithSmsCode sends whatever it is given.
        if (mobile.isNullOrEmpty()) {
            proxy.showToast("请输入手机号")
            return
        }
        // No loading is shown here; success only tells the view, and the reply body is ignored.
        RxHttp.postForm("/index/login/get_captcha_v2")
            .add("mobile", "+86$mobile")
            .asParser(ResponseParser<String>(String::class.java))
            .life(proxy.lifeScope())
            .subscribe({ proxy.onSmsCodeRequested() }, { proxy.showToast(ApiErrors.getErrorMsg(it)) })
    }

    fun loginWithSmsCode(mobile: String, code: String) {
        proxy.showLoginForm()
        // A refused code keeps the user on the code form, with the server's message as a toast.
        signIn(
            RxHttp.postForm("/index/login/login").add("mobile", "+86$mobile").add("code", code)
        ) { proxy.showCodeForm() }
    }

    /** On success the user is stored and the screen routes on; on failure the server's message shows. */
    private fun signIn(request: RxHttpBodyParam, onFailure: () -> Unit) {
        // Both token sign-in and SMS sign-in carry the device code under "tourist_device".
        request.add("tourist_device", AppPreferences.deviceCode)
            .asParser(ResponseParser<UserInfoBean>(UserInfoBean::class.java))
            .life(proxy.lifeScope())
            .subscribe({ user ->
                AppPreferences.applyUserInfo(true, user)
                // The reset is keyed by the id that just signed in; it runs after the user is
                // stored and before the view is told.
                AppPreferences.resetOnUserChange(user.id)
                proxy.onAuthFinished()
            }, { e ->
                proxy.showToast(ApiErrors.getErrorMsg(e))
                // The toast shows before the caller's own failure step runs.
                onFailure()
            })
    }

    fun navigateHome() {
        proxy.onAdPhaseReady()
    }

    /**
     * The view's context must be an Activity, or the cast throws ClassCastException.
     */
    fun navigateLogin() {
        (proxy.getContext() as Activity).navigateFromActivity("/app/entrance/LoginActivity", withFinish = true)
    }
}
