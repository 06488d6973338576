// Stand-in for the zhpan BannerViewPager library, written for this project.
package com.zhpan.bannerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one page of a {@link BannerViewPager} and binds an item to it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Binds the item at the real position (0 .. pageSize - 1). */
    public abstract void bindData(T data, int position, int pageSize);

    /** Finds a view of the page by id, caching it. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
