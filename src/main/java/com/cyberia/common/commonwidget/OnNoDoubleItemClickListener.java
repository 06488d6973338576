/*
 * Applies the same wall-clock filter as OnNoDoubleClickListener to adapter item clicks and reuses
 * its delay constant. The window covers the whole list, not each position on its own.
 */
package com.cyberia.common.commonwidget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores a click coming within a second of the last one it let through.
 */
public abstract class OnNoDoubleItemClickListener implements AdapterView.OnItemClickListener {
    private long noDoubleLastClickTime = 0;

    protected abstract void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // Item 2 clicked at t and item 5 at t+300: the second click is dropped even though it is a
        // different item.
        if (now - noDoubleLastClickTime >= OnNoDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            noDoubleLastClickTime = now;
            onNoDoubleClick(parent, view, position, id);
        }
    }
}
