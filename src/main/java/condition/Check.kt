package condition

/**
 * 检查接口
 */
@SinceKotlin("1.3")
@Sentinel
interface Check : Tag {


    /**
     * 检查表达式
     * 例如：if (a && b)
     *
     * @param booleanExpression 布尔表达式
     * @return 返回检查结果
     */
    @Sentinel
    fun evaluate(booleanExpression: Boolean): CheckResult


}
