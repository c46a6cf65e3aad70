/*
 * Stores and reads key-value pairs in MMKV's default instance, which every method shares and which
 * is fetched lazily on first use, so MMKV must be initialized before any call. The typed decode
 * methods log any exception and fall back to the caller's default, while encodeValue and
 * decodeValue choose the MMKV call from the runtime type of the value or default.
 */
package me.charity.core.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MmkvStore {

    private val sMMKV by lazy { MMKV.defaultMMKV() }

    /**
     * The default's runtime type selects the decoder, so decodeValue("n", 0) reads an Int while
     * decodeValue("n", 0L) reads a Long; a ByteArray default is not returned for a missing key,
     * and a null or unsupported default yields null.
     */
    fun decodeValue(key: String?, defaultValue: Any?): Any? {
        return when (defaultValue) {
            is Int -> sMMKV.decodeInt(key, defaultValue)
            is Float -> sMMKV.decodeFloat(key, defaultValue)
            is String -> sMMKV.decodeString(key, defaultValue)
            is Boolean -> sMMKV.decodeBool(key, defaultValue)
            is Long -> sMMKV.decodeLong(key, defaultValue)
            is Double -> sMMKV.decodeDouble(key, defaultValue)
            is ByteArray -> sMMKV.decodeBytes(key)
            is Set<*> -> sMMKV.decodeStringSet(key, defaultValue as Set<String>)
            else -> null
        }
    }

    /**
     * Like the other typed getters, a failed read prints the stack trace and returns defValue
     * instead of throwing.
     */
    fun decodeBool(key: String?, defValue: Boolean): Boolean {
        return try {
            sMMKV.getBoolean(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun decodeDouble(key: String?, defValue: Double): Double {
        return try {
            sMMKV.decodeDouble(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun decodeFloat(key: String?, defValue: Float): Float {
        return try {
            sMMKV.getFloat(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun decodeInt(key: String?, defValue: Int): Int {
        return try {
            sMMKV.getInt(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun decodeLong(key: String?, defValue: Long): Long {
        return try {
            sMMKV.getLong(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    /**
     * Returns defValue both when MMKV finds no entry and when decoding throws.
     */
    fun <T : Parcelable?> decodeParcelableOr(key: String?, tClass: Class<T>?, defValue: T): T? {
        return try {
            sMMKV.decodeParcelable(key, tClass, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun decodeString(key: String?, defValue: String?): String? {
        return try {
            sMMKV.getString(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    /**
     * Returns MMKV's write result; null or a type not listed here writes nothing and returns
     * false.
     */
    fun encodeValue(key: String?, value: Any?): Boolean {
        return when (value) {
            is Int -> sMMKV.encode(key, value)
            is Float -> sMMKV.encode(key, value)
            is String -> sMMKV.encode(key, value)
            is Boolean -> sMMKV.encode(key, value)
            is Long -> sMMKV.encode(key, value)
            is Double -> sMMKV.encode(key, value)
            is Parcelable -> sMMKV.encode(key, value)
            is ByteArray -> sMMKV.encode(key, value)
            is Set<*> -> sMMKV.encode(key, value as Set<String>)
            else -> false
        }
    }

    fun containsKey(key: String?): Boolean {
        return sMMKV.containsKey(key)
    }

    /**
     * Unlike decodeParcelableOr, exceptions from MMKV propagate to the caller here.
     */
    fun <T : Parcelable?> decodeParcelable(key: String?, tClass: Class<T>?): T? {
        return sMMKV.decodeParcelable(key, tClass)
    }

    fun removeKey(key: String?) {
        sMMKV.remove(key).apply()
    }
}
