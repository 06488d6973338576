package com.cyberia.game.ui.main.guidance;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.cyberia.game.R;

/**
 * Hint shown under the new-game icon (新游首发) of the home feed on the first-run guide overlay.
 */
public class SimpleComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return GuideHints.hint(inflater, R.string.guide_hint_new_game);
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
