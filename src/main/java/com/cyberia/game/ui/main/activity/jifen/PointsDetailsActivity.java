/*
 * Hosts two fragment pages in a ViewPager under a two-tab header: the game_type tab maps to page 0
 * (PlatshouruFragment) and the game_rank tab to page 1 (PlatzhichuFragment). Tapping a tab moves
 * the pager and restyles the header, and swiping reaches the same styling through onPageSelected,
 * so both paths keep header and page in step. The back text finishes the activity.
 */
package com.cyberia.game.ui.main.activity.jifen;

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
import com.cyberia.game.ui.fragment.jifen.PlatshouruFragment;
import com.cyberia.game.ui.fragment.jifen.PlatzhichuFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointsDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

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
    FragmentAdapter fragmentAdapter;

    private void initViewPage() {
        // Add order fixes the page indexes: onViewClicked and onPageSelected treat index 0 as the
        // first tab and index 1 as the second.
        List<Fragment> mFrag = new ArrayList<>();
        PlatshouruFragment platshouruFragment = new PlatshouruFragment();
        PlatzhichuFragment platzhichuFragment = new PlatzhichuFragment();
        mFrag.add(platshouruFragment);
        mFrag.add(platzhichuFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFrag);
        viewPage.setAdapter(fragmentAdapter);
        // No tab is styled here, so the header starts in whatever state the layout defines until
        // the first click or page change.
        viewPage.setOnPageChangeListener(this);
    }

    /**
     * Each flag styles one tab independently: selected means bold text and a coloured indicator
     * view, unselected means normal text in m0B0B0B over a transparent indicator. Callers here
     * always pass exactly one true. Size stays 16sp in every branch, so only weight and colour
     * change.
     */
    private void showSelectView(boolean isGamelibrary, boolean isGame_rank) {
        if (isGamelibrary) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_28));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.mFFBF00));
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameTypeText.setTextColor(getResources().getColor(R.color.m0B0B0B));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (isGame_rank) {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // When selected, the rank tab uses a different text and indicator colour pair from the
            // type tab.
            gameRankText.setTextColor(getResources().getColor(R.color.mFFBF00));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameRankText.setTextColor(getResources().getColor(R.color.m0B0B0B));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    public static void startAction(Context context, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, PointsDetailsActivity.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.point_detail_activity;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    @OnClick({R.id.game_type_text, R.id.game_rank_text, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_type_text:
                // setCurrentItem also triggers onPageSelected when the page changes, so the
                // styling runs twice; showSelectView sets absolute values, so repeating it changes
                // nothing.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Positions other than 0 and 1 leave the header unchanged; with two pages they do not
        // occur.
        if (position == 0) {
            showSelectView(true, false);
        } else if (position == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
