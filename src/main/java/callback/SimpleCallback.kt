package callback

/**
 * 操作回调
 */
interface SimpleCallback {

    /**
     * 操作成功
     */
    fun onSuccess()

    /**
     * 操作失败
     */
    fun onFailed(errorCode: Int, errorMessage: String?)

    /**
     * 用户取消
     */
    fun onCancel() {}
}
