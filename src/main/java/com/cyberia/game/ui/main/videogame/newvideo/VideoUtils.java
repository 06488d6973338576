/*
 * A static helper that detaches a view from its parent ViewGroup so it can be added somewhere
 * else; the feed uses it to move its one player between pages.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for moving the shared player between pages.
 */
public final class VideoUtils {

    private VideoUtils() {
    }

    /**
     * Takes the view out of its parent, if it has one, so that it can be added elsewhere.
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        // A null view returns at once, and a view with no ViewGroup parent is left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
