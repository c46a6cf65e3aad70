/*
 * Sets up the app-wide libraries once in onCreate, in this order: utilities, toasts, routing,
 * key-value storage and then HTTP configuration. It also forwards memory-pressure callbacks to
 * Glide.
 */
package me.charity.core.app

import android.app.Application
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.CrashUtils
import com.dylanc.mmkv.MMKVOwner
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import me.charity.core.GlideApp
import me.charity.core.net.HttpConfig

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initUtils()
        initToast()

        initArouter()

        // MMKV must be initialized before mmkvWithID opens the store on the next step.
        MMKV.initialize(this)

        // The multi-process store becomes the default for MMKVOwner, so values read through it are
        // shared across the app's processes.
        MMKVOwner.default = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE)

        HttpConfig.configure(this)
    }

    // 初始化 AndroidUtilCode
    private fun initUtils() {
        Utils.init(this)
        LogUtils.getConfig().setLogSwitch(false)
        // Every crash that CrashUtils catches ends the app; the crash info is passed to exitApp
        // but not used there.
        CrashUtils.init { exitApp(it) }
    }

    // 初始化 Toast 框架
    private fun initToast() {
        Toaster.init(this)
        Toaster.setDebugMode(false)
        Toaster.setGravity(Gravity.CENTER)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        GlideApp.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        GlideApp.get(this).onTrimMemory(level)
    }

    /** 初始化 Arouter 框架 */
    private fun initArouter() {
        ARouter.init(this)
    }

    private fun exitApp(info: CrashUtils.CrashInfo) {
        com.blankj.utilcode.util.AppUtils.exitApp()
    }
}
