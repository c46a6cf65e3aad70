// Stand-in for RxHttp's annotations (not served; rxhttp-compiler reads them, here the hand-written
// rxhttp.wrapper.param.RxHttp follows them).
package rxhttp.wrapper.annotation

import kotlin.reflect.KClass

@Target(AnnotationTarget.FIELD)
annotation class DefaultDomain

@Target(AnnotationTarget.CLASS)
annotation class Parser(val name: String, val wrappers: Array<KClass<*>> = [])
