/*
 * Supplies tab text; implementers must give the title, while subtitle and description have
 * defaults.
 */
package core.tabs

/**
 * 显示TAB Title的样式
 */
interface TabTitleProvider {

    fun getTabTitle(): String?

    fun getTabSubtitle(): String? {
        return ""
    }

    fun getTabDescription(): String? {
        return ""
    }
}
