// Stand-in for BannerViewPager (com.zhpan.bannerview, not served): shows one page of its adapter at a
// time and turns to the next every interval while it is on screen, the last page leading back to the
// first.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private BaseBannerAdapter<T> adapter;
    private List<T> data = new ArrayList<>();
    private BaseViewHolder<T> holder;
    private int current;
    private long interval = 3000;
    private final Runnable turn = () -> {
        show(current + 1);
        schedule();
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** The time each page stays, in milliseconds. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Shows [data] from its first page. */
    public void create(List<T> data) {
        this.data = new ArrayList<>(data);
        show(0);
        schedule();
    }

    private void show(int position) {
        if (data.isEmpty()) {
            removeAllViews();
            holder = null;
            return;
        }
        current = position % data.size();
        if (holder == null) {
            holder = new BaseViewHolder<>(LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(0), this, false));
            addView(holder.itemView);
        }
        // One holder is rebound for every page, so pages change in place with no slide and can't
        // be swiped. The library shows its pages in a ViewPager2 instead.
        adapter.bindData(holder, data.get(current), current, data.size());
    }

    private void schedule() {
        removeCallbacks(turn);
        if (data.size() > 1 && isAttachedToWindow()) {
            postDelayed(turn, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(turn);
    }
}
