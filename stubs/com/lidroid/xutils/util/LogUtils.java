// Stand-in for xUtils' LogUtils, written for this project.
package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Log helper that tags each message with the calling class and method, written to the Android log.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void e(String content) {
        // Logs every time, unlike xUtils' LogUtils, whose e() returns early when its allowE switch
        // is off and which puts any customTagPrefix in front of the tag.
        Log.e(callerTag(), String.valueOf(content));
    }

    private static String callerTag() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // [0] getStackTrace, [1] callerTag, [2] e, [3] the caller
        if (trace.length > 3) {
            StackTraceElement caller = trace[3];
            String className = caller.getClassName();
            className = className.substring(className.lastIndexOf('.') + 1);
            return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
        }
        return "LogUtils";
    }
}
