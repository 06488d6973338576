/*
 * Draws the bottom control bar and keeps it in step with the player. The controller's visibility
 * calls show or hide the bar. Play states set the play or pause icon and clear or hide the bar.
 * setProgress fills the progress bar and the two time labels. The play button toggles playback
 * through the ControlWrapper from attach, and the volume button only passes itself to the listener
 * set by setOnItemClickLitener. Each new instance also stores its volume button in the static
 * iv_yinliang field.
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
import android.widget.TextView;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

/**
 * The control bar at the bottom of an on-demand video: play/pause, position, progress, duration
 * and the volume (mute) button. It comes and goes with the other controls. What the volume button
 * does is left to the screen (setOnItemClickLitener).
 */
public class VodControlView extends FrameLayout implements IControlComponent {

    /**
     * Tapped volume button; it is handed the button so the screen can set its icon.
     */
    public interface setOnItemClickListener {
        void onItemClick(ImageView view);
    }

    /**
     * The volume button of the bar made last; screens set its icon when the volume keys unmute.
     */
    public static ImageView iv_yinliang;

    private ControlWrapper mControlWrapper;
    private setOnItemClickListener mOnItemClickListener;
    private final View mBottomContainer;
    private final ImageView mPlayButton;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final ProgressBar mProgress;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_vod_control_view, this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mPlayButton = findViewById(R.id.iv_play);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mProgress = findViewById(R.id.seekBar);
        final ImageView volume = findViewById(R.id.iv_yinliang);
        // Each constructor overwrites the static field, so when two bars exist it holds the later
        // one's button.
        iv_yinliang = volume;
        // The bar stays hidden until the controller reports its layers shown.
        mBottomContainer.setVisibility(GONE);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    // togglePlay switches between play and pause. The icon changes once the
                    // resulting play state arrives in onPlayStateChanged.
                    mControlWrapper.togglePlay();
                }
            }
        });
        volume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until a listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(volume);
                }
            }
        });
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        mOnItemClickListener = listener;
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
        mBottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            mBottomContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle resets the progress and both times to 00:00, so a reused bar does not show
                // the previous video's position.
                mProgress.setProgress(0);
                mCurrTime.setText(stringForTime(0));
                mTotalTime.setText(stringForTime(0));
                mBottomContainer.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                mBottomContainer.setVisibility(GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            // Buffering counts as playing for the icon, so the button still offers pause while the
            // video stalls.
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            default:
                // Preparing, prepared, paused and any other state show the play icon.
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * Both values in milliseconds.
     */
    @Override
    public void setProgress(int duration, int position) {
        // A duration of zero or less leaves the bar's fill unchanged, so no fill is computed from
        // an empty length. The labels still update.
        if (duration > 0) {
            // The fill is scaled to the bar's maximum: 30000 ms of 120000 with a max of 1000 gives
            // 250.
            mProgress.setProgress((int) (position * 1.0 / duration * mProgress.getMax()));
        }
        mCurrTime.setText(stringForTime(position));
        mTotalTime.setText(stringForTime(duration));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * mm:ss, or h:mm:ss from one hour on.
     */
    private static String stringForTime(int timeMs) {
        // Negative times count as 0, and milliseconds are truncated to whole seconds, so 3725999
        // gives 3725.
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, shown as 1:02:05. 125 seconds has no
        // hours and shows as 02:05.
        if (hours > 0) {
            // The default locale formats the digits, so some locales show digits other than 0-9.
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
