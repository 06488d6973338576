package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.HandPickNewFragment;

/**
 * Home tab of MainActivity. It hosts the recommended feed (HandPickNewFragment) under a title bar
 * that the feed moves while it scrolls, through setTitleBarPosition.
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

    View titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.home_title_bar);
        setTitleBarPosition(0, TITLE_BAR_IN_PAGE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a re-creation the fragment manager has already restored the feed.
        if (fragmentManager.findFragmentById(R.id.home_content) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.home_content, new HandPickNewFragment())
                    .commitAllowingStateLoss();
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
        if (titleBar == null) {
            return;
        }
        titleBar.setTranslationY(translationY);
        titleBar.setVisibility(state == TITLE_BAR_STICKY ? View.VISIBLE : View.INVISIBLE);
    }
}
