/*
 * Gives the video feed screens a pager type of their own that adds nothing. Both constructors pass
 * straight to com.cyberia.game.util.VerticalViewPager, which does all the paging.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The vertical pager of the video feed screens (one video page per screen); it pages like
 * {@link com.cyberia.game.util.VerticalViewPager}.
 */
public class VerticalViewPager extends com.cyberia.game.util.VerticalViewPager {

    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
