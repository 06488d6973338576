/*
 * Supplies the video player with its render view. Every createRenderView call makes a fresh
 * TikTokRenderView wrapping a plain black View, which the player places where its picture goes.
 * The wrapper keeps no surface and draws nothing but that background.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;

/**
 * Makes the surface of the full-screen feed players: a black view that fills the page (the frames
 * themselves come from a media engine, which the stand-in player does not have).
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // A new view per call, since each player needs its own child view.
        return new TikTokRenderView(context);
    }

    private static class TikTokRenderView implements IRenderView {

        private final View mView;

        TikTokRenderView(Context context) {
            mView = new View(context);
            mView.setBackgroundColor(Color.BLACK);
        }

        @Override
        public View getView() {
            return mView;
        }
    }
}
