// Stand-in for RxHttp's parsers (not served): Parser, TypeParser, SimpleParser.
package rxhttp.wrapper.parse

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.Converter

/** Turns an OkHttp response into a value. */
fun interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

/** [types] holds the type to parse into, given or read from the subclass's type argument. */
abstract class TypeParser<T> : Parser<T> {
    @JvmField
    protected val types: Array<Type>

    protected constructor() {
        types = arrayOf((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}

/** The whole body converted into the type. */
class SimpleParser<T>(type: Type) : TypeParser<T>(type) {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T = Converter.convert(response, types[0]) as T
}
