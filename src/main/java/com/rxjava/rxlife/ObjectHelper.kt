/*
 * Returns any unchanged, throwing NullPointerException carrying message when it is null.
 */
package com.rxjava.rxlife

import java.util.Objects

object ObjectHelper {
    @JvmStatic
    fun <T> requireNonNull(any: T?, message: String): T = Objects.requireNonNull<T>(any, message)
}
