// Stand-in for the MMKV-KTX parts the project's MMKVOwner and `e` lack: the property delegates
// (each property is stored under its own name in the owner's kv).
package com.dylanc.mmkv

fun MMKVOwner.mmkvBool(default: Boolean = false) = e({ kv.decodeBool(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvInt(default: Int = 0) = e({ kv.decodeInt(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvLong(default: Long = 0L) = e({ kv.decodeLong(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvString() = e<String?>({ kv.decodeString(it, null) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvString(default: String) = e({ kv.decodeString(it, default) ?: default }, { kv.encode(it.first, it.second) })
