/*
 * Shows a pager of game lists in which each page is a TopBtFragment set to one game species. The
 * discount, H5 and GM pages and their tabs appear only when DataUtil reports that switch as on.
 * initView builds the page list once, so page indexes shift when a tab is hidden. Swipes reach
 * onPageSelected and tab taps reach onViewClicked, and both go through showSelectView. That method
 * maps the requested tab onto the tabs actually shown and recolors all four labels and underlines.
 * newTabClicked carries a tap on the H5 tab into that mapping for one call.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class ClassifyFragment extends BaseNewFragment implements ViewPager.OnPageChangeListener {

    /**
     * Tabs in visual order: BT (type), discount (rank), H5 (new), GM; the last three can each be
     * hidden by their switch in initViewPage.
     */
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.game_new_tvgm)
    TextView game_new_tvgm;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_type_parent)
    RelativeLayout gameTypeParent;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_rank_parent)
    RelativeLayout gameRankParent;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.game_new_vgm)
    View game_new_vgm;
    @BindView(R.id.game_new_parent)
    RelativeLayout gameNewParent;
    @BindView(R.id.game_new_rlgm)
    RelativeLayout game_new_rlgm;
    @BindView(R.id.top_parent)
    RelativeLayout topParent;



    /**
     * Set only by a tap on the H5 tab and cleared at the end of every showSelectView call, so it
     * lets a single call tell an H5 tap apart from a swipe to the same index.
     */
    boolean newTabClicked;

    public ClassifyFragment() {
        newTabClicked = false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classify;
    }


    /**
     * ViewPager适配
     */
    private void initViewPage() {
        // The page list and the visible tabs come from the same three switches, so a hidden tab
        // never has a page. With discount off and H5 and GM on, for example, the pages are BT, H5
        // and GM at indexes 0 to 2.
        List<Fragment> fragments = new ArrayList<>();

        TopBtFragment typeFragment = new TopBtFragment();
        TopBtFragment rankFragment = new TopBtFragment();
        TopBtFragment newFragment = new TopBtFragment();
        TopBtFragment tvgmFragment = new TopBtFragment();
        // Each page lists one game species: BT (the pages' default), discount, H5, GM.
        rankFragment.setgameClassifyType(2, 0);
        newFragment.setgameClassifyType(3, 0);
        tvgmFragment.setgameClassifyType(4, 0);


        // The BT page is always added first, so index 0 always belongs to the BT tab.
        fragments.add(typeFragment);

        if (DataUtil.getIsOpenDis(mContext)) {
            gameRankParent.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to the GrowingIO VdsAgent so its view
            // tracking sees the same state as the layout.
            VdsAgent.onSetViewVisibility(gameRankParent, View.VISIBLE);
            fragments.add(rankFragment);
        } else {
            gameRankParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameRankParent, View.GONE);
        }

        if (DataUtil.getIsOpenH5(mContext)) {
            gameNewParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameNewParent, View.VISIBLE);
            fragments.add(newFragment);
        } else {
            gameNewParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameNewParent, View.GONE);
        }

        if (DataUtil.getIsOpenGm(mContext)) {
            game_new_rlgm.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(game_new_rlgm, View.VISIBLE);
            fragments.add(tvgmFragment);
        } else {
            game_new_rlgm.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(game_new_rlgm, View.GONE);
        }


        // Pages are attached through the child fragment manager, so they are managed inside this
        // fragment rather than by the host activity.
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        viewPage.setAdapter(mAdapter);

        viewPage.setOnPageChangeListener(this);
    }


    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are raw page indexes, and 3 and above fall to GM. showSelectView corrects 1
        // and 2 when hidden tabs have shifted the pages.
        if (position == 0) {
            showSelectView(true, false, false,false);
        } else if (position == 1) {
            showSelectView(false, true, false,false);
        } else if (position == 2) {
            showSelectView(false, false, true,false);
        } else {
            showSelectView(false, false, false,true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Exactly one flag arrives true. The checks below move a rank or H5 request to the tab that
     * really owns that page index once hidden pages are taken out, so exactly one tab ends up
     * highlighted.
     */
    private void showSelectView(boolean isType, boolean isRank, boolean isNew,boolean TvGm) {
        // With discount off, index 2 is GM (BT, H5, GM), so a swipe there means GM. Only an H5 tab
        // tap, flagged by newTabClicked, keeps H5.
        if(isNew && !DataUtil.getIsOpenDis(mContext)){
            if(newTabClicked){
                isRank = false;
                isNew = true;
                TvGm = false;
            }else{
                isRank = false;
                isNew = false;
                TvGm = true;
            }
        }
        // With discount and H5 both off, only BT and GM remain, so index 1 is GM.
        if(isRank && !DataUtil.getIsOpenDis(mContext) && !DataUtil.getIsOpenH5(mContext)){
            isRank = false;
            isNew = false;
            TvGm = true;
        }
        // With discount off but H5 on, index 1 is the H5 page.
        if(isRank && !DataUtil.getIsOpenDis(mContext)){
            isRank = false;
            isNew = true;
            TvGm = false;
        }
        // With H5 off, the index chosen for H5 belongs to GM. For example, discount on and H5 off
        // gives BT, discount and GM, so index 2 is GM.
        if(isNew && !DataUtil.getIsOpenH5(mContext)){
            isRank = false;
            isNew = false;
            TvGm = true;
        }
        // Cleared here so the next swipe to the same index is read as a swipe, not as a tap.
        newTabClicked = false;

        // The selected tab gets color_13 for both text and underline. The other tabs get color_14
        // text and a transparent underline.
        if (isType) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_13));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_14));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (isRank) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_13));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.color_14));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (isNew) {
            gameNewText.setTextColor(getResources().getColor(R.color.color_13));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            gameNewText.setTextColor(getResources().getColor(R.color.color_14));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (TvGm) {
            game_new_tvgm.setTextColor(getResources().getColor(R.color.color_13));
            game_new_vgm.setBackgroundColor(getResources().getColor(R.color.color_13));
        } else {
            game_new_tvgm.setTextColor(getResources().getColor(R.color.color_14));
            game_new_vgm.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each tap moves the pager by index, choosing the index from which optional pages are present,
     * and then repaints the tabs.
     */
    @OnClick({R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text,R.id.game_new_tvgm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false,false);
                break;
            case R.id.game_rank_text:
                // The rank tab is visible only when discount is on, so when it can be tapped its
                // page is always at index 1.
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false,false);
                break;
            case R.id.game_new_text:
                // Without the discount page, the H5 page sits one slot lower, at 1 instead of 2.
                if(DataUtil.getIsOpenDis(mContext)){
                    viewPage.setCurrentItem(2);
                }else{
                    viewPage.setCurrentItem(1);
                }
                // Must be set before showSelectView so that the discount-off branch keeps H5
                // highlighted instead of switching to GM.
                newTabClicked = true;
                showSelectView(false, false, true,false);
                break;
            case R.id.game_new_tvgm:
                // Without the discount page, GM moves down from index 3 to 2.
                if(DataUtil.getIsOpenDis(mContext)){
                    viewPage.setCurrentItem(3);
                }else{
                    viewPage.setCurrentItem(2);
                }
                showSelectView(false, false, false,true);
                break;
        }
    }



    public void setGameClassifyType(int gameClassifyType) {
    }

}
