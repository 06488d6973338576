/*
 * Gives SimpleComponent this hint's string resource and adds no behaviour of its own.
 */
package com.cyberia.game.ui.main.guidance;

import com.cyberia.game.R;

/**
 * Hint shown under a category entry of the game library on the first-run guide overlay.
 */
public class GametypeComponent extends SimpleComponent {

    public GametypeComponent() {
        super(R.string.guide_hint_game_type);
    }
}
