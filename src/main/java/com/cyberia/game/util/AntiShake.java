/*
 * Keeps the last accepted tap time per view id in one static map shared by all screens. A tap at 0
 * ms is accepted, one at 800 ms is ignored and one at 1200 ms is accepted, because ignored taps do
 * not reset the time.
 */
package com.cyberia.game.util;

import android.util.SparseArray;

/**
 * Drops repeated taps: check returns true for a tap on the same view id that comes within
 * {@link #INTERVAL_MS} of the last accepted one, so the caller can ignore it.
 */
public class AntiShake {

    public static final long INTERVAL_MS = 1000;

    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    /**
     * Returns true when the tap should be ignored; otherwise records it and returns false.
     */
    public static boolean check(int viewId) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(viewId);
        if (last != null && now - last < INTERVAL_MS) {
            return true;
        }
        lastClickTimes.put(viewId, now);
        return false;
    }
}
