// Stand-in for the Reyun tracking SDK, written for this project.
package com.reyun.tracking.sdk;

import android.util.Log;

/**
 * Install/registration/login attribution. Nothing is sent anywhere: each event is written to the log.
 */
public class Tracking {

    private static final String TAG = "Tracking";

    private Tracking() {
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d(TAG, "register: " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.d(TAG, "login: " + accountId);
    }

    public static void exitSdk() {
        Log.d(TAG, "exit");
    }
}
