/*
 * Builds a three-page ViewPager with a matching row of tabs and keeps the two in step: a tab click
 * moves the pager, and every page change marks the matching tab.
 */
package com.cyberia.game.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.widget.TabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The open-server tab of home: the pages of HomeKFActivity (today's openings, upcoming ones by
 * date, past ones) under a row of tabs.
 */
public class KfPagesFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.act_tab_pager, container, false);
        final ViewPager pager = root.findViewById(R.id.viewPage);
        List<Fragment> pages = new ArrayList<>();
        pages.add(new TodayKfFragment());
        pages.add(new WillKfFragment());
        pages.add(new HistoryKfFragment());
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        pager.setAdapter(new FragmentAdapter(getChildFragmentManager(), pages));
        // With three pages the limit is 2, so all pages stay created and switching tabs never
        // rebuilds one.
        pager.setOffscreenPageLimit(pages.size() - 1);
        final TabStrip tabStrip = new TabStrip((LinearLayout) root.findViewById(R.id.tab_parent));
        // Titles pair with pages by index, so the two lists must keep the same order and length.
        int[] titles = {R.string.home_kf_tab_today, R.string.yyjjkf, R.string.home_kf_tab_history};
        for (int i = 0; i < titles.length; i++) {
            // The anonymous listener can only capture a final value, and i keeps changing, so each
            // tab keeps its own copy of the page index it jumps to.
            final int index = i;
            tabStrip.addTab(getString(titles[i]), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
        }
        // The page listener is attached only after this point, so the first tab is marked by hand
        // to match page 0.
        tabStrip.select(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabStrip.select(position);
            }
        });
        return root;
    }
}
