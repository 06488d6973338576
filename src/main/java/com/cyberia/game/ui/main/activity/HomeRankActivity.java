/*
 * Shows two pages of game lists in a pager, each backed by its own GameRankFragment, plus a
 * slide-out classify panel that filters whichever page is current. initView builds the pager
 * first, then wires the classify adapter, whose callback stores the picked id for the current page
 * and pushes it into that page's fragment. It then asks the presenter for the classify list and
 * opens page 0 or 1 from the intent. Each page keeps its own classify id (rankClassifyId for page
 * 0, newClassifyId for page 1). showSelectView restyles the two tabs and shows the current page's
 * id in the panel; tab clicks and page swipes both call it.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.main.adapter.ClassifyGameAdapter;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.DataRequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as its own pager listener; initViewPage registers it on the
 * pager.
 */
public class HomeRankActivity extends BaseActivity<GameCenterPresenter> implements GameCenterContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.left_parent)
    LinearLayout leftParent;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.type_list_view)
    ListView typeListView;
    @BindView(R.id.reset_text)
    TextView resetText;
    @BindView(R.id.ensure_text)
    TextView ensureText;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.slid_view)
    RelativeLayout slidView;
    /**
     * Built in initView. Its callback reads the pager's current item, so it relies on viewPage
     * being bound and populated first.
     */
    ClassifyGameAdapter classifyAdapter;
    GameRankFragment rankFragment;
    GameRankFragment newFragment;
    /**
     * Both ids start empty, so the first tap on any real id counts as a new choice rather than a
     * repeat.
     */
    String rankClassifyId = "";
    String newClassifyId = "";

    /**
     * Extras are read back by initView ("isRank") and initViewPage ("currentPosition"). For
     * example, startAction(ctx, false, 2) opens page 1 with both fragments given position 2.
     */
    public static void startAction(Context context, boolean isRank, int currentPosition) {
        Intent intent = new Intent(context, HomeRankActivity.class);
        intent.putExtra("isRank", isRank);
        intent.putExtra("currentPosition", currentPosition);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_rank;
    }

    @Override
    public void initView() {
        SetStatusBarColor(getResources().getColor(R.color.white));
        // Must run before the callback and setCurrentItem below, because both use rankFragment,
        // newFragment and the pager adapter.
        initViewPage();
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 39% opaque.
        leftParent.getBackground().setAlpha(100);
        classifyAdapter = new ClassifyGameAdapter(mContext, new ClassifyIdCallBack() {
            @Override
            public void getCallBack(String classifyId) {
                rightLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                // Selecting the current classify again resets it to "0"
                if (viewPage.getCurrentItem() == 0) {
                    if (classifyId.equals(rankClassifyId)) {
                        rankClassifyId = "0";
                    } else {
                        rankClassifyId = classifyId;
                    }
                    rankFragment.setClassifyID(rankClassifyId, true);
                } else {
                    if (classifyId.equals(newClassifyId)) {
                        newClassifyId = "0";
                    } else {
                        newClassifyId = classifyId;
                    }
                    newFragment.setClassifyID(newClassifyId, true);
                }
            }
        });
        typeListView.setAdapter(classifyAdapter);
        // The panel list stays empty until the presenter calls getClassifyGameListSuccess.
        mPresenter.getClassifyGameList();

        // The default is false, so a missing extra opens page 1. The recorded label follows the
        // same branch.
        if (getIntent().getBooleanExtra("isRank", false)) {
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "ranking");
            viewPage.setCurrentItem(0);
        } else {
            viewPage.setCurrentItem(1);
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "new");
        }
    }

    /**
     * List order becomes pager order: rankFragment is page 0 and newFragment is page 1. Every
     * getCurrentItem and onPageSelected check depends on this.
     */
    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        rankFragment = new GameRankFragment();
        rankFragment.setType(2);
        newFragment = new GameRankFragment();
        // Only the type differs between the two fragments: 2 for page 0, 3 for page 1.
        newFragment.setType(3);
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // Only values 0 to 3 are forwarded, and both fragments always get the same one. Any other
        // value, such as 5, skips setCurrentPosition on both.
        switch (currentPosition) {
            case 0:
                rankFragment.setCurrentPosition(0);
                newFragment.setCurrentPosition(0);
                break;
            case 1:
                rankFragment.setCurrentPosition(1);
                newFragment.setCurrentPosition(1);
                break;
            case 2:
                rankFragment.setCurrentPosition(2);
                newFragment.setCurrentPosition(2);
                break;
            case 3:
                rankFragment.setCurrentPosition(3);
                newFragment.setCurrentPosition(3);
                break;
        }
        list.add(rankFragment);
        list.add(newFragment);
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        // Lets onPageSelected keep the tab highlight in step after swipes, not just after tab
        // clicks.
        viewPage.setOnPageChangeListener(this);
    }

    /**
     * The two flags are independent, but every caller passes opposite values, so exactly one tab
     * ends up highlighted.
     */
    private void showSelectView(boolean isChoiceRank, boolean isChoiceGame) {
        if (isChoiceRank) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_5));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            // The panel marks the stored id of whichever page was selected, so switching pages
            // also switches the shown selection.
            classifyAdapter.setCurrentClassifyId1(rankClassifyId);
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_11));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            classifyAdapter.setCurrentClassifyId1(newClassifyId);
        }
        if (isChoiceGame) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_5));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.color_11));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void getGameListSuccess(int type, GameInfo gameInfo) {

    }

    @Override
    public void getGameListFail() {

    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        // Appends the entries, then remeasures the ListView from its children. The resize must
        // follow addAllData, or it measures the old rows.
        classifyAdapter.addAllData(classifyInfo.getGame_classify_list());
        StringUtil.setListViewHeightBasedOnChildren(typeListView);
    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back_img, R.id.game_type_text, R.id.game_rank_text, R.id.select_img, R.id.left_parent, R.id.reset_text, R.id.ensure_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.game_type_text:
                // Tab clicks set the page and restyle directly. onPageSelected may restyle again
                // with the same values.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
            case R.id.select_img:
                // Toggles the panel. VdsAgent is notified of each visibility change alongside the
                // real call.
                if (rightLayout.getVisibility() == View.GONE) {
                    rightLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.VISIBLE);
                } else {
                    rightLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                }
                break;
            // A tap on the left area only closes the panel and does nothing while it is already
            // hidden.
            case R.id.left_parent:
                if (rightLayout.getVisibility() == View.VISIBLE) {
                    rightLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            showSelectView(true, false);
        } else if (i == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume below, so the stats library sees this screen's visible
        // span.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
