/*
 * All fields are nullable strings, so counts such as team_total and amounts such as count_rebate
 * arrive as ready text, and a view must handle null.
 */
package com.elvivan.module.common.bean

/** One member of the user's team, as the team list shows it. */
class MyTeamInfoBean {
    var avatar_text: String? = null
    var username: String? = null
    var mobile: String? = null
    var createtime_text: String? = null
    var team_total: String? = null
    var count_ids: String? = null
    var count_rebate: String? = null
    var is_partner_text: String? = null
}
