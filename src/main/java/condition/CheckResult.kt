package condition

/**
 * 检查结果接口
 */
@SinceKotlin("1.3")
@Sentinel
interface CheckResult : Tag
