package condition

/**
 * 宽松检查器
 *
 * @see StrictCheck
 */
@SinceKotlin("1.3")
@kotlin.internal.b
@Sentinel
interface LenientCheck : Check
