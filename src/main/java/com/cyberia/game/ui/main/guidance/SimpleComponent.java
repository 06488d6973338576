/*
 * Supplies the guide overlay with one hint view: each getView call inflates a fresh layout and
 * puts a string resource into its text. The view is anchored below the highlighted target, centred
 * on it and shifted 10 down with no sideways offset. Subclasses keep all of this and change only
 * the string, through the protected constructor.
 */
package com.cyberia.game.ui.main.guidance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.cyberia.game.R;

/**
 * Hint shown under the new-game icon (新游首发) of the home feed on the first-run guide overlay; the
 * other guide components show their own text the same way.
 */
public class SimpleComponent implements Component {
    /**
     * String resource id, fixed at construction; the no-argument constructor picks the new-game
     * hint.
     */
    private final int textRes;

    public SimpleComponent() {
        this(R.string.guide_hint_new_game);
    }

    protected SimpleComponent(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so every call returns a new, detached view for the overlay to
        // attach.
        View view = inflater.inflate(R.layout.view_guide_hint, null);
        TextView text = (TextView) view.findViewById(R.id.guide_hint_text);
        text.setText(textRes);
        return view;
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
