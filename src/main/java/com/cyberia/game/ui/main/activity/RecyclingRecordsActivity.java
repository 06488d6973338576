/*
 * Shows three RecycleFragment pages in a ViewPager, created with types 1, 2 and 3 in page order,
 * under three tab labels. Tapping a label moves the pager to its page. Both taps and swipes go
 * through showSelectView(), so one label at a time is styled as selected. The activity is its own
 * page-change listener and handles every bound click in onViewClicked(View).
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cyberia.game.ui.fragment.RecycleFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecyclingRecordsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    /**
     * Page index and type differ by one: page 0 holds type 1, page 1 holds type 2, page 2 holds
     * type 3. onPageSelected and onViewClicked depend on this order.
     */
    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        RecycleFragment front_fragment = new RecycleFragment();
       front_fragment.setDjjType(1);
        RecycleFragment middle_fragment = new RecycleFragment();
        middle_fragment.setDjjType(2);
        RecycleFragment background_fragment = new RecycleFragment();
        background_fragment.setDjjType(3);
        list.add(front_fragment);
        list.add(middle_fragment);
        list.add(background_fragment);
        // The fragments are managed by this activity's support fragment manager.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(adapter);
        // Registers this activity as the listener, so swipes reach onPageSelected below.
        viewPage.setOnPageChangeListener(this);
    }

    /**
     * Each flag styles one tab. True gives 16sp bold color_28 text with a color_5 indicator view;
     * false gives 14sp normal gray2 text with a transparent indicator. Every call in this class
     * passes exactly one true flag.
     */
    private void showSelectView(boolean typeSelect, boolean rankSelect, boolean
            newSelect) {
        if (typeSelect) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_28));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (rankSelect) {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameRankText.setTextColor(getResources().getColor(R.color.color_28));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (newSelect) {
            gameNewText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            gameNewText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameNewText.setTextColor(getResources().getColor(R.color.color_28));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameNewText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            gameNewText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameNewText.setTextColor(getResources().getColor(R.color.gray2));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_recycling_records;
    }

    public static void startAction(Context context) {
        Intent hrList = new Intent(context, RecyclingRecordsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. CLEAR_TOP removes
        // activities above an existing instance in the task.
        hrList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(hrList);
    }

    /**
     * No tab style is set here, so the labels look as the layout defines them until the first
     * swipe or tap.
     */
    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Any index other than 0 or 1 selects the third tab; with three pages that can only be index
     * 2.
     */
    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            showSelectView(true, false, false);
        } else if (i == 1) {
            showSelectView(false, true, false);
        } else {
            showSelectView(false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * back_img finishes the activity. Each tab label jumps to its page and restyles at once.
     * setCurrentItem also fires onPageSelected when the page actually changes, so the style may be
     * applied twice. The direct call covers a tap on the tab already shown, where no callback
     * fires.
     */
    @OnClick({R.id.back_img, R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);
                break;
            case R.id.game_new_text:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true);
                break;
            default:
                break;
        }
    }
}
