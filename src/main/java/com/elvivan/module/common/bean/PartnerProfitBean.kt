/*
 * Amounts are nullable strings shown as sent; a missing one stays null.
 */
package com.elvivan.module.common.bean

/** A partner's income in one period: in all, from own invites and from the team (yuan, as text). */
class PartnerProfitBean {
    var total_rebate: String? = null
    var my_rebate: String? = null
    var team_rebate: String? = null
}
