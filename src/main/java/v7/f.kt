package v7

import java.io.IOException
import okhttp3.Response
import app.stream.b

abstract class f<T> {
    @Throws(IOException::class)
    abstract fun a(response: Response): b<T>

    open fun b(): Long = 0
}
