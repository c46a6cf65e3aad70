/*
 * Feeds an endless picture strip. The item count is made huge and each position wraps onto the
 * real list, so the scrolling list never reaches an end while the pictures repeat in order.
 */
package com.elvivan.module.common.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CarouselTextImageBean
import com.elvivan.module.common.databinding.ItemVipRotationImageBinding
import me.charity.core.extensions.loadImage
import viewbinding.bindHolder

/**
 * 会员中心图片轮播：首尾相接、无限循环的图片列表（AutoPollRecyclerView）
 */
class CarouselImageAdapter :
    BaseQuickAdapter<CarouselTextImageBean, BaseViewHolder>(R.layout.item_vip_rotation_image) {

    /**
     * An empty list reports zero rows, so getItem never runs against a list of size zero; any
     * other list reports Int.MAX_VALUE rows.
     */
    override fun getDefItemCount(): Int = if (data.isEmpty()) 0 else Int.MAX_VALUE

    // Every position is a picture: the base class would take those past the data for load-more rows.
    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    /**
     * Wraps the position onto the data. With 3 pictures, position 7 shows data[1], because 7 % 3 =
     * 1.
     */
    override fun getItem(position: Int): CarouselTextImageBean = data[position % data.size]

    override fun convert(holder: BaseViewHolder, item: CarouselTextImageBean) {
        holder.bindHolder(ItemVipRotationImageBinding::bind).image.loadImage(item.image)
    }
}
