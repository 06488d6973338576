// Stand-in for the dueeeke video player library, written for this project.
package com.dueeeke.videoplayer.player;

/**
 * Chooses the decoder a {@link VideoView} plays with. Decoding is done by a device media engine, which this
 * stand-in does not have: a factory is only kept by the view that is given it.
 */
public abstract class PlayerFactory {
}
