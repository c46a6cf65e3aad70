package condition

/**
 * 严格检查接口
 *
 * @see LenientCheck
 */
@SinceKotlin("1.3")
@Sentinel
interface StrictCheck : Check
