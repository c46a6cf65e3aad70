/*
 * Carries what a member-upgrade popup shows: an image string plus its coupon details.
 */
package com.elvivan.module.common.bean

class MemberUpgradePopupBean(
    val upgrade_img: String,   // 弹窗图片
    val coupon:MemberUpgradeDetailsBean,   // 优惠券信息
)
