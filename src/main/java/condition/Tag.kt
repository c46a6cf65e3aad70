package condition

/**
 * 标签接口
 */
@SinceKotlin("1.3")
@Sentinel
interface Tag
