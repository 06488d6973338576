/*
 * Shows an adapter's items in one horizontally scrolling row. A GridView with one row sits in a
 * wrap-content LinearLayout inside the scroll view. setAdapter sets the grid's width to item width
 * times item count, which gives the scroll view that width to scroll across. The selection is kept
 * as an adapter position in RowGridView and applied again to the visible children after every
 * layout, because the grid reuses its item views.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的单行列表：内部是一行 GridView，每个条目宽度固定（dp），条目数决定总宽度。
 */
public class HorizontalView extends HorizontalScrollView {

    /**
     * Wrap-content holder between the scroll view and the grid; the grid's fixed width decides its
     * size.
     */
    private LinearLayout container;
    private RowGridView gridView;

    public HorizontalView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        gridView = new RowGridView(context);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setSelector(android.R.color.transparent);
        // Starts at width 0; setAdapter replaces it with the full row width.
        container.addView(gridView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置条目宽度（dp）和适配器，所有条目排成一行
     */
    public void setAdapter(int itemWidthDp, ListAdapter adapter) {
        // Converts dp to pixels with rounding; for example, 75dp at density 1.5 gives 112.5 + 0.5,
        // which truncates to 113.
        int itemWidth = (int) (itemWidthDp * getResources().getDisplayMetrics().density + 0.5f);
        int count = adapter == null ? 0 : adapter.getCount();
        gridView.setColumnWidth(itemWidth);
        // At least one column, because a null or empty adapter gives a count of 0; the row width
        // is still 0 then.
        gridView.setNumColumns(Math.max(count, 1));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // The width is fixed rather than measured, so all count columns fit in one row. For
        // example, 5 items of 113px give 565px.
        params.width = itemWidth * count;
        gridView.setLayoutParams(params);
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    /**
     * 标记选中的条目（条目视图的 selected 状态）
     */
    public void setSelect(int position) {
        // Stored first, so later layouts keep the mark. The default of -1 marks no item.
        gridView.selectedPosition = position;
        gridView.applySelection();
    }

    private static class RowGridView extends GridView {

        /**
         * An adapter position, not a child index; -1 marks nothing.
         */
        int selectedPosition = -1;

        RowGridView(Context context) {
            super(context);
        }

        @Override
        protected void layoutChildren() {
            super.layoutChildren();
            // Layout can rebind a reused child to another position, so the selected state is
            // worked out again on each pass.
            applySelection();
        }

        void applySelection() {
            int first = getFirstVisiblePosition();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Child i shows adapter position first + i.
                child.setSelected(first + i == selectedPosition);
            }
        }
    }
}
