/*
 * Shows two pages in a ViewPager, a ChongzhiFragment at index 0 and a XiaoFeiFragment at index 1,
 * under two clickable tab headers. Tapping a header moves the pager and restyles the headers, and
 * swiping the pager restyles them through onPageSelected, so both paths end in showSelectView. The
 * selected header gets color_18 text at size 17 in bold and an orange4 underline view, while the
 * other gets gray2 text at size 14 in normal weight and a transparent underline.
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
import com.cyberia.game.ui.fragment.ChongzhiFragment;
import com.cyberia.game.ui.fragment.XiaoFeiFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CurrencyDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The header for page 0: its text, underline view and clickable container.
     */
    @BindView(R.id.recharge_text)
    TextView gameTypeText;
    @BindView(R.id.act_recommend_view)
    View gameTypeView;
    @BindView(R.id.recharge_parent)
    RelativeLayout rechargeParent;
    /**
     * The header for page 1, made of the same three parts.
     */
    @BindView(R.id.consume_text)
    TextView gameRankText;
    @BindView(R.id.act_sign_view)
    View gameRankView;
    @BindView(R.id.consume_parent)
    RelativeLayout consumeParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.act_currency_detail;
    }

    @Override
    public void initView() {

        showTitle(getString(R.string.yyhbjl), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        initViewPage();
    }

    private void initViewPage() {
        // The order of the adds sets the page indexes, with ChongzhiFragment at 0 and
        // XiaoFeiFragment at 1, matching onPageSelected and onViewClicked.
        List<Fragment> fragments_list = new ArrayList<>();
        ChongzhiFragment chongzhiFragment = new ChongzhiFragment();
        XiaoFeiFragment xiaoFeiFragment = new XiaoFeiFragment();
        fragments_list.add(chongzhiFragment);
        fragments_list.add(xiaoFeiFragment);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments_list);
        viewPage.setAdapter(adapter);
        // showSelectView is not called here, so the headers start with the look set in the layout.
        viewPage.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only indexes 0 and 1 exist; any other value leaves the headers unchanged.
        if (position == 0) {
            showSelectView(true, false);
        } else if (position == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //================================以下为按钮点击事件
    @OnClick({R.id.recharge_parent, R.id.consume_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_parent:
                // setCurrentItem also fires onPageSelected when the page actually changes, which
                // applies the same styles a second time.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.consume_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
        }
    }

    /**
     * Each flag styles its own header independently, and every caller passes exactly one true.
     */
    private void showSelectView(boolean one, boolean two) {
        if (one) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            // setTextSize with a single argument takes the size in scaled pixels.
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (two) {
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

}
