// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.player;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide player settings and the players registered under a tag.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    private final Map<String, VideoView> mVideoViews = new LinkedHashMap<>();
    private boolean mPlayOnMobileNetwork;

    private VideoViewManager() {
    }

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    /** Whether players may start on a mobile (metered) network; off until a caller allows it. */
    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        mPlayOnMobileNetwork = playOnMobileNetwork;
    }

    public boolean playOnMobileNetwork() {
        return mPlayOnMobileNetwork;
    }

    /** Registers a player under a tag, replacing the one registered under it before. */
    public void add(VideoView videoView, String tag) {
        mVideoViews.put(tag, videoView);
    }
}
