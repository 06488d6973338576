/*
 * Shows two favourites lists in a swipeable pager with a matching row of tabs: favourited trade
 * listings on page 0 and favourited games on page 1. initView builds the pages and the TabStrip.
 * Tab clicks move the pager, and pager selections move the tab highlight back through
 * onPageSelected, so the two stay in step.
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
import com.cyberia.game.ui.fragment.DealCollectFragment;
import com.cyberia.game.ui.fragment.GameCollectFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.widget.TabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * My favourites: favourited trade listings and favourited games, one tab each.
 */
public class DealCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_parent)
    LinearLayout tabParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    /**
     * Created in initView from tabParent; tab indices follow the order in which addTab is called.
     */
    private TabStrip tabStrip;

    /**
     * NEW_TASK lets a non-activity context start it.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, DealCollectActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing instance of this screen in
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_tab_pager;
    }

    @Override
    public void initView() {
        showTitle("我的收藏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Page order must match the tab indices passed to addTab below: index 0 is the trade list
        // and 1 is the game list.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new DealCollectFragment());
        pages.add(new GameCollectFragment());
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages));
        viewPage.addOnPageChangeListener(this);
        tabStrip = new TabStrip(tabParent);
        addTab("交易收藏", 0);
        addTab("游戏收藏", 1);
        // The pager opens on page 0, so the strip is set to match it directly instead of waiting
        // for a swipe.
        tabStrip.select(0);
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
