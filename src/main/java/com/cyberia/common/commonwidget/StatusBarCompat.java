/*
 * Sets the status bar colour, or lets content draw under a see-through status bar. Both use the
 * same order of steps: clear the translucent flag, allow the window to draw bar backgrounds, then
 * set the colour.
 */
package com.cyberia.common.commonwidget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {
    private static final int COLOR_TRANSLUCENT = 0x33000000;

    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // The colour set below only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    public static void translucentStatusBar(Activity activity) {
        // This uses the shaded bar, not the fully transparent one.
        translucentStatusBars(activity, false);
    }

    /**
     * Lets the content draw under the status bar, which is fully transparent when
     * hideStatusBarBackground is true and a light shade otherwise.
     */
    public static void translucentStatusBars(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORing in the flags keeps any already set. LAYOUT_FULLSCREEN starts the content at the
        // top of the screen, and LAYOUT_STABLE keeps the insets the same when bars are hidden.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : COLOR_TRANSLUCENT);
    }
}
