package com.cyberia.game.ui.main.guidance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyberia.game.R;

/**
 * Builds the hint view of the first-run guide components.
 */
final class GuideHints {

    private GuideHints() {
    }

    static View hint(LayoutInflater inflater, int textRes) {
        View view = inflater.inflate(R.layout.view_guide_hint, null);
        TextView text = (TextView) view.findViewById(R.id.guide_hint_text);
        text.setText(textRes);
        return view;
    }
}
