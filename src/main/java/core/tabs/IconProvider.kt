/*
 * Supplies a nullable title and drawable IDs for normal and selected icons.
 */
package core.tabs

import androidx.annotation.DrawableRes

/**
 * 显示图标时的样式
 */
interface IconProvider {

    fun getTitle(): String?

    @DrawableRes
    fun getNormalIconRes():Int

    @DrawableRes
    fun getSelectedIconRes():Int

}
