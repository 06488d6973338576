/*
 * Overlay control for a vertical short-video player: it inflates a thumbnail, a start button, a
 * loading spinner and a mobile-network warning, and switches between them on the play-state codes
 * the player sends to onPlayStateChanged. The start button and the warning's status button do the
 * same thing: they hide the warning, allow mobile-network playback for the shared
 * VideoViewManager, and call start on the ControlWrapper. For that reason, attach must have run
 * before either button is tapped. onTouchEvent turns a short press and release into performClick.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.cyberia.game.R;

/**
 * 抖音风格的播放
 */
public class VideoTikTokViews extends FrameLayout implements IControlComponent {
    /**
     * Set by attach and used by both start listeners. It stays null until the player attaches this
     * component.
     */
    private ControlWrapper mControlWrapper;

    private ImageView mThumb;
    private ImageView mStartPlay;
    private ProgressBar mLoading;
    private FrameLayout mNetWarning;
    /**
     * Position of the last ACTION_DOWN, compared with the ACTION_UP position to decide whether the
     * gesture was a tap.
     */
    private int mStartX, mStartY;
    /**
     * Platform touch slop in pixels for this context. A move smaller than this on both axes counts
     * as a tap.
     */
    private int mScaledTouchSlop;

    public VideoTikTokViews(@NonNull Context context) {
        super(context);
        init();
    }

    public VideoTikTokViews(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoTikTokViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controllera, this, true);
        mThumb = (ImageView) findViewById(R.id.thumb);
        mStartPlay = (ImageView) findViewById(R.id.start_play);
        mLoading = (ProgressBar) findViewById(R.id.loading);
        mNetWarning = (FrameLayout) findViewById(R.id.net_warning_layout);
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        findViewById(R.id.status_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(View.GONE);
                // This changes the setting on the shared VideoViewManager instance, not only on
                // this view, before playback restarts.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }
        });
        findViewById(R.id.start_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(View.GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
            }
        });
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
        // Codes -1 and 3 to 7 hide the whole overlay. Codes 0 and 8 show the thumbnail and the
        // start button. Code 1 shows the spinner and leaves the thumbnail as it was. Any other
        // code changes nothing.
        switch (playState) {
            case -1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                setVisibility(GONE);
                break;
            case 0:
                setVisibility(VISIBLE);
                // bringToFront moves this view to the top of its parent's drawing and touch order.
                bringToFront();
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            // Unlike code 0, this case does not call bringToFront, so the overlay keeps its
            // current stacking position.
            case 8:
                setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            default:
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

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN lets the view receive the matching ACTION_UP. Every other
        // action, including UP, falls through to return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Example: with a slop of 24 px, a release 10 px right and 5 px down from the
                // press is a tap. A release 30 px to the side is not a tap and is ignored here.
                if (Math.abs(x - mStartX) < mScaledTouchSlop && Math.abs(y - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
        }
        return false;
    }
}
