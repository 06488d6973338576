/*
 * Fills the gesture slot among the player's control components but draws nothing. It starts
 * hidden, hides again on every play state change, and ignores the controller, visibility, progress
 * and lock callbacks. It keeps no ControlWrapper and never becomes visible, so adding it to a
 * controller changes nothing on screen.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * The layer that would show the seek, volume and brightness values while the user slides on the
 * video. The stand-in player takes no slide gestures (see GestureVideoController), so the layer
 * stays hidden.
 */
public class GestureView extends FrameLayout implements IControlComponent {

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Forced back to GONE on each state, so anything that made it visible is undone at the
        // next play state change.
        setVisibility(GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
