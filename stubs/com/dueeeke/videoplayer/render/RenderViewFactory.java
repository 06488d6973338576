// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.render;

import android.content.Context;

/**
 * Makes the surface view of a {@link com.dueeeke.videoplayer.player.VideoView}.
 */
public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
