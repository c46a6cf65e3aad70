/*
 * Binds VIPPackageBean packages into the vertical item layout, with is_check equal to 1 marking
 * the single selected package. Selection changes go through setCheckedPosition, which unflags the
 * previous row and flags the new one. Both rows are then refreshed with the payload 100, so only
 * isSelected is reapplied. A full bind sets tag, keywords, name and a two-size price span.
 */
package com.elvivan.module.common.mine.adapter

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.VIPPackageBean
import com.elvivan.module.common.databinding.ItemMemberPackageVerticalBinding
import me.charity.core.extensions.getContextColor
import viewbinding.bindHolder

class MemberPackageVerticalAdapter :
    BaseQuickAdapter<VIPPackageBean, BaseViewHolder>(R.layout.item_member_package_vertical) {

    companion object {
        /**
         * Passed as the payload in notifyItemChanged so a rebind skips the full convert.
         */
        const val ITEM_REFRESH_CHECK_STATE = 100
    }

    init {
        // Makes taps on package_layout arrive as child clicks carrying that view's id.
        addChildClickViewIds(R.id.package_layout)
    }

    fun getCheckedItem(): VIPPackageBean? {
        return data.find { it.is_check == 1 }
    }

    /**
     * Example with 3 rows and id 37 at index 1: that row becomes checked and 2 is returned; at
     * index 2 it returns 2, and it returns -1 if no id matches.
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

    fun setCheckedPosition(pos: Int) {
        // Finds the old selection by scanning, so only one flagged row is expected.
        val oldCheckItemIndex = data.indexOfFirst { it.is_check == 1 }
        if (oldCheckItemIndex != -1) {
            data[oldCheckItemIndex].is_check = 0
            notifyItemChanged(oldCheckItemIndex, ITEM_REFRESH_CHECK_STATE)
        }
        data[pos].is_check = 1
        notifyItemChanged(pos, ITEM_REFRESH_CHECK_STATE)
    }

    override fun convert(holder: BaseViewHolder, item: VIPPackageBean) {
        val binding = holder.bindHolder(ItemMemberPackageVerticalBinding::bind)
        binding.packageLabel.visibility =
            if (item.tag.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.packageLabel.text = item.tag
        binding.discountInfo.visibility =
            if (item.keywords.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Empty or null tag and keywords hide their views but keep their layout space.
        binding.discountInfo.text = item.keywords

        binding.packageLayout.isSelected = item.is_check == 1
        binding.packageTime.text = item.name
        // A null extended_text ends binding here, leaving the price view unset by this call.
        val extendedText = item.extended_text ?: return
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
        // Each payload triggers the same isSelected update from the current is_check value.
        for (payload in payloads) {
            val binding = holder.bindHolder(ItemMemberPackageVerticalBinding::bind)
            binding.packageLayout.isSelected = item.is_check == 1
        }
    }

}
