// Stand-in for the zhpan BannerViewPager library, written for this project.
package com.zhpan.bannerview;

import android.view.View;

/**
 * Tells a {@link BannerViewPager} which layout a page uses and which holder binds it.
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    /** The layout resource of a page of the given view type. */
    public abstract int getLayoutId(int viewType);

    /** Makes the holder for an inflated page. */
    public abstract VH createViewHolder(View itemView, int viewType);

    /** The view type of the page at a real position; 0 unless overridden. */
    protected int getViewType(int position) {
        return 0;
    }

    /** Binds a page; by default through the holder's bindData. */
    protected void onBind(VH holder, T data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }
}
