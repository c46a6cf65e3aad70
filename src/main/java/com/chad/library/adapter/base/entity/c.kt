@file:JvmName("c")

package com.chad.library.adapter.base.entity

fun a(entity: d): Int {
  // Only two results are possible: -99 when b() is true, else -100.
  return if (entity.b()) -99 else -100
}
