// Stand-in for the video cache proxy (a local HTTP server that caches videos while they play):
// no cache is kept, the proxy URL of a video is its own URL, so the player streams it directly.
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;

/**
 * Hands out the process-wide cache proxy.
 */
public class ProxyVideoCacheManager {

    /**
     * The one instance, created by the first getProxy call.
     */
    private static ProxyVideoCacheManager sProxy;

    private ProxyVideoCacheManager() {
    }

    /**
     * Creates the instance lazily under the class lock; the context argument is not used.
     */
    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new ProxyVideoCacheManager();
        }
        return sProxy;
    }

    /**
     * The URL the player should open for this video: here the video's own URL.
     */
    public String getProxyUrl(String url) {
        // Returns its argument unchanged, so the player opens the original URL and null stays
        // null.
        return url;
    }
}
