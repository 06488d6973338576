// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A video player view. Decoding and drawing frames are done by a device media engine, which this stand-in
 * does not have: it keeps the state it is driven into (url, preparing/playing/paused/idle, mute, looping),
 * shows a blank surface while a video is open, and reports every play state change to its controller's
 * components and to its state listeners.
 */
public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    /** Told of play state changes (STATE_*) and of player state changes (normal/full screen). */
    public interface OnStateChangeListener {

        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** An {@link OnStateChangeListener} whose methods do nothing, to override only what is needed. */
    public static class SimpleOnStateChangeListener implements OnStateChangeListener {

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private final List<OnStateChangeListener> mStateListeners = new ArrayList<>();
    private BaseVideoController mController;
    private RenderViewFactory mRenderViewFactory;
    private PlayerFactory mPlayerFactory;
    private View mRenderView;
    private String mUrl;
    private int mPlayState = STATE_IDLE;
    private boolean mMute;
    private boolean mLooping;
    private boolean mFullScreen;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    /** Replaces every state listener with this one. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mStateListeners.clear();
        if (listener != null) {
            mStateListeners.add(listener);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (listener != null && !mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
    }

    /**
     * Opens the url and plays it; resumes when paused. Without a url the player goes to STATE_ERROR; on a
     * mobile network that is not allowed (see {@link VideoViewManager#setPlayOnMobileNetwork}) it goes to
     * STATE_START_ABORT.
     */
    public void start() {
        if (mPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (mPlayState != STATE_IDLE && mPlayState != STATE_ERROR && mPlayState != STATE_START_ABORT
                && mPlayState != STATE_PLAYBACK_COMPLETED) {
            return;
        }
        if (isOnMobileNetwork() && !VideoViewManager.instance().playOnMobileNetwork()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        addRenderView();
        setPlayState(STATE_PREPARING);
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        // Both states follow at once inside start(), while the library's VideoView reaches them
        // only later, from callbacks of its media player once preparation and playback begin.
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (isPlaying()) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Closes the video and goes back to STATE_IDLE. */
    public void release() {
        if (mPlayState == STATE_IDLE) {
            return;
        }
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView = null;
        }
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING || mPlayState == STATE_BUFFERING || mPlayState == STATE_BUFFERED;
    }

    public void setMute(boolean mute) {
        // Mute and looping are only stored here, with no engine to apply them, while the library
        // passes both on to its media player.
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /**
     * This is always false here because nothing in this stub enters full screen, whereas the
     * library's VideoView switches through startFullScreen and tells listeners through
     * onPlayerStateChanged.
     */
    public boolean isFullScreen() {
        return mFullScreen;
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mStateListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void addRenderView() {
        if (mRenderView != null) {
            return;
        }
        if (mRenderViewFactory != null) {
            IRenderView renderView = mRenderViewFactory.createRenderView(getContext());
            mRenderView = renderView != null ? renderView.getView() : null;
        }
        if (mRenderView == null) {
            mRenderView = new View(getContext());
            mRenderView.setBackgroundColor(Color.BLACK);
        }
        addView(mRenderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private boolean isOnMobileNetwork() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
        } catch (SecurityException e) {
            return false;
        }
    }
}
