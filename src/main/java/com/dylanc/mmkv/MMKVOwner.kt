/*
 * Implementers read kv from the shared default, which must be set first or access fails.
 */
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV

/**
 * 拥有 [MMKV]。
 */
interface MMKVOwner {
  val kv: MMKV
    get() = default ?: error("If you use MMKV in Application, you should set MMKVOwner.default first.")

  companion object {
    @JvmStatic
    var default: MMKV? = null
  }
}
