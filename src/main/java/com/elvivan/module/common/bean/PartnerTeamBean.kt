/*
 * Counts are nullable strings shown as sent; a missing one stays null.
 */
package com.elvivan.module.common.bean

/** New team members in one period: in all, invited directly and invited by those (counts, as text). */
class PartnerTeamBean {
    var total_user: String? = null
    var my_sub: String? = null
    var my_sub_sub: String? = null
}
