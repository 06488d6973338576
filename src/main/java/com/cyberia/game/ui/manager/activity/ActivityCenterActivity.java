/*
 * Shows an activity-center screen: a titled page whose back action finishes the activity, above a
 * two-page ViewPagerFixed holding a MyActivityFragment and a MyActivityGgFragment. Two header tabs
 * switch pages and restyle themselves when tapped. A swipe raises onPageSelected, which applies
 * the same styling, so taps and swipes both keep the tab look in step with the visible page.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.MyActivityFragment;
import com.cyberia.game.ui.fragment.MyActivityGgFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Despite their names, gameTypeText and gameTypeView are the first tab's label and underline,
     * bound to the act_recommend ids; gameRankText and gameRankView below belong to the second
     * tab, bound to the act_sign ids.
     */
    @BindView(R.id.act_recommend_text)
    TextView                                             gameTypeText;
    @BindView(R.id.act_recommend_view)
    View                                                 gameTypeView;
    @BindView(R.id.act_recommend_parent)
    RelativeLayout                                       actRecommendParent;
    @BindView(R.id.act_sign_parent)
    RelativeLayout                                       actSignParent;
    @BindView(R.id.act_sign_text)
    TextView                                             gameRankText;
    @BindView(R.id.act_sign_view)
    View                                                 gameRankView;
    @BindView(R.id.viewPage)
    ViewPagerFixed                                       viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_center;
    }

    @Override
    public void initView() {
        // The title text comes from R.string.yyhdzx, and tapping the title's action closes this
        // screen.
        showTitle(getString(R.string.yyhdzx), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        initViewPage();
    }

    /**
     * 设置 viewpage
     */
    private void initViewPage() {
        // List order fixes the page indices: index 0 is MyActivityFragment and index 1 is
        // MyActivityGgFragment, matching the 0 and 1 used by onViewClicked and onPageSelected.
        final List<Fragment> fragments = new ArrayList<>();
        MyActivityFragment fragment1 = new MyActivityFragment();
        MyActivityGgFragment fragment2 = new MyActivityGgFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);

        FragmentAdapter mainAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

        viewPage.setAdapter(mainAdapter);
        // Registering the activity as page listener is what restyles the tabs after a swipe.
        viewPage.setOnPageChangeListener(this);
    }

    @OnClick({R.id.act_recommend_parent, R.id.act_sign_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_recommend_parent:
                // ViewPager reports onPageSelected only when the page actually changes, so
                // showSelectView is also called directly to style the tab even if its page is
                // already showing.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.act_sign_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist; any other value leaves the tab styling unchanged.
        if (position == 0) {
            showSelectView(true, false);
        } else if (position == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 显示选中view
     */
    private void showSelectView(boolean oneSel, boolean twoSel) {
        if (oneSel) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (twoSel) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(
                    Typeface.DEFAULT,
                    Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

}
