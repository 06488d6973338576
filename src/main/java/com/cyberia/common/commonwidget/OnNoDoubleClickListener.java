/*
 * Drops a click if it arrives within MIN_CLICK_DELAY_TIME ms of the last click that was let
 * through, timed by the wall clock. Each instance keeps its own timestamp, so one instance shared
 * by several views filters their clicks together.
 */
package com.cyberia.common.commonwidget;

import android.view.View;

/**
 * Click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the last one it let
 * through.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long noDoubleLastClickTime = 0;

    protected abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Because the timestamp starts at 0, the first click always passes. Clicks at t, t+400 and
        // t+1000 let the first and third through.
        if (now - noDoubleLastClickTime >= MIN_CLICK_DELAY_TIME) {
            noDoubleLastClickTime = now;
            onNoDoubleClick(v);
        }
    }
}
