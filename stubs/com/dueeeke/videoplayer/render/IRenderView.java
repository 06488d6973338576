// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.render;

import android.view.View;

/**
 * The surface a {@link com.dueeeke.videoplayer.player.VideoView} draws frames on.
 */
public interface IRenderView {

    /** The view that is put into the player as its surface. */
    View getView();
}
