/*
 * Shows VIPPackageBean packages in a horizontal item layout and keeps at most one of them checked
 * through the is_check flag, where 1 means checked. setCheckedPosition moves that flag and
 * notifies both rows with the ITEM_REFRESH_CHECK_STATE payload, so the payload overload of convert
 * only repaints the selected state. All other binding (label, discount text, name and styled
 * price) happens in the full convert. Taps on package_layout are reported as child clicks.
 */
package com.elvivan.module.common.mine.adapter

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.databinding.ItemMemberPackageHorizontalBinding
import me.charity.core.extensions.getContextColor
import viewbinding.bindHolder

/**
 * @description 横向布局
 */
class MemberPackageHorizontalAdapter :
    BaseQuickAdapter<VIPPackageBean, BaseViewHolder>(R.layout.item_member_package_horizontal) {
    companion object {
        /**
         * Payload tag for partial rebinds; any non-empty payload routes binding to the
         * three-argument convert.
         */
        const val ITEM_REFRESH_CHECK_STATE = 101
    }

    init {
        addChildClickViewIds(R.id.package_layout)
    }

    fun getCheckedItem(): VIPPackageBean? {
        // Returns the first row flagged 1, or null when none is checked or the list is empty.
        return data.find { it.is_check == 1 }
    }

    /**
     * Checks the row with id 37 and returns the index after it, or its own index if it is last;
     * with 5 rows and the match at 2 it returns 3, at 4 it returns 4, and with no match it returns
     * -1 and changes nothing.
     */
    fun selectDefaultItem(): Int {
        val defaultIndex = data.indexOfFirst { it.id == 37L }
        return if (defaultIndex != -1) {
            setCheckedPosition(defaultIndex)
            if (defaultIndex + 1 < data.size) {
                defaultIndex + 1
            } else defaultIndex
        } else {
            -1
        }
    }

    /**
     * pos must be a valid index, or data[pos] throws; if pos is already checked it is cleared and
     * set again, notifying it twice.
     */
    fun setCheckedPosition(pos: Int) {
        val oldCheckItemIndex = data.indexOfFirst { it.is_check == 1 }
        if (oldCheckItemIndex != -1) {
            data[oldCheckItemIndex].is_check = 0
            notifyItemChanged(oldCheckItemIndex, ITEM_REFRESH_CHECK_STATE)
        }
        data[pos].is_check = 1
        notifyItemChanged(pos, ITEM_REFRESH_CHECK_STATE)
    }

    override fun convert(holder: BaseViewHolder, item: VIPPackageBean) {
        val binding = holder.bindHolder(ItemMemberPackageHorizontalBinding::bind)
        binding.packageLabel.visibility =
            if (item.tag.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.packageLabel.text = item.tag
        binding.discountInfo.visibility =
            if (item.keywords.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.discountInfo.text = item.keywords

        binding.packageLayout.isSelected = item.is_check == 1
        binding.packageTime.text = item.name
        // Without extended_text the price span is not rebuilt for this row.
        val extendedText = item.extended_text ?: return
        // Builds two lines in one TextView: a 12sp currency sign plus 28sp price, then
        // display_text at 12sp.
        SpanUtils.with(binding.packageDiscountPrice).append("¥")
            .setForegroundColor(
                context.getContextColor(
                    R.color.c_3dbcfd
                )
            )
            .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
            .append("${extendedText.salespricenew_text}")
            .setForegroundColor(
                context.getContextColor(
                    R.color.c_07ecfd
                )
            )
            .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_28))
            .appendLine()
            .append("${item.display_text}")
            .setForegroundColor(
                context.getContextColor(
                    R.color.c_3dbcfd
                )
            )
            .setFontSize(context.resources.getDimensionPixelSize(me.charity.core.R.dimen.sp_12))
            .create()
    }

    override fun convert(holder: BaseViewHolder, item: VIPPackageBean, payloads: List<Any>) {
        // The payload's value is not read; selection is recomputed from is_check.
        for (payload in payloads) {
            val binding = holder.bindHolder(ItemMemberPackageHorizontalBinding::bind)
            binding.packageLayout.isSelected = item.is_check == 1
        }
    }

}
