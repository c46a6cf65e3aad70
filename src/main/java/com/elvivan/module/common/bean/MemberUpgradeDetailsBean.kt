package com.elvivan.module.common.bean

/**
 * The coupon of a member upgrade offer; the app only hands it on.
 */
class MemberUpgradeDetailsBean
