/*
 * Adds equally wide text tabs to a given horizontal LinearLayout and restyles them when one is
 * selected. Tabs are kept in the order they were added, so the index passed to select is the
 * position of the addTab call. It holds no selection of its own and never calls select itself, so
 * the caller styles the first selection.
 */
package com.cyberia.game.widget;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.game.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of text tabs above the pages of the tab-pager screens (act_tab_pager's tab_parent).
 */
public class TabStrip {
    private final LinearLayout parent;
    private final List<TextView> tabs = new ArrayList<>();

    public TabStrip(LinearLayout parent) {
        this.parent = parent;
    }

    public void addTab(String title, View.OnClickListener listener) {
        TextView tab = new TextView(parent.getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(listener);
        // Zero width with weight 1 shares the parent's width evenly; for example, three tabs in
        // 900px get 300px each.
        parent.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        tabs.add(tab);
    }

    /**
     * The selected tab is larger, bold and dark; the others are grey.
     */
    public void select(int index) {
        // Every tab is restyled on each call. An index outside the list leaves all tabs in the
        // unselected style.
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == index;
            tab.setTextColor(parent.getResources().getColor(selected ? R.color.color_28 : R.color.gray2));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
            tab.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
