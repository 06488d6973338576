/*
 * A FrameLayout with only the two standard constructors and no behaviour of its own, so it can be
 * built in code or inflated from XML. Its children and listeners come from whoever uses it.
 */
package com.cyberia.game.ui.main.videogame.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The like layer of a video page (the area a double tap likes). The video feed screens keep a
 * field of this type; the likes themselves go through {@link ShineButton} and the page's
 * controller view.
 */
public class Like extends FrameLayout {

    public Like(Context context) {
        super(context);
    }

    public Like(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
