/*
 * A process-wide singleton that records video URLs with the adapter position each was queued for.
 * It also maps a video URL to the URL the player should open by asking ProxyVideoCacheManager. The
 * queue methods are synchronized so callers on different threads see one consistent map.
 * getPlayUrl does not touch the map and takes no lock.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the videos of the pages near the screen that are worth loading ahead, by URL with the
 * adapter position they were queued for, and gives the player the URL to open.
 */
public class PreloadManager {

    private static PreloadManager sInstance;

    private final Context mContext;
    /**
     * Keeps insertion order; because addPreloadTask removes before it puts, a re-queued URL moves
     * to the end, e.g. queueing a, b, then a gives b, a.
     */
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        // Holds the application context so the singleton keeps no activity alive, falling back to
        // the given context if that is null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context is kept for the life of the process; later contexts are ignored.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context);
        }
        return sInstance;
    }

    /**
     * Queues a video; a URL queued again keeps its latest position. Empty URLs are ignored.
     */
    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || url.length() == 0) {
            return;
        }
        mPreloadTasks.remove(url);
        mPreloadTasks.put(url, position);
    }

    /**
     * Drops a queued video (its page has left the screen).
     */
    public synchronized void removePreloadTask(String url) {
        if (url != null) {
            mPreloadTasks.remove(url);
        }
    }

    /**
     * The URL the player should open for this video, through the cache proxy.
     */
    public String getPlayUrl(String url) {
        return ProxyVideoCacheManager.getProxy(mContext).getProxyUrl(url);
    }
}
