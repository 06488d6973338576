/*
 * Two-tab screen over a ViewPagerFixed, with ChongzhiFragment01 on page 0 and XiaoFeiFragment on
 * page 1. A page is picked either by tapping its header or by swiping. Both paths end in
 * showSelectView, which makes the chosen header bold at size 17 with an orange underline and the
 * other gray at size 14, normal weight, with a transparent underline. Header taps set the page and
 * the styling directly, while swipes reach the styling through onPageSelected. The back header
 * finishes the activity.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.XiaoFeiFragment;
import com.cyberia.game.ui.fragment.jifen.ChongzhiFragment01;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class GamePayDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Field names differ from the ids: gameType* are the recharge header text and underline, and
     * gameRank* are the consume header text and underline.
     */
    @BindView(R.id.recharge_text)
    TextView gameTypeText;
    @BindView(R.id.act_recommend_view)
    View gameTypeView;
    @BindView(R.id.recharge_parent)
    RelativeLayout rechargeParent;
    @BindView(R.id.consume_text)
    TextView gameRankText;
    @BindView(R.id.act_sign_view)
    View gameRankView;
    @BindView(R.id.consume_parent)
    RelativeLayout consumeParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.back_img)
    TextView backImg;

    @Override
    public void initView() {
        // No header is styled here; until a tab is tapped or a page selected, both keep the look
        // set in the layout.
        initViewPage();
    }

    private void initViewPage() {
        // Page 0 is the recharges, page 1 the spending, in the order of the two tab headers.
        final List<Fragment> fragList = new ArrayList<>();
        fragList.add(new ChongzhiFragment01());
        fragList.add(new XiaoFeiFragment());
        FragmentAdapter f = new FragmentAdapter(getSupportFragmentManager(),
                fragList);
        viewPage.setAdapter(f);
        // The activity listens for page changes so that swiping restyles the headers.
        viewPage.addOnPageChangeListener(this);
    }

    /**
     * Takes one flag per header; every caller passes exactly one true, so exactly one header looks
     * selected.
     */
    private void showSelectView(boolean firstSelect, boolean secondSelect) {
        if (firstSelect) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            // setTextSize with a bare number uses sp units, so 17 here and 14 below scale with the
            // user's font setting.
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (secondSelect) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_currency01_detail;
    }

    @OnClick({R.id.recharge_parent, R.id.consume_parent, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_parent:
                // setCurrentItem fires onPageSelected only when the page actually changes; the
                // direct styling call also covers a tap on the tab that is already shown.
                viewPage.setCurrentItem(0);
                showSelectView(true,false);
                break;
            case R.id.consume_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false,true);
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
        // Positions other than 0 and 1 leave the headers unchanged; the adapter is given just two
        // fragments.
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
