/*
 * Covers the video before it plays and follows the controller's play states. Idle shows the cover
 * and the play button. Preparing swaps the button for the loading spinner. An aborted start shows
 * the network notice. Every other state hides the whole layer. A tap on the layer and the notice's
 * button both call start on the ControlWrapper handed in by attach; before attach they do nothing.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;

/**
 * The layer before playback: the cover image (R.id.thumb) with a play button, a loading
 * indicator while the video opens, and a mobile-network notice when the player refused to start
 * on a metered network.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach and null until the controller adds this component, which is why both click
     * handlers check it.
     */
    private ControlWrapper mControlWrapper;
    private final ImageView mThumb;
    private final ImageView mStartPlay;
    private final ProgressBar mLoading;
    private final View mNetWarning;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.video_prepare_view, this, true);
        mThumb = findViewById(R.id.thumb);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
        mNetWarning = findViewById(R.id.net_warning_layout);
        // The layer is clickable, so a tap anywhere on it, cover included, starts playback instead
        // of reaching the controller's own tap handling.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user accepts playing on the mobile network.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                // The notice is hidden at once, without waiting for the next state change.
                mNetWarning.setVisibility(GONE);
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
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                // The thumb is shown here and left alone on preparing and abort, so the cover
                // stays under the spinner or the notice until another state hides the whole layer.
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                mNetWarning.setVisibility(GONE);
                break;
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(VISIBLE);
                break;
            default:
                // Playing, paused, buffering, completed, error and any other state hide the whole
                // layer. The children keep their last visibility for the next time it shows.
                setVisibility(GONE);
                break;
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
