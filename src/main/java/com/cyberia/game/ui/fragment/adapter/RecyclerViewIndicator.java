/*
 * Draws a scrollbar-like thumb that tracks a RecyclerView's scroll position along one axis. The
 * constructors inflate app_viewpager_indicator and find its root and thumb views.
 * setWithRecyclerView sizes the thumb once layout has run and moves it on every scroll. The shared
 * scale field maps scroll pixels to indicator pixels, and the posted sizing step must set it
 * before scroll positions map correctly.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;

public class RecyclerViewIndicator extends FrameLayout {
    private View indView;
    /**
     * This is the thumb's length along the chosen axis, taken from the visible extent. The scroll
     * listener uses it for the thumb's far edge.
     */
    int indicatorWidth = 0;
    int indicatorHeight = 0;
    float scale = 0f;
    private View rootView;


    public RecyclerViewIndicator(@NonNull Context context) {
        this(context, null);
    }

    public void setWithRecyclerView(final RecyclerView recyclerView, int hv) {
        final boolean horizontal = hv == RecyclerView.HORIZONTAL;

        // The work is posted so that the RecyclerView and this view are measured before the ranges
        // and getWidth or getHeight are read.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                float scrollRange = horizontal ?//滑动的像素范围
                        recyclerView.computeHorizontalScrollRange() :
                        recyclerView.computeVerticalScrollRange();

                float scrollVisible = horizontal ?
                        recyclerView.computeHorizontalScrollExtent() :
                        recyclerView.computeVerticalScrollExtent();

                // The cast requires indView's params to be FrameLayout.LayoutParams.
                LayoutParams layoutParams = (LayoutParams) indView.getLayoutParams();

                if (horizontal) {
                    // Example: a width of 300, a scroll range of 1200 and a visible extent of 400
                    // give a scale of 0.25 and a 100 px thumb.
                    scale = getWidth() / scrollRange;
                    indicatorWidth = (int) (scrollVisible * scale);
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    layoutParams.width = indicatorWidth;

                } else {
                    scale = getHeight() / scrollRange;
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    indicatorHeight = (int) (scrollVisible * scale);
                    layoutParams.height = indicatorHeight;
                }

                indView.setLayoutParams(layoutParams);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = horizontal ?
                        recyclerView.computeHorizontalScrollOffset() :
                        recyclerView.computeVerticalScrollOffset();
                if (horizontal) {
                    // Continuing the example, an offset of 600 puts the thumb at left 150. layout
                    // moves the thumb directly, without a new layout pass.
                    int left = (int) (offset * scale);
                    indView.layout(left, indView.getTop(), left + indicatorWidth, indView.getBottom());
                } else {
                    int top = (int) (offset * scale);
                    indView.layout(indView.getLeft(), top, indView.getRight(), top + indicatorHeight);
                }
            }


        });

    }

    public RecyclerViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.app_viewpager_indicator, this);
        rootView = view.findViewById(R.id.root);
        indView = view.findViewById(R.id.ind_view);
    }


}
