/*
 * Same hint view and placement as SimpleComponent; only the text resource changes, to the trade
 * hint.
 */
package com.cyberia.game.ui.main.guidance;

import com.cyberia.game.R;

/**
 * Hint shown under the account-trade icon of the home feed on the first-run guide overlay.
 */
public class SimpleComponent1 extends SimpleComponent {

    public SimpleComponent1() {
        super(R.string.guide_hint_trade);
    }
}
