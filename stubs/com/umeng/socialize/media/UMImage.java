// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the callers' use.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by its URL. */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        // The context argument is ignored and nothing is loaded; only the URL string is kept.
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
