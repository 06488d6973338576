/*
 * Hosts a two-page ViewPager, with GmGameFragment first and GmHelperFragment second, under two tab
 * headers whose text and indicator colors mark the active page. Tapping a header moves the pager
 * and swiping the pager fires onPageSelected; both paths end in showSelectView, which keeps
 * headers and page in step. The search box and the search icon both open SearchGameActivity with
 * argument 1. Each resume reports a browse event through the DataRequestUtil singleton.
 */
package com.cyberia.game.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageNewGMFragment extends BaseNewFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;

    @BindView(R.id.act_recommend_text)
    TextView actRecommendText;

    @BindView(R.id.act_recommend_view)
    View actRecommendView;

    @BindView(R.id.act_recommend_parent)
    RelativeLayout actRecommendParent;

    @BindView(R.id.act_sign_parent)
    RelativeLayout actSignParent;

    @BindView(R.id.act_sign_text)
    TextView actSignText;

    @BindView(R.id.act_sign_view)
    View actSignView;

    @BindView(R.id.search_img)
    ImageView searchImg;

    private int gameClassifyType = 4;

    /**
     * List order fixes the page indices. Index 0 must stay the recommend header's page and index 1
     * the sign header's page, to match the setCurrentItem calls and the position checks in
     * onPageSelected. getChildFragmentManager makes this fragment the owner of the pages.
     */
    private void initViewPage() {
        List<Fragment> fragmentList = new ArrayList<>();
        GmGameFragment gmGameFragment = new GmGameFragment();
        GmHelperFragment gmHelperFragment = new GmHelperFragment();
        fragmentList.add(gmGameFragment);
        fragmentList.add(gmHelperFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPage.setAdapter(fragmentAdapter);
        viewPage.setOnPageChangeListener(this);
    }


    /**
     * Each flag colors one header. true paints its text and indicator view with color_5; false
     * resets the text to color_11 and makes the indicator transparent. Both headers are updated on
     * every call, so callers pass exactly one true to keep a single tab highlighted.
     */
    private void showSelectView(boolean acceptSelect, boolean recordSelect) {
        if (acceptSelect) {
            actRecommendText.setTextColor(getResources().getColor(R.color.color_5));
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            actRecommendText.setTextColor(getResources().getColor(R.color.color_11));
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (recordSelect) {
            actSignText.setTextColor(getResources().getColor(R.color.color_5));
            actSignView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            actSignText.setTextColor(getResources().getColor(R.color.color_11));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_gm;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initViewPage();
    }

    @OnClick({R.id.home_search_edit, R.id.act_recommend_parent, R.id.act_sign_parent,R.id.search_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.search_img:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.act_recommend_parent:
                // showSelectView is called directly as well, because ViewPager does not report
                // onPageSelected when the requested page is already current. This way the
                // highlight is still applied in that case.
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
        // Any position other than 0 or 1 leaves the headers unchanged; the adapter holds only two
        // pages.
        if (position == 0) {
            showSelectView(true, false);
        } else if (position == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen is reported
        // again.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "gm");
    }

    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }
}
