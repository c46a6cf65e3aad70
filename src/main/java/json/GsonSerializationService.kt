/*
 * Adapts Gson to ARouter's SerializationService: each method builds a fresh Gson and delegates to
 * it, so no state is kept between calls.
 */
package json

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Json序列化服务
 */
@Route(path = "/service/JsonService")
class GsonSerializationService : SerializationService {
    /**
     * Left empty since nothing is cached for later calls.
     */
    override fun init(context: Context?) {
    }

    @Deprecated("Deprecated in Java", ReplaceWith("Gson().fromJson(text, clazz)", "com.google.gson.Gson"))
    override fun <T> json2Object(text: String?, clazz: Class<T>?): T {
        return Gson().fromJson(text, clazz)
    }

    override fun object2Json(instance: Any?): String? {
        return Gson().toJson(instance)
    }

    /**
     * A Type target also lets generic types be parsed.
     */
    override fun <T> parseObject(input: String?, clazz: Type?): T {
        return Gson().fromJson(input, clazz)
    }
}
