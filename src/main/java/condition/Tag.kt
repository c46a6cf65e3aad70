package condition

/**
 * 标签接口
 */
@SinceKotlin("1.3")
@kotlin.internal.b
@Sentinel
interface Tag
