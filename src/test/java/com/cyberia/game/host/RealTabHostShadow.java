package com.cyberia.game.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host fix for Robolectric (registered in robolectric.properties): its built-in TabHost and TabSpec
 * shadows keep the tab specs to themselves and never show a tab's content, so an intent tab's
 * activity is never started. These two replace them and let the framework's own TabHost run, so a
 * TabHost screen hosts its tabs as on a device.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /** Replaces the built-in TabSpec shadow. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
