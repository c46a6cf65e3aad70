@file:JvmName("c")

package com.chad.library.adapter.base.entity

fun a(entity: SectionEntity): Int {
  // Only two results are possible: -99 when isHeader is true, else -100.
  return if (entity.isHeader) -99 else -100
}
