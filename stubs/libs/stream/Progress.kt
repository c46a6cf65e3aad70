// Stand-in for RxHttp's progress types (not served), under the package the app's code uses.
package stream

/** [progress] percent of [totalSize] bytes, [currentSize] of them done. */
data class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)

/** A progress event, or the result once there is one. */
class ProgressValue<T>(val progress: Progress?, val value: T?)
