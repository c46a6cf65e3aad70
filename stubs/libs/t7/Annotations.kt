// Stand-in for RxHttp's annotations (not served; rxhttp-compiler reads them, here the hand-written
// rxhttp.wrapper.param.RxHttp follows them): b = @DefaultDomain, f_2 = @Parser.
package t7

import kotlin.reflect.KClass

@Target(AnnotationTarget.FIELD)
annotation class b

@Target(AnnotationTarget.CLASS)
annotation class f_2(val name: String, val wrappers: Array<KClass<*>> = [])
