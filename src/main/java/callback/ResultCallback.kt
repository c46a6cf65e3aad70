package callback

/**
 * 结果回调
 */
interface ResultCallback {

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
