/*
 * Supplies the text pages of the banner. Every page uses one layout and shows its bean's content
 * in a single text view.
 */
package com.elvivan.module.common.mine.adapter

import com.elvivan.module.common.R
import com.elvivan.module.common.bean.CarouselTextBean
import com.elvivan.module.common.databinding.ItemCarouselTextBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 会员中心文字轮播
 */
class CarouselTextBannerAdapter : BaseBannerAdapter<CarouselTextBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_carousel_text_banner

    /**
     * The text comes only from the bean's content, so two pages holding the same bean look the
     * same.
     */
    override fun bindData(holder: BaseViewHolder<CarouselTextBean>, data: CarouselTextBean, position: Int, pageSize: Int) {
        ItemCarouselTextBannerBinding.bind(holder.itemView).bannerText.text = data.content
    }
}
