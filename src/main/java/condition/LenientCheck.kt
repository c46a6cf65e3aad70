package condition

/**
 * 宽松检查器
 *
 * @see StrictCheck
 */
@SinceKotlin("1.3")
@Sentinel
interface LenientCheck : Check
