package com.chad.library.adapter.base.entity

interface b {

  val itemType: Int
}
