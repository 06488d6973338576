/*
 * Builds the home screen's tab row in code and swaps pages in one content container with fragment
 * transactions. initView finds the title bar and tab row, places the bar, adds one tab per open
 * page and selects the feed. Every tab tap then goes through selectPage, which hides the other
 * pages, adds or shows the chosen one and restyles the tabs. currentPage, titleBarTranslation and
 * titleBarState are shared with setTitleBarPosition, so the feed's last bar position survives
 * trips to other tabs.
 */
package com.cyberia.game.ui.main.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.ClassifyFragment;
import com.cyberia.game.ui.fragment.HandPickNewFragment;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewGMFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.fragment.KfPagesFragment;
import com.cyberia.game.ui.fragment.TopBtsFragment;
import com.cyberia.game.ui.fragment.Toph5Fragment;
import com.cyberia.game.util.DataUtil;

/**
 * Home tab of MainActivity: a strip of top tabs over the page of the chosen tab. The first page is
 * the recommended feed (HandPickNewFragment) under a title bar that the feed moves while it
 * scrolls, through setTitleBarPosition. The other tabs are the game zones (BT, and H5 and GM while
 * the config opens them), the classification, the BT ranking, the new H5 games and the
 * open-server lists (today, upcoming, past). A page is made the first time its tab is chosen and
 * kept while others show.
 */
public class HomeActivity extends BaseActivity {

    /**
     * State passed by the feed while the top of the page is in view: the bar only follows the
     * content and is not drawn, so the feed's own header shows through.
     */
    public static final int TITLE_BAR_IN_PAGE = 0;
    /**
     * State passed once the feed has scrolled past its header: the bar is drawn as a sticky bar.
     */
    public static final int TITLE_BAR_STICKY = 1;

    /**
     * Page numbers are indexes into PAGE_TITLES and the values kept in each tab's tag, so they
     * must stay 0 to 7 in the order of that array; PAGE_RANK is 5 and reads home_tab_rank.
     */
    static final int PAGE_RECOMMEND = 0;
    static final int PAGE_BT = 1;
    static final int PAGE_H5 = 2;
    static final int PAGE_GM = 3;
    static final int PAGE_CLASSIFY = 4;
    static final int PAGE_RANK = 5;
    static final int PAGE_NEW = 6;
    static final int PAGE_KAIFU = 7;
    private static final int[] PAGE_TITLES = {R.string.home_tab_recommend, R.string.home_tab_bt,
            R.string.home_tab_h5, R.string.home_tab_gm, R.string.home_tab_classify, R.string.home_tab_rank,
            R.string.home_tab_new, R.string.home_tab_kaifu};

    /** Game species the zone pages are set to (setGameClassifyType): 1 BT, 3 H5, 4 GM. */
    private static final int SPECIES_BT = 1;
    private static final int SPECIES_H5 = 3;
    private static final int SPECIES_GM = 4;
    /** List types of the rank and new pages (setgameClassifyType): 2 by ranking, 3 newest first. */
    private static final int LIST_RANKING = 2;
    private static final int LIST_NEW = 3;

    /**
     * Each page fragment is tagged with this prefix plus its number, such as home_page_5 for the
     * rank page, which is how selectPage finds it again.
     */
    private static final String PAGE_TAG = "home_page_";

    View titleBar;
    LinearLayout tabs;
    /**
     * Starts at -1, a value no page has, so the first selectPage call is not taken for a repeat.
     */
    private int currentPage = -1;
    /**
     * Last values handed to setTitleBarPosition, kept so the bar can be put back when the feed is
     * shown again.
     */
    private int titleBarTranslation;
    private int titleBarState = TITLE_BAR_IN_PAGE;

    @Override
    public int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.home_title_bar);
        tabs = (LinearLayout) findViewById(R.id.home_tabs);
        // Runs after titleBar is found, so the null check passes and the bar starts invisible at
        // offset 0.
        setTitleBarPosition(0, TITLE_BAR_IN_PAGE);
        for (int page = 0; page < PAGE_TITLES.length; page++) {
            // The H5 and GM tabs are left out when the config closes them, so a tab's child index
            // no longer equals its page number.
            if ((page == PAGE_H5 && !DataUtil.getIsOpenH5(this)) || (page == PAGE_GM && !DataUtil.getIsOpenGm(this))) {
                continue;
            }
            addTab(page);
        }
        selectPage(PAGE_RECOMMEND);
    }

    private void addTab(final int page) {
        TextView tab = new TextView(this);
        tab.setText(PAGE_TITLES[page]);
        // The page number, boxed as an Integer, is what selectPage compares; with H5 and GM both
        // closed, the classify tab is child 2 but carries tag 4.
        tab.setTag(page);
        tab.setTextSize(15);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(DisplayUtil.dip2px(12), 0, DisplayUtil.dip2px(12), 0);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(page);
            }
        });
        tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the page of a tab and hides the others; the page is made on its first showing (after a
     * re-creation the fragment manager has already restored the pages that were made).
     */
    void selectPage(int page) {
        // Tapping the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every fragment the manager holds, including ones restored after re-creation,
        // except the one tagged for the chosen page.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!(PAGE_TAG + page).equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment shown = fragmentManager.findFragmentByTag(PAGE_TAG + page);
        if (shown == null) {
            // Pages are created lazily; once added they stay in the manager, hidden, and keep
            // their state while other tabs show.
            transaction.add(R.id.home_content, newPage(page), PAGE_TAG + page);
        } else {
            transaction.show(shown);
        }
        // commitAllowingStateLoss does not throw when the activity's state has already been saved,
        // at the cost that this change may be lost if the activity is re-created.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Unboxes the tag set in addTab; every child of tabs must be a TextView with an
            // Integer tag for this loop to work.
            boolean selected = (Integer) tab.getTag() == page;
            tab.setSelected(selected);
            tab.setTextColor(ContextCompat.getColor(this, selected ? R.color.home_tab_text_selected : R.color.home_tab_text_normal));
        }
        // The title bar belongs to the feed: it is hidden over the other pages and takes the
        // feed's last position again when the feed is shown.
        if (page == PAGE_RECOMMEND) {
            setTitleBarPosition(titleBarTranslation, titleBarState);
        } else {
            titleBar.setVisibility(View.INVISIBLE);
        }
    }

    private Fragment newPage(int page) {
        // The feed is the default case, so PAGE_RECOMMEND and any number outside 1 to 7 both get
        // HandPickNewFragment.
        switch (page) {
            case PAGE_BT:
                HomePageBtDisFragment bt = new HomePageBtDisFragment();
                bt.setGameClassifyType(SPECIES_BT);
                return bt;
            case PAGE_H5:
                HomePageNewH5Fragment h5 = new HomePageNewH5Fragment();
                h5.setGameClassifyType(SPECIES_H5);
                return h5;
            case PAGE_GM:
                HomePageNewGMFragment gm = new HomePageNewGMFragment();
                gm.setGameClassifyType(SPECIES_GM);
                return gm;
            case PAGE_CLASSIFY:
                return new ClassifyFragment();
            case PAGE_RANK:
                TopBtsFragment rank = new TopBtsFragment();
                rank.setgameClassifyType(SPECIES_BT, LIST_RANKING);
                return rank;
            case PAGE_NEW:
                Toph5Fragment fresh = new Toph5Fragment();
                fresh.setgameClassifyType(SPECIES_H5, LIST_NEW);
                return fresh;
            case PAGE_KAIFU:
                return new KfPagesFragment();
            default:
                return new HandPickNewFragment();
        }
    }

    /**
     * Moves the title bar vertically and sets how it is drawn.
     *
     * @param translationY offset in px from the bar's place at the top; 0 shows it in full, minus
     *                     its height hides it above the screen
     * @param state        TITLE_BAR_IN_PAGE (0) or TITLE_BAR_STICKY (1)
     */
    public void setTitleBarPosition(int translationY, int state) {
        // A call made before initView has found the bar is ignored and not saved.
        if (titleBar == null) {
            return;
        }
        titleBarTranslation = translationY;
        titleBarState = state;
        titleBar.setTranslationY(translationY);
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout while it is not drawn.
        titleBar.setVisibility(state == TITLE_BAR_STICKY ? View.VISIBLE : View.INVISIBLE);
    }
}
