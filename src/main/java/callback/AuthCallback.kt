package callback

/**
 * 授权回调
 */
interface AuthCallback {

    /**
     * 授权成功，返回授权码
     */
    fun onSuccess(accessCode: String?)

    /**
     * 授权失败
     */
    fun onFailed(errorCode: Int, errorMessage: String?)

    /**
     * 用户取消
     */
    fun onCancel() {}
}
