package com.elvivan.module.common.bean

/**
 * The coupon of a member upgrade offer: its [id] is what the upgrade order is paid with.
 */
class MemberUpgradeDetailsBean(val id: Long)
