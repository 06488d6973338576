/*
 * A ViewPager whose swiping can be turned off through setScrollable. While the flag is false, both
 * touch handlers return false without calling the ViewPager logic. The flag starts true.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {
    private boolean scrollable;

    public ScrollableViewPager(Context context) {
        super(context);
        init();
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        scrollable = true;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here keeps touches with the pager's children rather than stealing them
        // for a swipe.
        if (!scrollable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Only touch handling reads this flag, so page changes made in code are unaffected.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
