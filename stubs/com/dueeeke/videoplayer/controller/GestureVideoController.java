// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A controller that may take seek/volume/brightness gestures. This stand-in keeps the switches it is
 * given; the gestures themselves act on a media engine the stand-in does not have.
 */
public class GestureVideoController extends BaseVideoController {

    protected boolean mGestureEnabled = true;
    protected boolean mCanChangePosition = true;
    protected boolean mEnableInNormal;

    public GestureVideoController(Context context) {
        super(context);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether gestures are taken at all. */
    public void setGestureEnabled(boolean gestureEnabled) {
        mGestureEnabled = gestureEnabled;
    }

    /** Whether a horizontal swipe may change the play position. */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    /** Whether gestures are taken outside full screen too. */
    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
    }
}
