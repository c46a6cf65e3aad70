/*
 * Names a zero-argument function type that produces an R.
 */
package function

typealias Producer<R> = () -> R
