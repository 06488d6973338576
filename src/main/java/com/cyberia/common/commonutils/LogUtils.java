/*
 * Logs errors under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.cyberia.common.commonutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "cyberia";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
