/*
 * Shows the retry layer only in STATE_ERROR. Pressing R.id.status_btn hides the layer and calls
 * start on the player; StateLayerView does all of this.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The layer shown when a video cannot be played, with a retry button.
 */
public class ErrorView extends StateLayerView {

    public ErrorView(Context context) {
        super(context, R.layout.video_error_view, R.id.status_btn, VideoView.STATE_ERROR);
    }
}
