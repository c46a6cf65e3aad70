/*
 * discount_price is a BigDecimal so amounts keep exact decimals. If the reply omits them, the rate
 * stays 0.0 and the price null.
 */
package com.elvivan.module.common.bean

import java.math.BigDecimal

/** What a redeemed equity code gives: a discount rate and/or price off a membership, or none. */
class EquityInfoBean {
    var message: String? = null
    var remark: String? = null
    var discount_rate: Double = 0.0
    var discount_price: BigDecimal? = null
}
