/*
 * One nullable property, null until set; nothing here checks it.
 */
package wxlogin

import app.sdk.LoginInfo

/** What a WeChat sign-in needs: the app's id at WeChat. WeChatLoginManager calls it LoginInfo. */
class WeChatLoginParams : LoginInfo {
    var appId: String? = null
}
