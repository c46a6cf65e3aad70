/*
 * resultCode parses the raw status, and resultMessage looks up the same string in messages.
 */
package result

/**
 * 支付宝 resultStatus 的错误码和说明
 */
object PayResultHelper {

    private val messages = mapOf(
        "9000" to "支付成功",
        "8000" to "正在处理中，支付结果未知，请查询订单状态",
        "4000" to "支付失败",
        "5000" to "重复请求",
        "6001" to "用户中途取消",
        "6002" to "网络连接出错",
        "6004" to "支付结果未知，请查询订单状态"
    )

    /** The status as a number; -1 when it is not one. */
    @JvmStatic
    fun resultCode(resultStatus: String): Int = resultStatus.toIntOrNull() ?: -1

    /**
     * Exact string match with a catch-all, so the result is never null: "09000" parses to 9000 but
     * gets the catch-all text.
     */
    @JvmStatic
    fun resultMessage(resultStatus: String): String? = messages[resultStatus] ?: "其它支付错误"
}
