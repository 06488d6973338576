/*
 * Builds a three-page pager with a matching row of tab texts and underlines, and keeps the
 * highlighted tab in step with the shown page. A tap on a tab moves the pager and sets the
 * highlight at once, while a swipe reaches the same highlight through onPageSelected. Index i of
 * tabTexts, tabLines and the fragment list always refers to the same page.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.ForeshowsFragment;
import com.cyberia.game.ui.fragment.NewGameFragment;
import com.cyberia.game.ui.fragment.WeekNewGame10Fragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "New game first release" hub: three tabs over three pages, the new games by launch day
 * (NewGameFragment), this week's top new games (WeekNewGame10Fragment) and the upcoming games
 * open for reservation (ForeshowsFragment).
 */
public class NewGameStartActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPagerFixed viewPage;
    private TextView[] tabTexts;
    private View[] tabLines;

    @Override
    public int getLayoutId() {
        return R.layout.act_new_game_start;
    }

    @Override
    public void initView() {
        SetStatusBarColor(getResources().getColor(R.color.white));
        viewPage = (ViewPagerFixed) findViewById(R.id.viewPage);
        tabTexts = new TextView[]{
                (TextView) findViewById(R.id.new_game_tab_text),
                (TextView) findViewById(R.id.week_top_tab_text),
                (TextView) findViewById(R.id.reserve_tab_text)};
        tabLines = new View[]{
                findViewById(R.id.new_game_tab_view),
                findViewById(R.id.week_top_tab_view),
                findViewById(R.id.reserve_tab_view)};
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int i = 0; i < tabTexts.length; i++) {
            // Tab i opens page i, so the two arrays and the fragment list must stay in the same
            // order.
            final int page = i;
            tabTexts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPage.setCurrentItem(page);
                    // Highlighting here as well covers a tap on the tab already shown, where the
                    // pager reports no page change.
                    showSelectView(page);
                }
            });
        }

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewGameFragment());
        fragments.add(new WeekNewGame10Fragment());
        fragments.add(new ForeshowsFragment());
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Keeps both other pages alive (three pages minus the shown one), so switching tabs does
        // not rebuild their fragments.
        viewPage.setOffscreenPageLimit(fragments.size() - 1);
        viewPage.addOnPageChangeListener(this);
        // The pager already starts on page 0 and reports no selection for it, so the first
        // highlight is applied by hand on the next line.
        viewPage.setCurrentItem(0);
        showSelectView(0);
    }

    /**
     * Highlights the tab of the given page: its text and underline in color_5, the others in
     * color_11 with no underline.
     */
    private void showSelectView(int page) {
        for (int i = 0; i < tabTexts.length; i++) {
            boolean selected = i == page;
            // Example: page 1 gives the week-top text and underline color_5, gives the other two
            // texts color_11 and makes their underlines transparent.
            tabTexts[i].setTextColor(getResources().getColor(selected ? R.color.color_5 : R.color.color_11));
            tabLines[i].setBackgroundColor(getResources().getColor(selected ? R.color.color_5 : R.color.transparent));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Fires on swipes and on setCurrentItem calls that change the page.
        showSelectView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
