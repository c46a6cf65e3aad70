/*
 * Fetches the agreement texts shown by RichTextActivity. Each of the four loaders sends a GET to
 * its own article endpoint and parses the reply into a RichTextBean. The result is handed to the
 * view's showRichText, while any failure is turned into text by ApiErrors and shown with
 * showMessage. The loaders show no loading state and share no state, so they can be called in any
 * order.
 */
package com.elvivan.aipaint.entrance.presenter

import com.elvivan.module.common.bean.RichTextBean
import com.rxjava.rxlife.lifeOnMain

import contract.AgreementContract

import javax.inject.Inject

import me.charity.core.net.ApiErrors
import me.charity.core.net.ResponseParser

import mvp.presenter.BasePresenter

import rxhttp.wrapper.param.RxHttp

class AgreementPresenter @Inject constructor() : BasePresenter<AgreementContract.View>(), AgreementContract.Presenter {
    /**
     * 自动续费协议
     *
     */
    override fun loadAutoRenewAgreement() {
        // lifeOnMain binds the request to proxy.lifeScope(), so the callbacks run on the main
        // thread and stop once that scope ends. This loader serves type 3 in RichTextActivity.
        RxHttp.get("/index/article/getGoodsSubAgreement")
            .asParser(ResponseParser<RichTextBean>(RichTextBean::class.java))
            .lifeOnMain(proxy.lifeScope())
            .subscribe(
            { bean ->
                proxy.showRichText(bean)
            }) { e ->
            proxy.showMessage(
                ApiErrors.getErrorMsg(e)
            )
        }
    }

    /**
     * 登陆_用户协议
     *
     */
    override fun loadUserAgreement() {
        // Serves type 1 in RichTextActivity.
        RxHttp.get("/index/article/getUserYhxy")
            .asParser(ResponseParser<RichTextBean>(RichTextBean::class.java))
            .lifeOnMain(proxy.lifeScope())
            .subscribe(
            { bean ->
                proxy.showRichText(bean)
            }) { e ->
            proxy.showMessage(
                ApiErrors.getErrorMsg(e)
            )
        }
    }

    /**
     * 用户付费协议
     *
     */
    override fun loadVipUseAgreement() {
        // Serves type 4 in RichTextActivity.
        RxHttp.get("/index/article/getGoodsUseAgreement")
            .asParser(ResponseParser<RichTextBean>(RichTextBean::class.java))
            .lifeOnMain(proxy.lifeScope())
            .subscribe(
            { bean ->
                proxy.showRichText(bean)
            }) { e ->
            proxy.showMessage(
                ApiErrors.getErrorMsg(e)
            )
        }
    }

    /**
     * 隐私政策
     *
     */
    override fun loadPrivacyPolicy() {
        // Serves type 2 in RichTextActivity.
        RxHttp.get("/index/article/getUserYsxy")
            .asParser(ResponseParser<RichTextBean>(RichTextBean::class.java))
            .lifeOnMain(proxy.lifeScope())
            .subscribe(
            { bean ->
                proxy.showRichText(bean)
            }) { e ->
            proxy.showMessage(
                ApiErrors.getErrorMsg(e)
            )
        }
    }

}
