/*
 * Names a one-argument function type that maps a P to an R.
 */
package function

typealias Transformer<P, R> = (input: P) -> R
