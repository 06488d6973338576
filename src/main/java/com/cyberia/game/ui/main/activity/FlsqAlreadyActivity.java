/*
 * Hosts two pages in a pager with a matching tab strip: page 0 is built from FlsqViewFragment and
 * page 1 from FlsqAlreadyViewActivity. A title-bar button opens FlsqViewSFragment. The starting
 * tab comes from the EXTRA_TAB string, and a reused instance switches tabs in onNewIntent. Tab
 * clicks move the pager and pager selections move the highlight, so each keeps the other in step.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.FlsqViewFragment;
import com.cyberia.game.ui.fragment.FlsqViewSFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.widget.TabStrip;
import com.cyberia.game.ui.manager.activity.FlsqAlreadyViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebate hub: the recharges a rebate can be applied for (tab 0) and the member's applications
 * (tab 1); the title bar opens the rebate guide.
 */
public class FlsqAlreadyActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Index of the tab to show, as a String ("0" or "1").
     */
    public static final String EXTRA_TAB = "tab";

    @BindView(R.id.tab_parent)
    LinearLayout tabParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    private TabStrip tabStrip;

    /**
     * Brings the hub to the front on the given tab; an existing hub below is reused.
     */
    public static void startAction(Context context, String tab) {
        Intent intent = new Intent(context, FlsqAlreadyActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance keeps its state and gets the new
        // intent through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_tab_pager;
    }

    @Override
    public void initView() {
        showTitle("申请返利", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showRightBtn("返利指南", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FlsqViewSFragment.class);
            }
        });
        // Page order must match the indices given to addTab: 0 first, then 1.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new FlsqViewFragment());
        pages.add(new FlsqAlreadyViewActivity());
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages));
        viewPage.addOnPageChangeListener(this);
        tabStrip = new TabStrip(tabParent);
        addTab("可申请", 0);
        addTab("申请记录", 1);
        // Runs after the tabs exist, since showTab selects one of them.
        showTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see the new tab rather
        // than the launch one.
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        // Only the exact string "1" picks page 1; a missing extra, "0" or any other value such as
        // "2" falls back to 0.
        int index = "1".equals(intent.getStringExtra(EXTRA_TAB)) ? 1 : 0;
        viewPage.setCurrentItem(index);
        // If index is already the current page the pager reports no change, so the strip is
        // selected directly as well.
        tabStrip.select(index);
    }

    private void addTab(String title, final int index) {
        tabStrip.addTab(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPage.setCurrentItem(index);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabStrip.select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
