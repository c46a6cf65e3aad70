/*
 * Delegates a property to storage keyed by the property's name, which is passed to both decode and
 * encode. The last value read or successfully written is kept in memory. The cache belongs to the
 * delegate, so owners sharing one delegate also share its value.
 */
package com.dylanc.mmkv

import function.Transformer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MMKVProperty<V>(
  private val decode: Transformer<String, V>,
  private val encode: Transformer<Pair<String, V>, Boolean>
) : ReadWriteProperty<MMKVOwner, V> {

  /**
   * A null value is never cached, so decode runs again on every read until a non-null value is
   * stored.
   */
  private var cache: V? = null

  override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
    // The cache changes only when encode reports success.
    if (encode(property.name to value)) {
      cache = value
    }
  }

  override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V {
    return cache ?: decode(property.name).also { cache = it }
  }
}
