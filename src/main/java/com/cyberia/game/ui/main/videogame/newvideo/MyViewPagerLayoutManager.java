/*
 * A ViewPagerLayoutManager that adds nothing: it snaps, pages and reports events exactly like its
 * parent, with reverse layout always off.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

/**
 * The pager layout manager of the horizontal rows on the home feed (video cards, reservations).
 * It pages and reports like {@link ViewPagerLayoutManager}.
 */
public class MyViewPagerLayoutManager extends ViewPagerLayoutManager {

    public MyViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }
}
