/*
 * Keeps a reference to each of the three pages created in initView, so that a later category pick
 * can be pushed to every page directly. Header tab clicks and swipes both end in showSelectView,
 * so the highlighted tab follows the pager whichever way the page changed. classifyId is the only
 * state shared between the filter button and the pick callback. It is written by getCallBack and
 * handed to every new sheet before it is shown.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.fragment.HistoryKfFragment;
import com.cyberia.game.ui.fragment.KfSetctionDialogFragment;
import com.cyberia.game.ui.fragment.TodayKfFragment;
import com.cyberia.game.ui.fragment.WillKfFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Server-opening timetable: three header tabs over three pages, today's openings
 * (TodayKfFragment), upcoming ones by date (WillKfFragment) and past ones (HistoryKfFragment).
 * The search box opens the game search; the filter opens the category sheet
 * (KfSetctionDialogFragment), whose pick (told back through FileCallBack) filters all three pages.
 */
public class HomeKFActivity extends BaseActivity implements ViewPager.OnPageChangeListener, FileCallBack {

    /**
     * Page indices in the order the fragments are added to the adapter in initView. If that list
     * is reordered without changing these, the tabs would switch to and highlight the wrong pages.
     */
    private static final int PAGE_TODAY = 0;
    private static final int PAGE_UPCOMING = 1;
    private static final int PAGE_HISTORY = 2;

    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * Held as fields, not only inside the adapter's list, so getCallBack can reach each page
     * directly. They stay null until initView has run.
     */
    private TodayKfFragment todayFragment;
    private WillKfFragment upcomingFragment;
    private HistoryKfFragment historyFragment;
    /** The category picked in the sheet; "" (none yet) or "0" mean all. */
    private String classifyId = "";

    /**
     * Starts the timetable with no extras; nothing in this class reads the intent.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, HomeKFActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_kf;
    }

    @Override
    public void initView() {
        SetStatusBarColor(getResources().getColor(R.color.white));
        todayFragment = new TodayKfFragment();
        upcomingFragment = new WillKfFragment();
        historyFragment = new HistoryKfFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(todayFragment);
        fragments.add(upcomingFragment);
        fragments.add(historyFragment);
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // A limit of size - 1 (here 3 - 1 = 2) keeps all three pages alive at once. No page is
        // destroyed while the user is away from it, and each is still there when getCallBack
        // pushes a category.
        viewPage.setOffscreenPageLimit(fragments.size() - 1);
        viewPage.addOnPageChangeListener(this);
        // The pager already starts at page 0, so this call changes nothing and does not fire
        // onPageSelected. That is why the highlight is set explicitly on the next line.
        viewPage.setCurrentItem(PAGE_TODAY);
        showSelectView(PAGE_TODAY);
        findViewById(R.id.home_kf_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click builds a fresh sheet, and the last pick is passed in before show.
                // The tag "kf_classify" names the sheet within the support fragment manager.
                KfSetctionDialogFragment sheet = new KfSetctionDialogFragment();
                sheet.setDjjType(classifyId);
                sheet.show(getSupportFragmentManager(), "kf_classify");
            }
        });
    }

    /**
     * The category picked in the sheet: each page reloads its list for it.
     */
    @Override
    public void getCallBack(String pickedClassifyId) {
        // Stored first, so the next sheet opened from the filter receives this pick, even if it
        // equals the previous one.
        classifyId = pickedClassifyId;
        // All three pages get the same id; the offscreen limit set in initView means none of them
        // has been dropped by the pager.
        todayFragment.setgameClassifyType(pickedClassifyId);
        upcomingFragment.setgameClassifyType(pickedClassifyId);
        historyFragment.setgameClassifyType(pickedClassifyId);
    }

    /**
     * Tab clicks move the pager and set the highlight themselves. If the page actually changes,
     * onPageSelected calls showSelectView a second time; the repeat only sets the same colors
     * again.
     */
    @OnClick({R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text, R.id.back_img, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.game_type_text:
                viewPage.setCurrentItem(PAGE_TODAY);
                showSelectView(PAGE_TODAY);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(PAGE_UPCOMING);
                showSelectView(PAGE_UPCOMING);
                break;
            case R.id.game_new_text:
                viewPage.setCurrentItem(PAGE_HISTORY);
                showSelectView(PAGE_HISTORY);
                break;
            case R.id.rl_search:
                SearchGameActivity.startAction(mContext, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the tab of the given page: its text and underline in color_5, the others in
     * color_11 with no underline.
     */
    private void showSelectView(int page) {
        // Each tab is judged on its own. So a page outside 0 to 2 leaves all three tabs
        // unselected, and exactly one is selected otherwise.
        markTab(gameTypeText, gameTypeView, page == PAGE_TODAY);
        markTab(gameRankText, gameRankView, page == PAGE_UPCOMING);
        markTab(gameNewText, gameNewView, page == PAGE_HISTORY);
    }

    /**
     * The underline turns transparent rather than being hidden, so the tab row keeps its size when
     * the selection moves.
     */
    private void markTab(TextView text, View underline, boolean selected) {
        text.setTextColor(getResources().getColor(selected ? R.color.color_5 : R.color.color_11));
        underline.setBackgroundColor(getResources().getColor(selected ? R.color.color_5 : R.color.transparent));
    }

    /**
     * Unused OnPageChangeListener hooks; only onPageSelected drives the header.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Fires on swipes and on setCurrentItem calls that change the page, keeping the tab highlight
     * in step with the pager.
     */
    @Override
    public void onPageSelected(int position) {
        showSelectView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
