// Stand-in for the dueeeke video player library (ExoPlayer module), written for this project.
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

/**
 * The factory that selects ExoPlayer as the decoder.
 */
public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
