package com.rxjava.rxlife

import java.util.Objects

object n_2 {
    @JvmStatic
    fun <T> a(any: T?, message: String): T = Objects.requireNonNull<T>(any, message)
}
