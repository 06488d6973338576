/*
 * One process-wide instance, made lazily under the class lock, keeps the open activities in push
 * order; every method that reads or changes the stack is synchronized on that instance.
 */
package com.cyberia.common.baseapp;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the stack of open activities; the base screens register themselves when created.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Adds the activity on top; activities that have finished meanwhile are dropped from the stack.
     */
    public synchronized void addActivity(Activity activity) {
        // The sweep keeps the stack from holding activities that are closing but have not yet
        // reached onDestroy.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * Drops a destroyed activity from the stack without finishing it, so a screen destroyed to be
     * recreated (a configuration change) is not closed.
     */
    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Removes the activity whether or not it is on the stack, and finishes it only if it is not
     * already closing, so finish is not called twice.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
