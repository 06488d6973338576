/*
 * Shows the points mall screen: three pages in a swipeable pager, a tab row that highlights the
 * current page, and a label with the user's points. initView asks the presenter for the points,
 * and the answer comes back through getEarnGoldSuccess, which shows it and caches it in
 * BTwPreferenceManager. Tab taps and swipes both end in onPageSelected, so showSelectView is the
 * single place that restyles the tabs. Other taps close the screen, open a dialog or start the
 * detail and gift activities.
 */
package com.cyberia.game.ui.main.activity.jifen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.ui.fragment.jifen.GameGiftsFragment;
import com.cyberia.game.ui.fragment.jifen.LimitedFragment;
import com.cyberia.game.ui.fragment.jifen.PlatformFragment;
import com.cyberia.game.ui.main.activity.dialog.BtwjifenDialog;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.ui.main.presenter.EarnGoldPresenter;

import java.util.ArrayList;
import java.util.List;

public class PointsMallActivity extends BaseCActivity<EarnGoldPresenter> implements ViewPager.OnPageChangeListener, EarnGoldContract.View {

    /**
     * These fields are filled by PointsMallActivity_ViewBinding from the layout and set back to
     * null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.tv_me_jifen)
    TextView tv_me_jifen;
    @BindView(R.id.tv_obtain_jifen)
    TextView tv_obtain_jifen;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.jifen_piingtai)
    RelativeLayout jifen_piingtai;
    @BindView(R.id.game_lipin)
    RelativeLayout game_lipin;
    @BindView(R.id.game_xianshi)
    RelativeLayout game_xianshi;
    @BindView(R.id.rel_me_jilu)
    RelativeLayout rel_me_jilu;
    @BindView(R.id.rel_me_libao)
    RelativeLayout rel_me_libao;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.game_xianshi_text)
    TextView game_xianshi_text;

    /**
     * Holds the three pages in the order PlatformFragment, GameGiftsFragment, LimitedFragment;
     * onViewClicked and showSelectView both rely on that index order 0, 1, 2.
     */
    FragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        // The status bar colour is set here as a side effect of supplying the layout id.
        SetStatusBarColor(Color.parseColor("#333333"));
        return R.layout.activity_point_mall;
    }

    @Override
    public void initView() {
        // Starts the points request; the view learns the result only through getEarnGoldSuccess or
        // getEarnGoldFail.
        mPresenter.getEarnGold();
        initViewPage();
    }

    private void initViewPage() {
        // List order fixes the page indices: swapping entries here would make tab taps land on the
        // wrong page and highlight the wrong tab.
        List<Fragment> fragmentList = new ArrayList<>();
        PlatformFragment platformFragment = new PlatformFragment();
        GameGiftsFragment gameGiftsFragment = new GameGiftsFragment();
        LimitedFragment limitedFragment = new LimitedFragment();
        fragmentList.add(platformFragment);
        fragmentList.add(gameGiftsFragment);
        fragmentList.add(limitedFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(fragmentAdapter);
        // Registering this activity routes page changes, whether from swipes or from
        // setCurrentItem, to onPageSelected.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab row in step with the visible page, for swipes and tab taps alike.
        showSelectView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.back_img, R.id.tv_me_jifen, R.id.tv_obtain_jifen, R.id.jifen_piingtai, R.id.game_lipin,
            R.id.game_xianshi, R.id.rel_me_jilu, R.id.rel_me_libao})
    public void onViewClicked(View view) {
        // The three tab rows do not restyle themselves; setCurrentItem changes the page and the
        // resulting onPageSelected restyles the tabs. tv_me_jifen is bound to this handler but has
        // no case, so its click reaches default and does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_obtain_jifen:
                // showNow adds the dialog at once under the tag "OK"; the argument 0 is passed to
                // newInstance as is.
                BtwjifenDialog.newInstance(0).showNow(getSupportFragmentManager(), "OK");
                break;
            case R.id.jifen_piingtai:
                viewPage.setCurrentItem(0);
                break;
            case R.id.game_lipin:
                viewPage.setCurrentItem(1);
                break;
            case R.id.game_xianshi:
                viewPage.setCurrentItem(2);
                break;
            case R.id.rel_me_jilu:
                startActivity(PointsDetailsActivity.class);
                break;
            case R.id.rel_me_libao:
                startActivity(PointGiftsActivity.class);
                break;
            default:
                break;
        }
    }

    private void showData(EarnGoldBean result) {
        // Trace: an integral of "120" shows 我的积分:120 and stores "120"; one that StringUtil.isEmpty
        // reports as empty shows 0 and stores "0", so either branch leaves a cached value after a
        // successful load.
        if (!StringUtil.isEmpty(result.getUser_info().getIntegral())) {
            tv_me_jifen.setText("我的积分:" + result.getUser_info().getIntegral());
            BTwPreferenceManager.getInstance(this).setBtwJifen(result.getUser_info().getIntegral());
        } else {
            tv_me_jifen.setText("我的积分:0");
            BTwPreferenceManager.getInstance(this).setBtwJifen("0");
        }
    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean result) {
        showData(result);
    }

    @Override
    public void getEarnGoldFail() {

    }

    /**
     * Public re-request of the points; a success refreshes both the label and the cached value
     * through showData.
     */
    public void getJifen() {
        mPresenter.getEarnGold();
    }

    /**
     * Highlights one tab: the chosen label becomes color_28, 16sp and bold, the other two m6E6E6B,
     * 14sp and normal. Every value other than 0 or 1, not just 2, takes the last branch. Each
     * branch sets all three labels, so no earlier style lingers.
     */
    private void showSelectView(int type) {
        if (type == 0) {
            //平台积分
            game_type_text.setTextColor(getResources().getColor(R.color.color_28));
            game_type_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            game_type_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            game_rank_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_rank_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
            game_xianshi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_xianshi_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_xianshi_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
        } else if (type == 1) {
            //游戏礼品
            game_rank_text.setTextColor(getResources().getColor(R.color.color_28));
            game_rank_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            game_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            game_type_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_type_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_type_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
            game_xianshi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_xianshi_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_xianshi_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
        } else {
            //限时
            game_xianshi_text.setTextColor(getResources().getColor(R.color.color_28));
            game_xianshi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            game_xianshi_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            game_rank_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_rank_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
            game_type_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_type_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_type_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
        }
    }

    /**
     * Launches the screen from any Context: FLAG_ACTIVITY_NEW_TASK permits a non-activity context,
     * and FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in the task.
     * detailInfo travels under the key "gameDetailInfo".
     */
    public static void startAction(Context context, GameDetailInfo detailInfo) {
        Intent intent = new Intent(context, PointsMallActivity.class);
        intent.putExtra("gameDetailInfo", detailInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
