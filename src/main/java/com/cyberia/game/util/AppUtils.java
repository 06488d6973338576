/*
 * Converts dp values to pixels with the given context's display density.
 */
package com.cyberia.game.util;

import android.content.Context;

/**
 * Small app-wide helpers.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * Converts dp to pixels for the context's screen density (rounded).
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dp * density + 0.5f);
    }
}
