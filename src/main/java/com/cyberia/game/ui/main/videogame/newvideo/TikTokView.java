/*
 * Drives a player overlay of thumbnail, play button and loading spinner from playback state, and
 * turns taps into player commands. onTouchEvent passes any press that stays within the touch slop
 * to performClick. The click listener then counts taps and acts once, 400 ms after the first: one
 * tap toggles play, and two or more post the string "DouYinController" on the default EventBus.
 * onPlayStateChanged decides which children show. attach must supply the ControlWrapper before any
 * tap or play-button press, since both call through it.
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
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;

import de.greenrobot.event.EventBus;

public class TikTokView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private ImageView thumb;
    private ImageView mPlayBtn;
    private ProgressBar mLoading;
    /**
     * Platform touch slop in pixels; a press that moves this far or more on either axis is not
     * treated as a tap.
     */
    private int mScaledTouchSlop;
    private int mStartX;
    private int mStartY;

    private Handler handler;
    /**
     * Taps seen since the last delayed check ran; that check resets it to 0, so a burst of taps
     * inside the timeout gives one action.
     */
    private int clickCount = 0;  //点击系数
    private static int timeout = 400; //双击后的处理时间

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        mLoading = findViewById(R.id.loading);

        handler = new Handler();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Each tap posts its own check, and the first one to run acts on the count so far.
                // For taps at 0 ms and 150 ms, the check at 400 ms sees 2 and posts the event, and
                // the one due at 550 ms is removed. Taps 500 ms apart instead give two separate
                // toggles.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        //根据点击次数进行相应的操作
                        if (clickCount == 1) {
                            mControlWrapper.togglePlay();
                        } else if (clickCount >= 2) {
                            EventBus.getDefault().post("DouYinController");
                        }
                        // Clears every pending callback on this handler, not only this one, so
                        // later checks from the same burst never act a second time.
                        handler.removeCallbacksAndMessages(null);
                        clickCount = 0;
                    }
                }, timeout);

            }
        });

        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();


        // Sets the mobile-network flag on the VideoViewManager singleton, then starts playback
        // through the attached wrapper.
        mPlayBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                mControlWrapper.start();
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
        // Only the children named in a case change; the rest keep their visibility from earlier
        // states, so PAUSED, for example, leaves the spinner as it was.
        switch (playState) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + this.hashCode());
                bringToFront();
                mLoading.setVisibility(GONE);
                thumb.setVisibility(View.VISIBLE);
                mPlayBtn.setVisibility(View.GONE);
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
            case VideoView.STATE_PREPARING:
                // Shows the overlay again, since PLAYBACK_COMPLETED hides the whole view, and
                // raises it above its siblings while loading.
                setVisibility(VISIBLE);
                bringToFront();
                mPlayBtn.setVisibility(View.GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            case VideoView.STATE_START_ABORT:
                mPlayBtn.setVisibility(View.VISIBLE);
                mLoading.setVisibility(GONE);
                thumb.setVisibility(View.VISIBLE);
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
                // Returning true on down is what keeps the following move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                // Both axes must move less than the slop. With a slop of 24 px, a 10 px drift
                // counts as a tap and a 30 px swipe does not.
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }
}
