/*
 * Shows drawable resource ids as pictures, one row per id in list order, each set through
 * setImageResource.
 */
package com.elvivan.module.common.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ItemPartnerRecruitmentBinding
import javax.inject.Inject
import viewbinding.viewBinding

/** The pictures of the partner recruitment page, one drawable each. */
class PartnerRecruitmentAdapter @Inject constructor() :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_partner_recruitment) {

    /**
     * The item itself is the drawable id, so the list must hold resource ids rather than URLs or
     * paths.
     */
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.viewBinding(ItemPartnerRecruitmentBinding::bind).image.setImageResource(item)
    }
}
