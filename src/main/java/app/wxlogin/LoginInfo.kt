package app.wxlogin

/** WeChatLoginManager's name for the sign-in parameters. */
typealias LoginInfo = wxlogin.WeChatLoginParams
