package com.elvivan.module.common.bean

/**
 * The VIP centre's packages ([show_type] 2 lists them one under another, else side by side) and
 * the auto-renewal period's note.
 */
class VipCenterBean(val show_type: Int, val list: List<VIPPackageBean>?, val period_text: String?)
