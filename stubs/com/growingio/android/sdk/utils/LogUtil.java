// Stand-in for the GrowingIO Android SDK, written for this project.
package com.growingio.android.sdk.utils;

import android.util.Log;

/**
 * The agent's log helper: writes to the Android log.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
