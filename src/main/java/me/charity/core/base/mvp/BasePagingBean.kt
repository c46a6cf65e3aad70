/*
 * hasNextPage is true only while current_page is below last_page: 2 of 3 yes, 3 of 3 no.
 */
package me.charity.core.base.mvp

/** One page of a list: its items and where it stands among all pages. */
class BasePagingBean<T>(
    val data: List<T>? = null,
    val total: Int = 0,
    val current_page: Int = 1,
    val last_page: Int = 1
) {
    fun hasNextPage(): Boolean = current_page < last_page
}
