/*
 * Controls a player overlay of thumbnail, play button, network-warning layout and loading spinner,
 * showing each by playback state. onTouchEvent hands a press that stays within the touch slop to
 * performClick. The click listener counts taps, and 400 ms after the first one a check either
 * toggles play on a single tap or posts "DouYinController" to the default EventBus on two or more.
 * The play button hides the warning, allows mobile-network playback and toggles play. attach must
 * run first, since taps and the button both use the stored ControlWrapper.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.cyberia.game.R;

import de.greenrobot.event.EventBus;

public class VideoTikTokView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private ImageView thumb;
    private ImageView mPlayBtn;
    private FrameLayout mNetWarning;
    private ProgressBar mLoading;
    private int mScaledTouchSlop;
    private int mStartX;
    private int mStartY;
    private Handler handler;
    /**
     * Tap count for the current burst; the delayed check reads it and sets it back to 0.
     */
    private int clickCount = 0;  //点击系数
    private static int timeout = 400; //双击后的处理时间


    public VideoTikTokView(@NonNull Context context) {
        this(context, null);
    }

    public VideoTikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public VideoTikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controllers, this, true);
        thumb = findViewById(R.id.thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mNetWarning = findViewById(R.id.net_warning_layout);
        mLoading = findViewById(R.id.loading);

        handler = new Handler();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // The first pending check to run decides the action. Three quick taps within 400
                // ms read as a count of 3, which takes the same branch as two and posts the event
                // once.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        //根据点击次数进行相应的操作
                        if (clickCount == 1) {
                            mControlWrapper.togglePlay();
                        } else if (clickCount >= 2) {
                            EventBus.getDefault().post("DouYinController");
                        }
                        // Removing all callbacks drops the checks queued by the burst's later
                        // taps, so each burst gives exactly one action.
                        handler.removeCallbacksAndMessages(null);
                        clickCount = 0;
                    }
                }, timeout);
            }
        });

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Looks the play button up again by id rather than using mPlayBtn; it toggles play, so
        // pressing it while playing would pause.
        findViewById(R.id.play_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mNetWarning.setVisibility(GONE);
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // With no PLAYBACK_COMPLETED case, the overlay stays as it was at the end of playback.
        // IDLE also leaves the play button's visibility unchanged.
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + this.hashCode());
                thumb.setVisibility(VISIBLE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + this.hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + this.hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + this.hashCode());
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + this.hashCode());
                Toast.makeText(getContext(), "出了点小问题，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            // Hides the play button and warning while the spinner shows, and does not change the
            // view's own visibility or stacking.
            case VideoView.STATE_PREPARING:
                mPlayBtn.setVisibility(View.GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_START_ABORT:
                // Makes the whole overlay visible before showing the play button and thumbnail, so
                // the user can press to start again.
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(GONE);
                mPlayBtn.setVisibility(View.VISIBLE);
                thumb.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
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
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) e.getX();
                mStartY = (int) e.getY();
                // Claiming the down event keeps the move and up events of the same gesture coming
                // here.
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                // Each axis is checked on its own, using whole pixels truncated from the float
                // coordinates.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        // Up and any other action return false, so the view does not report them as consumed.
        return false;
    }
}
