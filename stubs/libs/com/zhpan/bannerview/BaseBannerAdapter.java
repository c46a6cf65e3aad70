// Stand-in for BannerViewPager's page adapter (com.zhpan.bannerview, not served): the layout of a page
// and how an item fills it.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    public abstract int getLayoutId(int viewType);

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
