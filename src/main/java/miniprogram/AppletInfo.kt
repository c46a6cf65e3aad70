/*
 * Three nullable properties, null until set; nothing here checks them.
 */
package miniprogram

/** A WeChat mini-program to open: its original id [userName], the [appId] that opens it, the page [path]. */
class AppletInfo : app.sdk.AppletInfo {
    var userName: String? = null
    var appId: String? = null
    var path: String? = null
}
