/*
 * Base of the end and error layers. Each subclass passes its layout, the id of its button and the
 * one play state it belongs to. The layer starts hidden, shows only when onPlayStateChanged
 * reports that state, and hides on any other. Its button hides the layer and calls start on the
 * ControlWrapper given by attach. It ignores the show and hide of the other controls.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * A layer over the video shown only in one play state, whose button starts the video again.
 */
abstract class StateLayerView extends FrameLayout implements IControlComponent {

    private final int shownState;
    private ControlWrapper mControlWrapper;

    StateLayerView(Context context, int layout, int buttonId, int shownState) {
        super(context);
        this.shownState = shownState;
        LayoutInflater.from(context).inflate(layout, this, true);
        setBackgroundResource(R.color.area8v_layer_bg);
        setVisibility(GONE);
        // Clickable, so taps on the shown layer do not reach the controller's tap toggle.
        setClickable(true);
        findViewById(buttonId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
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
        setVisibility(playState == shownState ? VISIBLE : GONE);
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
