/*
 * Converts dp to whole pixels; adding 0.5 before truncation rounds the result, so 10 dp at density
 * 2.75 gives 28.
 */
package com.cyberia.game.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
