/*
 * A non-empty order_no alone decides whether the refund tab is offered; the other three fields are
 * passed with it to the refund form.
 */
package com.elvivan.module.common.bean

/**
 * The user's trial subscription that a refund can be asked for: when it started, and the order that
 * charged for it. All null when there is none.
 */
class RefundStatusBean {
    var sub_start_time: String? = null
    var order_no: String? = null
    var price: String? = null
    var createtime: String? = null
}
