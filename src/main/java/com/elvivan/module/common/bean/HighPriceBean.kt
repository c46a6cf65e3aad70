package com.elvivan.module.common.bean

/**
 * The higher package offered to a user leaving the VIP centre: [type] 1 is the year card, 2 the
 * lifetime card.
 */
class HighPriceBean(val guide_img: String?, val goods_id: Long, val type: Int)
