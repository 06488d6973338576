// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * What a control component may do with the player it is attached to.
 */
public class ControlWrapper {

    private final VideoView mPlayer;

    /**
     * Only start and togglePlay exist here, while the library's wrapper offers far more.
     */
    public ControlWrapper(VideoView player) {
        mPlayer = player;
    }

    /** Starts playback, or resumes it when paused. */
    public void start() {
        mPlayer.start();
    }

    /** Pauses when playing, otherwise starts. */
    public void togglePlay() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }
}
