/*
 * Shows work items with an edit mode in which items can be checked for selection. Entering or
 * leaving edit mode and toggling a check send partial-refresh payloads, so the payload overload
 * updates only the mask, checkbox and selected state without reloading the image and texts.
 * Checked ids are returned as one comma-separated string.
 */
package com.elvivan.aipaint.mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.aipaint.R
import com.elvivan.aipaint.databinding.ItemMyWorkBinding
import com.elvivan.module.common.bean.HomeRecycleViewBean
import javax.inject.Inject
import me.charity.core.extensions.loadImage
import viewbinding.getBinding

class MyWorkAdapter @Inject constructor() : BaseQuickAdapter<HomeRecycleViewBean, BaseViewHolder>(R.layout.item_my_work) {

    /**
     * Both convert overloads read this flag, so it is set before the notify calls that follow it.
     */
    private var editMode = false

    val isEditMode: Boolean
        get() = editMode

    companion object {
        const val ITEM_REFRESH_EDIT_STATE = 1
        const val ITEM_REFRESH_CHECK_STATE = 2
    }

    fun exitEditMode() {
        editMode = false
        // Each checked item gets a check payload before its edit payload, so the edit payload is
        // applied last for that item.
        data.forEachIndexed { index, workBean ->
            if (workBean.isChecked) {
                workBean.isChecked = false
                notifyItemChanged(index, ITEM_REFRESH_CHECK_STATE)
            }
            notifyItemChanged(index, ITEM_REFRESH_EDIT_STATE)
        }
    }

    fun getCheckedIds(): String? {
        val checked = data.filter { it.isChecked }
        // Gives null, not an empty string, when nothing is checked; with ids 3 and 7 checked the
        // result is "3,7".
        if (checked.isEmpty()) return null
        return checked.map { it.id }.joinToString(",")
    }

    fun enterEditMode() {
        editMode = true
        data.forEachIndexed { index, _ ->
            notifyItemChanged(index, ITEM_REFRESH_EDIT_STATE)
        }
    }

    fun toggleChecked(position: Int) {
        // The position must be a valid index into data.
        data[position].isChecked = !data[position].isChecked
        notifyItemChanged(position, ITEM_REFRESH_CHECK_STATE)
    }

    override fun convert(holder: BaseViewHolder, item: HomeRecycleViewBean) {
        val binding = holder.getBinding(ItemMyWorkBinding::bind)
        binding.workImage.loadImage(item.image)
        binding.workTitle.text = item.name
        binding.workSubTitle.text = item.user_name
        binding.itemLayout.isSelected = item.isChecked
        // While editing, the mask covers only unchecked items.
        binding.maskView.visibility = if (editMode && !item.isChecked) View.VISIBLE else View.GONE
        binding.itemCheckbox.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    /**
     * Each payload is compared by value against the two constants; any other payload changes
     * nothing.
     */
    override fun convert(holder: BaseViewHolder, item: HomeRecycleViewBean, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload == ITEM_REFRESH_EDIT_STATE) {
                val binding = holder.getBinding(ItemMyWorkBinding::bind)
                binding.maskView.visibility = if (editMode && !item.isChecked) View.VISIBLE else View.GONE
                binding.itemCheckbox.visibility = if (editMode) View.VISIBLE else View.GONE
            } else if (payload == ITEM_REFRESH_CHECK_STATE) {
                val binding = holder.getBinding(ItemMyWorkBinding::bind)
                binding.itemLayout.isSelected = item.isChecked
                // Shows the mask for any unchecked item without reading editMode.
                binding.maskView.visibility = if (item.isChecked) View.GONE else View.VISIBLE
            }
        }
    }
}
