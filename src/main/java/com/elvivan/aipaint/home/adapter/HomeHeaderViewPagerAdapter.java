/*
 * Binds each HomeRecycleViewBean to a header cell built from the header_recycleview_item layout.
 * Glide loads the bean's image URL as a bitmap. ImageProcessor transforms that bitmap before it is
 * placed in the cell's image view. The binding is taken from the holder on every convert call, and
 * the Glide target is tied to that binding's image view.
 */
package com.elvivan.aipaint.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.aipaint.databinding.HeaderRecycleviewItemBinding;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

import image.ImageProcessor;

import me.charity.core.GlideApp;

import viewbinding.ViewBindingHelper;

public class HomeHeaderViewPagerAdapter extends BaseQuickAdapter<HomeRecycleViewBean, BaseViewHolder> {

    public HomeHeaderViewPagerAdapter() {
        super(com.elvivan.aipaint.R.layout.header_recycleview_item);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRecycleViewBean item) {
        HeaderRecycleviewItemBinding binding = ViewBindingHelper.getBinding(helper, HeaderRecycleviewItemBinding::bind);
        // The loaded bitmap is set on the view by hand so it can be run through ImageProcessor
        // first.
        // Tied to the view, so binding the holder again cancels this request.
        GlideApp.with(getContext()).asBitmap().load(item.getImageUrl()).into(new CustomViewTarget<ImageView, Bitmap>(binding.image) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // This callback runs on the main thread. ImageProcessor uses the adapter's
                // context, and only its output is set on the view, never the raw download.
                binding.image.setImageBitmap(ImageProcessor.with(HomeHeaderViewPagerAdapter.this.getContext()).process(resource));
            }

            // Nothing is set on failure, so the image view keeps whatever it showed before.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            // When Glide clears the request, the image view is left unchanged here.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
