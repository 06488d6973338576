/*
 * Serves prebuilt views to a ViewPager, using each view itself as its page key. instantiateItem
 * moves the view into the pager, destroyItem takes it out, and getItemPosition maps a page to its
 * index in the current list.
 */
package com.cyberia.game.ui.main.videogame;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the video feed: one ready-made view per video. When the screen hands over a new list
 * of views, pages whose view is no longer in the list are rebuilt.
 */
public class DouYinAdapter extends PagerAdapter {

    /**
     * Never null: the constructor and setmViews both swap a null argument for an empty list. The
     * caller's list object itself is kept, not copied.
     */
    private List<View> mViews;

    public DouYinAdapter(List<View> views) {
        mViews = views != null ? views : new ArrayList<View>();
    }

    /**
     * Replaces the page views; call notifyDataSetChanged afterwards.
     */
    public void setmViews(List<View> views) {
        mViews = views != null ? views : new ArrayList<View>();
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so it is detached from any earlier container first;
        // addView would throw otherwise.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Example: an old list A, B, C replaced by B, C, D gives B index 0, C index 1 and A
        // POSITION_NONE, so A's page is removed and a page is built for D.
        int index = mViews.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }
}
