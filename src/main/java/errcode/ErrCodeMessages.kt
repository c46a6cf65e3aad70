/*
 * Extends the WeChat SDK error codes with four local codes and maps each one to a Chinese
 * user-facing message, looked up through messageOf.
 */
package errcode

import com.tencent.mm.opensdk.modelbase.BaseResp
import java.util.HashMap

object ErrCodeMessages : BaseResp.ErrCode {

    const val ERROR_UNSUPPORTED_OPERATION = 1000
    const val ERROR_INVALID_ORDER = 1001
    const val ERROR_INVALID_SHARE = 1002
    const val ERROR_AUTH_FAILED = 1003
    private const val UNSUPPORTED_OPERATION_MESSAGE = "未安装微信或当前微信版本不支持该操作"
    private const val INVALID_ORDER_MESSAGE = "订单参数不合法"
    private const val INVALID_SHARE_MESSAGE = "分享参数不合法"
    private const val AUTH_FAILED_MESSAGE = "微信授权失败"
    /**
     * Filled once in init when the object is first used, and only read afterwards.
     */
    private val messages = HashMap<Int, String>()

    init {
        messages[ERROR_UNSUPPORTED_OPERATION] = UNSUPPORTED_OPERATION_MESSAGE
        messages[ERROR_INVALID_ORDER] = INVALID_ORDER_MESSAGE
        messages[ERROR_INVALID_SHARE] = INVALID_SHARE_MESSAGE
        messages[ERROR_AUTH_FAILED] = AUTH_FAILED_MESSAGE
    }

    /**
     * Returns null for any code other than the four local ones.
     */
    fun messageOf(code: Int): String? = messages[code]
}
