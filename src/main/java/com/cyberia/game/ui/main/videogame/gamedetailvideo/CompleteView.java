/*
 * Shows the replay layer only in STATE_PLAYBACK_COMPLETED. Pressing R.id.iv_replay hides the layer
 * and starts the video again; StateLayerView does all of this.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The layer shown when a video has played to its end, with a replay button.
 */
public class CompleteView extends StateLayerView {

    public CompleteView(Context context) {
        super(context, R.layout.video_complete_view, R.id.iv_replay, VideoView.STATE_PLAYBACK_COMPLETED);
    }
}
