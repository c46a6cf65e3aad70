// Stand-in for the MMKV-KTX parts the project's MMKVOwner and `e` lack: the property delegates
// (each property is stored under its own name in the owner's kv) and MMKVOwner under the name `d_2`
// that HttpConfig and BaseApplication use.
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV

fun MMKVOwner.mmkvBool(default: Boolean = false) = MMKVProperty({ kv.decodeBool(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvInt(default: Int = 0) = MMKVProperty({ kv.decodeInt(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvLong(default: Long = 0L) = MMKVProperty({ kv.decodeLong(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvString() = MMKVProperty<String?>({ kv.decodeString(it, null) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvString(default: String) = MMKVProperty({ kv.decodeString(it, default) ?: default }, { kv.encode(it.first, it.second) })

/** [mmkvString] with a default, under the name HttpConfig uses. */
fun MMKVOwner.p(default: String) = mmkvString(default)

/** MMKVOwner under another name; `d_2.a.c(kv)` sets the default store. */
interface d_2 : MMKVOwner {
    companion object a {
        fun c(kv: MMKV) {
            MMKVOwner.default = kv
        }
    }
}
