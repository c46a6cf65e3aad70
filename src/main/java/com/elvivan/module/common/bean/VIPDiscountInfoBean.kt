package com.elvivan.module.common.bean

/** The discount code ([id]) a user leaving the VIP centre may still pay [goods_id] with. */
class VIPDiscountInfoBean(val id: Long, val goods_id: Long, val retain_img: String?)
