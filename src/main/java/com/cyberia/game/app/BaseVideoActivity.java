/*
 * Full-screen activity base that ties a video player to the screen lifecycle. The screen is added
 * to AppManager on create and removed on destroy. The player is resumed in onResume, paused in
 * onPause and released in onDestroy.
 */
package com.cyberia.game.app;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.cyberia.common.baseapp.AppManager;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base for full-screen video screens. The subclass creates videoView in initData; the player is
 * paused and resumed with the screen and released when it is destroyed. The type argument is the
 * player class, so there is no presenter here.
 */
public abstract class BaseVideoActivity<T extends VideoView> extends FragmentActivity {
    /**
     * Null until initData assigns it. Every lifecycle hook checks for null, so a screen may leave
     * it unset.
     */
    protected T videoView;

    protected abstract int getLayoutId();

    public abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Android requires window features before setContentView. ButterKnife then binds the
        // inflated views before initView and initData use them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
