package com.cyberia.game.host;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix for Robolectric: ActivityThread.performLaunchActivity (used by LocalActivityManager for
 * activities embedded in a TabHost) asks whether the intent is for the SDK sandbox with the system
 * context, which Robolectric's ActivityThread does not have. An app's own activity never is.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class SdkSandboxActivityAuthorityShadow {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
