/*
 * Keeps its own copy of the play state and of whether the control layers are shown, and drives its
 * components' visibility from both. setPlayState first passes the state on to the library. After
 * that, states with nothing to control hide the layers, pause cancels the auto-hide, and playing
 * restarts it if the layers are up. Touches go only to a GestureDetector, whose confirmed single
 * tap toggles the layers while a video is open. Every show sets a hide after HIDE_DELAY unless the
 * video is paused, and detaching cancels any pending hide.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller of the app's players. Besides handing the play state to its components, it
 * shows and hides the control layers (title bar, control bar): a tap toggles them, and while a
 * video plays they hide again after a few seconds.
 */
public class StandardVideoController extends GestureVideoController {

    /**
     * Milliseconds the controls stay up while a video plays: 4000, which is four seconds.
     */
    private static final long HIDE_DELAY = 4000;

    /**
     * The controller's own list of added components, which setShowing notifies. Null is never
     * added, and neither is a component already in the list.
     */
    private final List<IControlComponent> mComponents = new ArrayList<>();
    private GestureDetector mGestureDetector;
    private boolean mShowing;
    /**
     * Starts idle, so taps are ignored until the player reports a playback state.
     */
    private int mPlayState = VideoView.STATE_IDLE;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setShowing(false);
        }
    };

    public StandardVideoController(Context context) {
        super(context);
        init(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taps are taken only while there is a video to control.
                return isInPlaybackState();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleShowing();
                return true;
            }
        });
    }

    @Override
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        super.addControlComponent(component, isPrivate);
        if (component != null && !mComponents.contains(component)) {
            mComponents.add(component);
            // A new component learns the current shown state at once, so a bar added while the
            // layers are up appears with them.
            component.onVisibilityChanged(mShowing, null);
        }
    }

    @Override
    public void setPlayState(int playState) {
        // Recorded first, so isInPlaybackState and setShowing see the new state.
        mPlayState = playState;
        super.setPlayState(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                setShowing(false);
                break;
            case VideoView.STATE_PAUSED:
                // Paused: the controls stay until the user hides them.
                removeCallbacks(mHideRunnable);
                break;
            case VideoView.STATE_PLAYING:
                if (mShowing) {
                    scheduleHide();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the detector. Outside playback onDown returns false, so the gesture
        // is not consumed and the rest of it does not come here.
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * Whether the control layers are shown.
     */
    public boolean isShowing() {
        return mShowing;
    }

    private void toggleShowing() {
        if (isInPlaybackState()) {
            setShowing(!mShowing);
        }
    }

    /**
     * Before a video is open, or after it ended or failed, there is nothing to control.
     */
    private boolean isInPlaybackState() {
        return mPlayState == VideoView.STATE_PREPARED || mPlayState == VideoView.STATE_PLAYING
                || mPlayState == VideoView.STATE_PAUSED || mPlayState == VideoView.STATE_BUFFERING
                || mPlayState == VideoView.STATE_BUFFERED;
    }

    private void setShowing(boolean showing) {
        // Any pending hide is cancelled first, so neither a show nor a hide leaves an older timer
        // running.
        removeCallbacks(mHideRunnable);
        if (mShowing != showing) {
            mShowing = showing;
            // The loop runs over a copy, so a component that adds another component during the
            // callback does not break it.
            for (IControlComponent component : new ArrayList<>(mComponents)) {
                component.onVisibilityChanged(showing, null);
            }
        }
        // This runs even when the state did not change, so a repeated show restarts the
        // four-second timer. While paused, the layers stay until they are tapped away.
        if (showing && mPlayState != VideoView.STATE_PAUSED) {
            scheduleHide();
        }
    }

    private void scheduleHide() {
        // Removing first keeps at most one pending hide, so two shows in a row still hide four
        // seconds after the second one.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending hide so it does not run on a view that has left the window.
        removeCallbacks(mHideRunnable);
    }
}
