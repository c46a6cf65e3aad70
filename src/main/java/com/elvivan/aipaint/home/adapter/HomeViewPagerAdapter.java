/*
 * Supplies HomeRecycleViewBean items to a banner carousel. onCreateHolder inflates
 * home_page_viewpager_item, makes it fill the parent and wraps it in a BannerViewHolder that finds
 * the image, title and author views once. onBindView then loads the bean's image URL with Glide
 * into that image view and sets the title and author text.
 */
package com.elvivan.aipaint.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.aipaint.R;
import com.elvivan.module.common.bean.HomeRecycleViewBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import me.charity.core.GlideApp;

public class HomeViewPagerAdapter extends BannerAdapter<HomeRecycleViewBean, HomeViewPagerAdapter.BannerViewHolder> {

    public HomeViewPagerAdapter(List<HomeRecycleViewBean> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeRecycleViewBean data, int position, int size) {
        // Glide is scoped to the image view, so the request follows the lifecycle of whatever
        // hosts that view.
        GlideApp.with(holder.imageView)
                .load(data.getImageUrl())
                .into(holder.imageView);

        holder.titleView.setText(data.name);
        holder.authorView.setText(data.user_name);
    }

    //自定义的viewholder，持有布局中的view
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageFilterView imageView;
        TextView authorView;
        TextView titleView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            authorView = view.findViewById(R.id.author);
            titleView = view.findViewById(R.id.title);
        }
    }

    //创建viewholder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_page_viewpager_item, parent, false);
        // The inflated params are replaced with MATCH_PARENT on both axes, so each page fills the
        // whole banner whatever the item layout's root size.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

}
