package condition

import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * 哨兵注解，用于标识哨兵类和方法
 *
 * 仅标注并不会在运行时产生特定的行为或逻辑。
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@RequiresOptIn
annotation class Sentinel
