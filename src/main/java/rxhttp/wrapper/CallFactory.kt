/*
 * Implementers decide how a Call is built; callers only invoke newCall.
 */
package rxhttp.wrapper

import okhttp3.Call

/**
 * 创建OkHttp原生Call的接口，有且只有一个抽象方法[newCall]，方法返回值是OkHttp的Call对象
 */
interface CallFactory {
    fun newCall(): Call
}
