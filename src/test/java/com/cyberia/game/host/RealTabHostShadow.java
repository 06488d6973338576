package com.cyberia.game.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host fix for Robolectric: its built-in TabHost shadow keeps tab specs in a list and never shows a
 * tab's content (an intent tab's activity is never started). These shadows replace it and its
 * TabSpec shadow and let the framework's own TabHost run, so a TabHost screen hosts its tabs as on a device.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    /** Replaces the built-in TabSpec shadow, which keeps indicator and content to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
