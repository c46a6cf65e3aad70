/*
 * Binds each HomeRecycleViewBean to a list card, scaling the image height so the picture keeps its
 * aspect ratio at a fixed 170dp card width. If the bean already carries a positive width, the
 * height is set at once from the bean's stored size and Glide loads straight into the view.
 * Otherwise the bitmap is loaded first, and its decoded size drives resizeImageHeight. Either way,
 * the URL requested is sized for the card's pixel width, and the title and author text are set
 * last.
 */
package com.elvivan.aipaint.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.aipaint.databinding.HomeListviewItemBinding;
import com.elvivan.module.common.bean.HomeRecycleViewBean;

import me.charity.core.GlideApp;
import me.charity.core.extensions.ContextResourcesKt;

import viewbinding.ViewBindingHelper;

public class HomeRecycleViewAdapter extends BaseQuickAdapter<HomeRecycleViewBean, BaseViewHolder> {


    public HomeRecycleViewAdapter() {
        super(com.elvivan.aipaint.R.layout.home_listview_item);
    }

    /**
     * The height is the image's height divided by how many times wider the image is than the 170dp
     * card. Example: a 1020x1500 image with the card at 510 gives 1500 / (1020 / 510) = 750.
     */
    private void resizeImageHeight(ImageFilterView imageView, int width, int height) {
        int viewHeight;
        //以微卡片展示的图片宽度为基准(170dp)
        viewHeight = (int) (height / (width / ContextResourcesKt.getContextDimension(getContext(), me.charity.core.R.dimen.dp_170)));

        // The cast assumes the image view sits in a ConstraintLayout; any other parent's params
        // would throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = viewHeight;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecycleViewBean item) {
        HomeListviewItemBinding binding = ViewBindingHelper.getBinding(helper, HomeListviewItemBinding::bind);
        // This is the card's width in pixels, used to request an image already sized for the card.
        int widthPixelSize = ContextResourcesKt.getContextDimensionPixelSize(getContext(), me.charity.core.R.dimen.dp_170);
        // A positive stored width lets the cell be sized before any download. A width of zero or
        // less falls back to measuring the loaded bitmap.
        if (item.width > 0) {
            resizeImageHeight(binding.image, item.width, item.height);
            GlideApp.with(getContext()).load(item.getResizeImageUrlWithWidth(widthPixelSize)).into(binding.image);
        } else {
            // Tied to the view, so binding the cell again cancels this request.
            GlideApp.with(getContext()).asBitmap().load(item.getResizeImageUrlWithWidth(widthPixelSize)).into(new CustomViewTarget<ImageFilterView, Bitmap>(binding.image) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The height comes from the decoded bitmap itself and is set before the bitmap
                    // is shown, so the cell has its final size when the picture appears.
                    resizeImageHeight(binding.image, resource.getWidth(), resource.getHeight());
                    binding.image.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // This puts back the placeholder when Glide clears the request, so the view no
                    // longer holds the bitmap Glide released.
                    binding.image.setImageDrawable(placeholder);
                }
            });
        }
        binding.title.setText(item.name);
        binding.author.setText(item.user_name);

    }
}
