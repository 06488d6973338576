/*
 * Same hint view and placement as SimpleComponent; only the text resource changes, to the coupon
 * hint.
 */
package com.cyberia.game.ui.main.guidance;

import com.cyberia.game.R;

/**
 * Hint shown under the coupon-centre icon of the home feed on the first-run guide overlay.
 */
public class SimpleComponent2 extends SimpleComponent {

    public SimpleComponent2() {
        super(R.string.guide_hint_coupon);
    }
}
