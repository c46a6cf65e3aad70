package v7

import java.io.IOException
import okhttp3.Response
import app.stream.StreamTarget

abstract class f<T> {
    @Throws(IOException::class)
    abstract fun a(response: Response): StreamTarget<T>

    open fun b(): Long = 0
}
