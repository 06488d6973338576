/*
 * Full-screen player for a single video URL passed in the "Videourl" extra, which startAction()
 * fills in. initView() reads the URL and builds a StandardVideoController from prepare,
 * completion, error, title, control-bar and gesture components. It attaches that controller to the
 * bound VideoView, selects the ExoPlayer backend and starts looping playback. A state listener and
 * the control bar's volume button both set the player's mute flag. The lifecycle methods pause,
 * resume and release the player along with the activity.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.main.videogame.newvideo.ProxyVideoCacheManager;

public class PTVideoActivity extends BasefActivity {

    @BindView(R.id.player)
    VideoView mVideoView;

    /**
     * Turns sound on each time the player reports STATE_PREPARING, whatever the volume button set
     * before. Other states are ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener(){
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARING:
                    mVideoView.setMute(false);
                break;
            }
        }
    };
    String videoUrl;
    /**
     * The extra key "Videourl" must match the one read in initView().
     */
    public static void startAction(Context mContext, String videoUrl1) {
        Intent target = new Intent(mContext, PTVideoActivity.class);
        target.putExtra("Videourl", videoUrl1);
        mContext.startActivity(target);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_video;
    }
    StandardVideoController videoController;
    VodControlView vodControlView;
    @Override
    public void initView() {
        // Returns null if the activity was started without the extra.
        videoUrl = getIntent().getStringExtra("Videourl");
               String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(videoUrl);


           mVideoView.setUrl(proxyUrl);
        videoController = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        videoController.addControlComponent(prepareView);
        videoController.addControlComponent(new CompleteView(this));//自动完成播放界面
        ErrorView errorView=new ErrorView(this);
        videoController.addControlComponent(errorView);
        TitleView titleView = new TitleView(this);//标题栏
        videoController.addControlComponent(titleView);
         vodControlView =new VodControlView(this);
       videoController.addControlComponent(vodControlView);//点播控制条
     // Toggles from the player's current mute state rather than from a stored flag, and swaps the
     // icon to match: muting shows volume_off, unmuting shows volume_up.
     vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
         @Override
         public void onItemClick(ImageView view) {
             if (mVideoView.isMute()) {
                 view.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                 mVideoView.setMute(false);
             } else {
                 view.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                 mVideoView.setMute(true);
             }
         }
     });
        GestureView gestureControlView = new GestureView(this);
        videoController.addControlComponent(gestureControlView);
        videoController.setCanChangePosition(true);//是否可以拖动 调节播放位置
        // Empty title, so the title bar component shows no text.
        titleView.setTitle("");

       videoController.setEnableInNormal(true);

        // Attached only after all components and options have been set on the controller.
        mVideoView.setVideoController(videoController);

        mVideoView.setUrl(videoUrl);
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);

        // The player factory and looping are set before start(), the call that begins playback.
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
       mVideoView.setLooping(true);
        mVideoView.start();
    }
    @Override
    protected void onDestroy() {
        // super.onDestroy() runs first, then release() frees the player. The null check guards
        // against the field being unset.
        super.onDestroy();
        if (mVideoView != null)
            mVideoView.release();
    }

    @Override
    protected void onPause() {
        // Pauses with the activity; onResume() below resumes from the same point.
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null){
            mVideoView.resume();
        }
    }
    /**
     * Only back_img is handled here; a click from any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }
}
