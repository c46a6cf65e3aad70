/*
 * Subclasses map a response to the StreamTarget its body goes to; offsetSize returns 0 unless it
 * is overridden.
 */
package rxhttp.wrapper.callback

import java.io.IOException
import okhttp3.Response
import app.stream.StreamTarget

abstract class OutputStreamFactory<T> {
    @Throws(IOException::class)
    abstract fun getOutputStream(response: Response): StreamTarget<T>

    open fun offsetSize(): Long = 0
}
