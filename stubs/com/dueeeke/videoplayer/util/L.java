// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.util;

import android.util.Log;

/**
 * The player's log helper: writes to the Android log under one tag.
 */
public class L {

    private static final String TAG = "VideoPlayer";

    private L() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
