/*
 * Stores the running Application in a static field in onCreate; getAppContext returns null before
 * onCreate has run, and the same instance for the rest of the process.
 */
package com.cyberia.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Application base that makes the application context reachable from code without a Context.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
