/*
 * Shows the picked screenshots from their file path strings, one image per row, loaded through the
 * shared loadImage extension. The adapter is injected with no arguments.
 */
package com.elvivan.module.common.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.databinding.ItemScreenshotBinding
import javax.inject.Inject
import me.charity.core.extensions.loadImage
import viewbinding.viewBinding

/** The screenshots picked for feedback or a refund, by file path; a tap on one removes it. */
class ScreenshotAdapter @Inject constructor() :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_screenshot) {

    /**
     * The path string goes to loadImage unchanged, so each row shows whatever location the list
     * holds.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.viewBinding(ItemScreenshotBinding::bind).screenshotImage.loadImage(item)
    }
}
