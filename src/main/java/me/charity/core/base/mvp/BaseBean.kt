/*
 * Both flags read code alone; any other value, the default 0 included, is neither.
 */
package me.charity.core.base.mvp

/** The backend's reply envelope: code 1 is success, 401 an invalid token; data is the payload. */
class BaseBean<T>(val code: Int = 0, val message: String? = null, val data: T? = null) {

    val isSuccess: Boolean get() = code == 1

    val isTokenInvalid: Boolean get() = code == 401
}
