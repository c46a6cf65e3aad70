/*
 * Quick adapter that fills item_image rows. For each bean, convert loads the image URL as a Bitmap
 * with Glide, runs the decoded bitmap through BitmapProcessor and shows the processed result in
 * the row's ImageView.
 */
package com.elvivan.module.common.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

import imaging.BitmapProcessor;

import me.charity.core.GlideApp;

public class ArtMakingViewPagerAdapter extends BaseQuickAdapter<HomeRecycleViewBean, BaseViewHolder> {

    public ArtMakingViewPagerAdapter() {
        super(R.layout.item_image);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeRecycleViewBean homeRecycleViewBean) {
        ImageView imageView = holder.getView(R.id.image);
        // Loading as a Bitmap into a CustomTarget lets the code change the decoded image before it
        // reaches the view, which into(imageView) would not allow.
        GlideApp.with(getContext())
                .asBitmap()
                .load(homeRecycleViewBean.getImageUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The view shows the processor's output, not Glide's decoded bitmap.
                        Bitmap alpha = BitmapProcessor.get(getContext()).process(bitmap);
                        imageView.setImageBitmap(alpha);
                    }
                    // Left empty, so the view keeps its last processed bitmap when Glide clears
                    // the load.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }


}
