package com.cyberia.game.ui.main.guidance;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.cyberia.game.R;

/**
 * Hint shown under the account-trade icon of the home feed on the first-run guide overlay.
 */
public class SimpleComponent1 implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return GuideHints.hint(inflater, R.string.guide_hint_trade);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
