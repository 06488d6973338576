/*
 * A RecyclerView whose nested pre-scroll can report that it did not move on screen. After the
 * normal dispatch, the vertical window offset is reset to zero when the registered listener asks
 * for it. The listener is asked again on every pre-scroll, so clamping can be turned on and off
 * while scrolling.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    private static final String TAG = "MyRecyclerView";
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        boolean b = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);

        // Kept only so the log line can show the old and new values.
        int before = offsetInWindow[1];
        Log.d(TAG, "<<<<dispatchNestedPreScroll: " + offsetInWindow[1]);

        // The listener must be set before nested scrolling starts, because it is called here with
        // no check.
        if (mPatchListener.clampPrescrollOffsetListener()) {
            if (offsetInWindow[1] != 0) {
                Log.d(TAG, "<<<<dispatchNestedPreScroll: " + before + " -> 0");
                // Example: a parent reporting a vertical shift of 24 is logged as "24 -> 0". The
                // horizontal entry at index 0 is left as reported.
                offsetInWindow[1] = 0;
            }
        }

        // Whether the parent consumed any of the scroll is passed on unchanged; only the offset is
        // altered.
        return b;
    }
    private OnClampPrescrollOffsetListener mPatchListener;

    public interface OnClampPrescrollOffsetListener {
        boolean clampPrescrollOffsetListener();
    }

    public void setOnClampPrescrollOffsetListener(OnClampPrescrollOffsetListener patchListener) {
        mPatchListener = patchListener;
    }

}
