/*
 * Shows the version name and notes set before the popup is created. Starting hides the buttons and
 * shows a progress bar while RxHttp downloads the file into the APK folder. Results come back on
 * the main thread. On success the bar fills, the file goes to the installer and the popup closes.
 * On failure the buttons come back and a toast appears, so the user can try again.
 */
package com.elvivan.module.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.AppVersionBean
import com.elvivan.module.common.databinding.PopupAppUpdateBinding
import com.elvivan.module.common.util.CallShowStorage
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/**
 * Offers a newer version: its name and what it brings. The start button downloads the APK into the
 * APK folder and hands it to the installer; the close button leaves the current version.
 */
class AppUpdateXPopup(context: Context) : CenterPopupView(context) {
    private var appVersionBean: AppVersionBean? = null

    /**
     * Must be called before the popup is created, because onCreate reads the info only once.
     */
    fun setUpdateInfo(appVersionBean: AppVersionBean) {
        this.appVersionBean = appVersionBean
    }

    override fun getImplLayoutId() = R.layout.popup_app_update

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = PopupAppUpdateBinding.bind(popupImplView)
        binding.updateVersionName.text = "v" + appVersionBean?.version_name
        binding.updateContent.text = appVersionBean?.content
        binding.xpopupClose.setOnClickListener { dismiss() }
        binding.startUpdate.setOnClickListener { startUpdate(binding) }
    }

    private fun startUpdate(binding: PopupAppUpdateBinding) {
        binding.groupStartUpdate.visibility = View.GONE
        binding.updateProgress.visibility = View.VISIBLE
        // A missing URL becomes an empty string. The target is the APK folder plus update.apk, so
        // every update downloads to the same file name.
        RxHttp.get(appVersionBean?.download_url.orEmpty()).asDownload(CallShowStorage.getApkDir() + "update.apk")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The bar jumps straight to 100 on completion; this code reports no progress in
                // between.
                binding.updateProgress.progress = 100
                // it is the saved file path emitted by the download.
                AppUtils.installApp(it)
                dismiss()
            }) {
                binding.updateProgress.visibility = View.GONE
                binding.groupStartUpdate.visibility = View.VISIBLE
                Toaster.show("下载失败，请稍后再试")
            }
    }
}
