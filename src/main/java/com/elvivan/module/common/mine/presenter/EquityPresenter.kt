/*
 * Redeems an equity code, and for push channel "3" also refreshes the launcher shortcuts before
 * showing the result. Control runs exchangeEquity, then updateShortcuts, then
 * downloadShortcutIcons, and each step starts the next from its success callback. The loading
 * indicator shown at the start stays up until whichever step ends the chain hides it. Every
 * failure after the code is redeemed still shows the redeemed equity info. markShortcutUsed is a
 * separate request whose outcome is ignored.
 */
package com.elvivan.module.common.mine.presenter

import android.content.pm.ShortcutInfo
import com.blankj.utilcode.util.FileUtils
import com.elvivan.module.common.bean.EquityInfoBean
import com.elvivan.module.common.bean.ShortCutInfoBean
import com.elvivan.module.common.util.CallShowStorage
import com.elvivan.module.common.util.ShortcutUtil
import com.rxjava.rxlife.lifeOnMain
import contract.EquityCodeCenterContract
import io.reactivex.rxjava3.core.Observable
import me.charity.core.net.ApiErrors
import mvp.presenter.BasePresenter
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.asResponse
import javax.inject.Inject

class EquityPresenter @Inject constructor() :
    BasePresenter<EquityCodeCenterContract.EquityCodeCenterView>(), EquityCodeCenterContract.Presenter {
    override fun exchangeEquity(equityCode: String, pushChannel: String?) {
        mProxy.showLoading("请稍后")
        val request = RxHttp.postForm("/index/member/uesEquityCode")
            .add("code", equityCode)
            .add("coupon_type", pushChannel)

        val observable = request.asResponse<EquityInfoBean>()
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({ equityInfoBean ->
                if (!pushChannel.isNullOrEmpty() && pushChannel == "3") {
                    updateShortcuts(equityInfoBean)
                } else {
                    mProxy.hideLoading()
                    mProxy.showEquityInfo(equityInfoBean)
                }
            }) {
                mProxy.hideLoading()
                mProxy.showToast(ApiErrors.getErrorMsg(it))
            }
    }

    private fun updateShortcuts(equityInfoBean: EquityInfoBean) {
        val request = RxHttp.get("/index/Member/updateShortcuts")
        val observable = request.asList(ShortCutInfoBean::class.java)
        observable.lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({ shortCuts ->
                downloadShortcutIcons(shortCuts, equityInfoBean)
            }) {
                // If the shortcut list cannot be fetched, the existing shortcuts are cleared and
                // the equity info is still shown.
                mProxy.hideLoading()
                ShortcutUtil.clearShortcuts(mProxy.context)
                mProxy.showEquityInfo(equityInfoBean)
            }
    }

    private fun downloadShortcutIcons(shortCutInfoBeanList: List<ShortCutInfoBean>, equityInfoBean: EquityInfoBean) {
        val downloads = ArrayList<Observable<String>>()

        // Entries with an empty image_text get no download and keep their imageDesPath as it was,
        // but they are still built into shortcuts on completion.
        shortCutInfoBeanList.forEach { shortCut ->
            if (shortCut.image_text.isNotEmpty()) {
                val target = CallShowStorage.shortCutDir + CallShowStorage.getFileNameFromUrl(shortCut.image_text)
                // Any old file at the target is deleted and imageDesPath is set before the
                // download, so the shortcut built later points at the new file.
                FileUtils.delete(target)
                shortCut.imageDesPath = target
                downloads.add(RxHttp.get(shortCut.image_text).asDownload(target))
            }
        }

        // merge completes only once every download completes, and with an empty list it completes
        // at once. An error in any download skips shortcut replacement, so the shortcuts are left
        // as they are. Progress values are ignored.
        Observable.merge(downloads).lifeOnMain(mProxy.lifecycleOwner)
            .subscribe({

            }, {
                mProxy.hideLoading()
                mProxy.showEquityInfo(equityInfoBean)
            }, {
                // Shortcuts are built from the full fetched list, including entries without an
                // icon, and only then cleared and replaced.
                val shortcutInfoList = ArrayList<ShortcutInfo>()
                shortCutInfoBeanList.forEach {
                    shortcutInfoList.add(ShortcutUtil.buildShortcutInfo(mProxy.context, it))
                }
                //清空快捷方式
                ShortcutUtil.clearShortcuts(mProxy.context)
                //添加快捷方式
                ShortcutUtil.setShortcuts(mProxy.context, shortcutInfoList)

                mProxy.hideLoading()
                mProxy.showEquityInfo(equityInfoBean)
            })
    }

    override fun markShortcutUsed(shortCutId: String?) {
        val request = RxHttp.postForm("/index/Member/shortcutsUpUserStatus").add("id", shortCutId)
        // This is not tied to the lifecycle owner, shows no loading, and ignores the result and
        // any failure.
        request.asResponse<String>().subscribe({}, {})
    }

}
