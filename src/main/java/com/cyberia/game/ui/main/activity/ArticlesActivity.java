/*
 * Two-tab screen over a ViewPager, with a text label and a colored indicator view for each tab.
 * Tapping a label moves the pager to page 0 or 1 and restyles both labels. Swiping reaches
 * onPageSelected, which applies the same styling, so the labels follow the pager either way. The
 * back label finishes the activity.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticlesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    FragmentAdapter adapter;

    private void initViewPage() {
        List<Fragment> fgList = new ArrayList<>();
        new articlesFragment();
        new articlesFragment();
        adapter = new FragmentAdapter(getSupportFragmentManager(), fgList);
        viewPage.setAdapter(adapter);
        // Registers this activity so swipes update the labels.
        viewPage.setOnPageChangeListener(this);
    }

    /**
     * Styles each label independently: true gives 16sp bold color_28 text with a color_5
     * indicator, false gives 14sp normal gray2 text with a transparent indicator. Callers pass
     * exactly one true, e.g. (true, false) highlights the type label.
     */
    private void showSelectView(boolean type, boolean rank) {
        if (type) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_28));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (rank) {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameRankText.setTextColor(getResources().getColor(R.color.color_28));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }

    /**
     * CLEAR_TOP removes any activities above an existing instance in the task, and NEW_TASK lets a
     * non-Activity context start the screen.
     */
    public static void startAction(Context mContext, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(mContext, ArticlesActivity.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_activity;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 change the styling; any other position leaves the labels as they
        // were.
        if (position == 0) {
            showSelectView(true, false);
        } else if (position == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @OnClick({R.id.game_type_text, R.id.game_rank_text, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_type_text:
                // Styling is applied here as well because ViewPager does not fire onPageSelected
                // when the requested page is already current.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }
}
