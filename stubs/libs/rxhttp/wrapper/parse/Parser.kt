// Stand-in for RxHttp's parsers (not served): Parser, h_2 = TypeParser, e_2 = SimpleParser.
package rxhttp.wrapper.parse

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.d_2

/** Turns an OkHttp response into a value. */
fun interface Parser<T> {
    @Throws(IOException::class)
    fun a(response: Response): T
}

/** TypeParser: [a] holds the type to parse into, given or read from the subclass's type argument. */
abstract class h_2<T> : Parser<T> {
    @JvmField
    protected val a: Array<Type>

    protected constructor() {
        a = arrayOf((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }

    constructor(type: Type) {
        a = arrayOf(type)
    }
}

/** SimpleParser: the whole body converted into the type. */
class e_2<T>(type: Type) : h_2<T>(type) {
    @Suppress("UNCHECKED_CAST")
    override fun a(response: Response): T = d_2.convert(response, a[0]) as T
}
