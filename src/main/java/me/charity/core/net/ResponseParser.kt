/*
 * An RxHttp parser that reads each response as a BaseBean envelope around the requested type. It
 * returns the data field on success. On failure, and on null data for types other than String, it
 * throws a ParseException carrying the envelope's code and message. If the envelope marks the
 * token as invalid, it opens the login route before throwing.
 */
package me.charity.core.net

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import com.alibaba.android.arouter.launcher.ARouter
import me.charity.core.base.mvp.BaseBean
import me.charity.core.base.mvp.BasePagingBean
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.Type

/**
 * Registers this parser with RxHttp under the name Response, with BasePagingBean as an extra
 * wrapper type.
 */
@Parser(name = "Response", wrappers = [BasePagingBean::class])
open class ResponseParser<T> : TypeParser<T> {

    protected constructor() : super()

    constructor(type: Type) : super(type)

    /**
     * override method, parse response
     * @param response  okhttp's response
     */
    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        //以下两行代码是关键，泛型实际的类型就在这里面
        val types = this.types
        val wrappers = BaseBean::class
        // types holds the generic arguments, so the body is converted as BaseBean of those types.
        val data = Converter.convertTo(response, wrappers, *types) as BaseBean<T>
        var result: Any? = data.data;//获取data字段
        // && binds tighter than ||, so the message replaces data either on failure, or on success
        // with null data when the first type is String.
        if (!data.isSuccess || result == null && types[0] == String::class.java) {
            /*
             * 请求失败，或data字段为空且泛型为String类型时，返回message字段
             * */
            result = data.message
        }
        // A successful envelope whose data is null for a type other than String reaches the throw
        // below.
        if (data.isSuccess && result != null) return result as T
        else {
            if (data.isTokenInvalid) ARouter.getInstance().build("/app/entrance/LoginActivity")
                .addFlags(FLAG_ACTIVITY_CLEAR_TOP).addFlags(FLAG_ACTIVITY_SINGLE_TOP).navigation()
            // The code is passed as text, and errorCode parses it back to an int or gives -1.
            throw ParseException(data.code.toString(), data.message, response)
        }
    }
}
