package condition

/**
 * 检查器标识接口
 */
@SinceKotlin("1.3")
@kotlin.internal.b
@Sentinel
interface Checker : Tag
