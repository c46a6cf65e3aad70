package condition

/**
 * 检查器标识接口
 */
@SinceKotlin("1.3")
@Sentinel
interface Checker : Tag
