// Stand-in for RxHttp's type utility (rxhttp.wrapper.utils, not served): only the member its callers use.
package rxhttp.wrapper.utils

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

object q_2 {
    /** Canonical form of [type], as Gson builds it. */
    @JvmStatic
    fun c(type: Type): Type = `$Gson$Types`.canonicalize(type)
}
