// Stand-in for the MMKV-KTX parts the project's MMKVOwner and MMKVProperty lack: the property delegates
// (each property is stored under its own name in the owner's kv).
package com.dylanc.mmkv

fun MMKVOwner.mmkvBool(default: Boolean = false) = MMKVProperty({ kv.decodeBool(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvInt(default: Int = 0) = MMKVProperty({ kv.decodeInt(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvLong(default: Long = 0L) = MMKVProperty({ kv.decodeLong(it, default) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvString() = MMKVProperty<String?>({ kv.decodeString(it, null) }, { kv.encode(it.first, it.second) })

fun MMKVOwner.mmkvString(default: String) = MMKVProperty({ kv.decodeString(it, default) ?: default }, { kv.encode(it.first, it.second) })
