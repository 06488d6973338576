/*
 * Shows the member's trade records in a two-page ViewPager behind four tabs. The first three tabs
 * all map to page 0, a single TradingRecordAllFragment whose record type is switched through
 * settype. The fourth tab maps to page 1, the listings fragment. showTab handles tab taps and
 * onPageSelected handles swipes; both keep tabStrip in step with the page, and recordTab remembers
 * which record tab page 0 last showed.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.TradingRecordAllFragment;
import com.cyberia.game.ui.fragment.TradingRecordSubmitFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.widget.TabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's trade records: the first page lists all records, the bought or the sold ones (the
 * first three tabs pick which), the second the member's own listings, which can be taken down there.
 */
public class TradedSelfListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * The record types of TradingRecordAllFragment behind the tabs all, bought and sold.
     */
    private static final String[] RECORD_TYPES = {"1", "2", "4"};
    /**
     * Equals 3, the tab after the record types. The addTab calls below pass 0 to 2 directly, so
     * RECORD_TYPES and those calls must stay in step.
     */
    private static final int LISTINGS_TAB = RECORD_TYPES.length;

    @BindView(R.id.tab_parent)
    LinearLayout tabParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    private TabStrip tabStrip;
    /**
     * The only instance on page 0; every record tab reuses it with a new type instead of adding
     * pages.
     */
    private TradingRecordAllFragment records;
    /**
     * Index into RECORD_TYPES of the type page 0 last asked for. It starts at 0, so tapping 全部
     * first does not call settype, and the fragment keeps its own starting type.
     */
    private int recordTab;

    @Override
    public int getLayoutId() {
        return R.layout.act_tab_pager;
    }

    @Override
    public void initView() {
        showTitle("交易记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        records = new TradingRecordAllFragment();
        List<Fragment> pages = new ArrayList<>();
        pages.add(records);
        pages.add(new TradingRecordSubmitFragment());
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages));
        viewPage.addOnPageChangeListener(this);
        tabStrip = new TabStrip(tabParent);
        addTab("全部", 0);
        addTab("已购买", 1);
        addTab("已出售", 2);
        addTab("我的发布", LISTINGS_TAB);
        // Only highlights tab 0; showTab is not called, so nothing is reloaded at start.
        tabStrip.select(0);
    }

    private void addTab(String title, final int index) {
        tabStrip.addTab(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(index);
            }
        });
    }

    /**
     * A record tab reloads the records page with its type (the page shows the type asked last).
     */
    private void showTab(int index) {
        if (index == LISTINGS_TAB) {
            // Returns before tabStrip.select; the listings tab is highlighted by onPageSelected
            // once the page actually changes.
            viewPage.setCurrentItem(1);
            return;
        }
        viewPage.setCurrentItem(0);
        // Reloads only when the type changes; tapping the current record tab again just moves to
        // page 0.
        if (index != recordTab) {
            recordTab = index;
            records.settype(RECORD_TYPES[index]);
        }
        tabStrip.select(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A swipe back to page 0 restores the record tab chosen last. For example, 已出售 (index 2)
        // stays selected instead of 全部.
        tabStrip.select(position == 0 ? recordTab : LISTINGS_TAB);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
