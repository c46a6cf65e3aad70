package com.elvivan.module.common.bean

/**
 * A member package of the VIP centre. [is_check] 1 marks the chosen one; [tag] is the corner label,
 * [keywords] the offer line, [display_text] the line under the price.
 */
class VIPPackageBean(
    val id: Long,
    var is_check: Int,
    val tag: String?,
    val keywords: String?,
    val name: String?,
    val extended_text: ExtendedText?,
    val display_text: String?,
) {
    /** The package's sale price, as text. */
    class ExtendedText(val salespricenew_text: String?)
}
