/*
 * Publishes launcher shortcuts built from ShortCutInfoBean data. buildShortcutInfo turns a bean
 * into a ShortcutInfo whose tap fires ACTION_VIEW on the bean's link, with the bean id added as
 * pushExtraParam1, the same query name that handleSchemeIntent reads. setShortcuts replaces the
 * whole dynamic set with the given list, and clearShortcuts removes it. Both skip below API 25 and
 * swallow any exception, so a failure leaves the shortcuts as they were with no error reported.
 */
package com.elvivan.module.common.util

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.elvivan.module.common.bean.ShortCutInfoBean
import com.elvivan.module.res.R

/**
 * ShortcutUtil
 * 桌面快捷图标的工具类
 */
object ShortcutUtil {

    /**
     * 添加指定的快捷方式到桌面
     *
     * @param context         需要 ShortcutManager
     * @param shortCutInfoList 快捷图标相关的数据
     */
    @JvmStatic
    fun setShortcuts(context: Context, shortCutInfoList: List<ShortcutInfo>) {
        // setDynamicShortcuts replaces the existing dynamic shortcuts and does not add to them, so
        // callers pass the full list each time.
        try {
            // 此API仅在API 25及更高版本上可用。android 7.1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // 这里通过动态的方式添加快捷方式
                ContextCompat.getSystemService(context, ShortcutManager::class.java)
                    ?.setDynamicShortcuts(shortCutInfoList)
            }
        } catch (_: Exception) {
            // 不处理出现的任何异常
        }
    }

    /**
     * 提供放入到桌面快捷方式所需要的数据
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    @JvmStatic
    fun buildShortcutInfo(context: Context, shortCutInfoBean: ShortCutInfoBean): ShortcutInfo {
        // Id 5 gives "short_cut_5", so rebuilding the same bean targets the same shortcut. A null
        // content throws. A missing image file falls back to the launcher icon. A link ending
        // "?pushType=/x" becomes "?pushType=/x&pushExtraParam1=5".
        return ShortcutInfo.Builder(context, "short_cut_" + shortCutInfoBean.id)
            .setShortLabel(shortCutInfoBean.content!!) // 短标题
            .setIcon(
                if (FileUtils.isFileExists(shortCutInfoBean.imageDesPath)) Icon.createWithBitmap(ImageUtils.getBitmap(shortCutInfoBean.imageDesPath))
                else Icon.createWithResource(context, R.mipmap.ic_launcher)
            )
            // 点击快捷方式之后执行的操作
            .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(shortCutInfoBean.link + "&pushExtraParam1=" + shortCutInfoBean.id)))
            .build()
    }

    @JvmStatic
    fun clearShortcuts(context: Context) {
        // Removes only the dynamic shortcuts; pinned shortcuts are not touched by this call.
        try {
            // 此API仅在API 25及更高版本上可用。android 7.1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ContextCompat.getSystemService(context, ShortcutManager::class.java)?.removeAllDynamicShortcuts()
            }
        } catch (_: Exception) {
            // 不处理出现的任何异常
        }
    }
}
