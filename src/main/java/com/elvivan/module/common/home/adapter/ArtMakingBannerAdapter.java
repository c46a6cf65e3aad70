/*
 * Banner adapter that shows one image per HomeRecycleViewBean. onCreateHolder inflates the banner
 * item and stretches it to fill the page, and onBindView loads the bean's image URL into the
 * holder's ImageFilterView with Glide.
 */
package com.elvivan.module.common.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import me.charity.core.GlideApp;

public class ArtMakingBannerAdapter extends BannerAdapter<HomeRecycleViewBean, ArtMakingBannerAdapter.BannerViewHolder> {

    /**
     * Finds the image view once per inflated item, so each later bind reuses it without a lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageFilterView imageView;

        public BannerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
        }
    }

    /**
     * 请在构造函数设置 DataList 的值
     */
    public ArtMakingBannerAdapter(List<HomeRecycleViewBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.making_art_banner_item, parent, false);
        // Replacing the layout params discards whatever sizes the item layout declares for its
        // root.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeRecycleViewBean data, int position, int size) {
        // position and size are not used; each bind starts a fresh Glide load into the recycled
        // view.
        GlideApp.with(holder.imageView.getContext())
                .load(data.getImageUrl())
                .into(holder.imageView);
    }

}
