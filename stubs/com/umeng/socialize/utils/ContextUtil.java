// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the callers' use.
package com.umeng.socialize.utils;

import android.app.Application;

import java.lang.reflect.Method;

/** Facts about the running application. */
public final class ContextUtil {

    private ContextUtil() {
    }

    /** Package name of the running application ("" when it cannot be determined). */
    public static String getPackageName() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getMethod("currentApplication");
            Application app = (Application) current.invoke(null);
            if (app != null) {
                return app.getPackageName();
            }
        } catch (Exception ignored) {
            // fall through
        }
        return "";
    }
}
