/*
 * Answers the platform's sandbox check with false for every context and intent, so an activity
 * launched inside a TabHost never needs the system context that is not there.
 */
package com.cyberia.game.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix for Robolectric (registered in robolectric.properties): ActivityThread's
 * performLaunchActivity, which LocalActivityManager uses for the activities embedded in a TabHost,
 * asks with the system context whether the intent is for the SDK sandbox; Robolectric's
 * ActivityThread has no system context. An app's own activity never is for the sandbox.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class SdkSandboxActivityAuthorityShadow {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Neither argument is read, so a null context or intent also gives false.
        return false;
    }
}
