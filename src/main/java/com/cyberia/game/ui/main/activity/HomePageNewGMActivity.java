/*
 * Shows the GM zone by adding a single HomePageNewGMFragment, already given species 4, to the
 * gm_content container. After that the fragment does all of the work.
 */
package com.cyberia.game.ui.main.activity;

import androidx.fragment.app.FragmentManager;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.HomePageNewGMFragment;

/**
 * The GM game zone: hosts HomePageNewGMFragment (GM games and the GM helper) for species 4.
 */
public class HomePageNewGMActivity extends BaseActivity {

    /**
     * The species value passed to the fragment through setGameClassifyType.
     */
    private static final int SPECIES_GM = 4;

    @Override
    public int getLayoutId() {
        return R.layout.act_home_page_gm;
    }

    @Override
    public void initView() {
        SetStatusBarColor(getResources().getColor(R.color.white));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a re-creation the fragment manager has already restored the zone.
        if (fragmentManager.findFragmentById(R.id.gm_content) == null) {
            HomePageNewGMFragment fragment = new HomePageNewGMFragment();
            // The species is set before the add transaction, so it is already on the fragment by
            // the time the fragment manager attaches it.
            fragment.setGameClassifyType(SPECIES_GM);
            // commitAllowingStateLoss lets the add go through even after the activity's state was
            // saved. In that case the add is not in the saved state, and a re-created activity
            // adds the fragment again through the null check above.
            fragmentManager.beginTransaction()
                    .add(R.id.gm_content, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
