/*
 * Shows a title over the video in step with the other controls. onVisibilityChanged shows or hides
 * the title container and runs the given animation if there is one, while the idle, error and
 * completed states force it hidden. setTitle only changes the text. The outer frame stays visible
 * and only the inner container comes and goes. The view keeps no ControlWrapper.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The title bar over the video; it comes and goes with the other controls.
 */
public class TitleView extends FrameLayout implements IControlComponent {

    private final View mTitleContainer;
    private final TextView mTitle;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_title_view, this, true);
        mTitleContainer = findViewById(R.id.title_container);
        mTitle = findViewById(R.id.title);
        // Starts hidden. The controller also reports hidden when it adds this component while its
        // layers are down.
        mTitleContainer.setVisibility(GONE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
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
        mTitleContainer.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            mTitleContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Playing and paused leave the container alone, so only the controller's visibility calls
        // show it then. Preparing and aborted starts also leave it alone, but the controller hides
        // the layers in those states.
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            mTitleContainer.setVisibility(GONE);
        }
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
