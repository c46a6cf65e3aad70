/*
 * Pairs an open OutputStream with a value identifying its target, such as a Uri or path.
 */
package app.stream

import java.io.OutputStream

class StreamTarget<out T : Any?>(val expand: T, val os: OutputStream) {
    override fun toString(): String = "($expand, $os)"
}
