/*
 * Builds ParameterizedType values at runtime, with the owner type always null. create nests the
 * given types into a chain where each level has exactly one type argument and passes only the
 * innermost type through q_2.c. canonicalize builds a single level that holds every argument, each
 * one passed through q_2.c.
 */
package app.stream

import rxhttp.wrapper.utils.q_2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl private constructor(
    private val ownerType: Type?,
    private val rawType: Type,
    private vararg val actualTypeArguments: Type,
) :
    ParameterizedType {
    private constructor(rawType: Type, actualType: Type) : this(
        null, rawType, actualType
    )

    override fun getActualTypeArguments(): Array<out Type> = actualTypeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    companion object Factory {

        /**
         * 创建ParameterizedType对象
         *
         * @param rawType Type类型对象
         * @param types Type类型对象数组
         * @return ParameterizedTypeImpl对象
         */
        @JvmStatic
        fun create(rawType: Type, vararg types: Type): ParameterizedTypeImpl {
            // 从最后一个类型开始，逐层向外嵌套成ParameterizedType
            var first: Type = q_2.c(types[types.size - 1])
            // Wraps outward from the second-to-last type, so rawType R with types [A, B, C] yields
            // R<A<B<C>>>; empty types throws at types[types.size - 1].
            var i: Int = types.size - 2
            while (-1 < i) {
                first = ParameterizedTypeImpl(types[i], first)
                i--
            }
            return ParameterizedTypeImpl(rawType, first)
        }

        /**
         * 将原始类型和参数类型转换为ParameterizedType的实现类
         *
         * @param rawType 原始类型
         * @param actualTypeArguments 参数类型
         * @return 返回ParameterizedType的实现类
         */
        @JvmStatic
        fun canonicalize(rawType: Type, vararg actualTypeArguments: Type): Type {
            // All arguments share one level, so rawType R with [A, B] yields R<A, B>.
            return ParameterizedTypeImpl(
                null,
                rawType,
                *actualTypeArguments.map { q_2.c(it) }.toTypedArray()
            )
        }
    }
}
