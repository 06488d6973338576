/*
 * Shows a vertically paged feed of game videos with scrolling comment overlays, and moves one
 * shared VideoView into whichever page is selected. initData loads a cached list from shared
 * preferences, builds the player and the RecyclerView, then either fetches page 1 through
 * getUserInfo or shows the cached entries. Page changes call startPlay, which moves the player,
 * records mCurPos and rebuilds the danmaku context in shezhi. When the player reports play state
 * 2, loadData fetches comments for mCurPos and addDanmaku queues them on the overlay. EventBus
 * strings trigger liking and refetching.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseVideoActivity;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.main.adapter.TikToksAdapter;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragments;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.OnViewPagerListener;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.TikTokRenderViewFactory;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.cyberia.game.ui.main.videogame.newvideo.ViewPagerLayoutManager;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class NewVideoActivitys extends BaseVideoActivity<VideoView> {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private TikToksAdapter mTikTokAdapter;
    /**
     * Shared by the adapter, paging, comment lookup and startPlay. Indexes into it use mCurPos, so
     * it must hold at least mCurPos + 1 entries whenever playback or comments run.
     */
    private List<GameInfo.GameListBean> mVideoList;
    Pagination videoPagination;
    Pagination commentPagination;
    private StandardVideoController mController;
    /**
     * Index of the item now playing. It starts at 0 and is updated only after startPlay has
     * started the new URL.
     */
    private int mCurPos;
    /**
     * Rebuilt by every shezhi call. addDanmaku dereferences it, so comments can be added only
     * after the first startPlay.
     */
    private DanmakuContext mContext;
    @BindView(R.id.mMyDanmakuView)
    DanmakuView mMyDanmakuView;
    private BaseDanmakuParser mParser;
    /**
     * Set by the "DouYinController" event. While true, initial playback and release of the current
     * page in the pager listener are skipped.
     */
    boolean liked = false;
    private Handler mHandler = new Handler();

    public NewVideoActivitys() {
        // Replaced in initData by the value read from shared preferences, which may be null.
        mVideoList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical_video;
    }


    @Override
    protected void initData() {
        // The cached list decides the path taken below: null skips all further setup, empty starts
        // a network fetch, and non-empty shows the cache right away.
        mVideoList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(NewVideoActivitys.this, "sp_key_is_video");
        videoView = new VideoView(this);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        videoView.setLooping(true);
        mController = new StandardVideoController(this);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("age1", String.valueOf(Constants.age));
        maps.put("sex", Constants.sex);
        maps.put("level", Constants.level);
        maps.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseHomeVideoPage", maps);
        videoView.setVideoController(mController);
        // With an empty or null list this returns without creating an adapter, and getUserInfo's
        // callback calls it again once data arrives.
        initRecyclerView();
        commentPagination = new Pagination(1, 200);
        if (mVideoList != null) {
            if (mVideoList.size() == 0) {
                videoPagination = new Pagination(1, 20);
                getUserInfo();
            } else {
                Constants.Video_like = mVideoList;
                // The cached entries stand in for page 1, so the next request asks for page 2.
                videoPagination = new Pagination(2, 20);
                // Safe only because initRecyclerView above has already created the adapter for
                // this non-empty list.
                addData(null);
            }
            ToRefresh();
            // The overlay's visibility follows a stored preference that defaults to shown when
            // nothing has been saved.
            if (SPUtils.getSharedBooleanData(NewVideoActivitys.this, "sp_key_is_danmaku_view", true)) {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.show();
                }
            } else {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.hide();
                }
            }
            videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // The first switch handles data and timers: state 2 fetches comments for the
                    // current item, and state 5 drops every pending message and runnable on
                    // mHandler.
                    switch (playState) {
                        case 2:
                            loadData();
                            break;
                        case 5:
                            mHandler.removeCallbacksAndMessages(null);
                            break;
                    }
                    // The second switch keeps the overlay in step with the player. isPrepared
                    // guards the restart, pause and resume calls because prepare happens only in
                    // shezhi, which runs after the player is started.
                    switch (playState) {
                        case 0:
                            mMyDanmakuView.release();
                            break;
                        case 5:
                            mMyDanmakuView.clear();
                            mMyDanmakuView.clearDanmakusOnScreen();
                            break;
                        case 1:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.restart();
                            }
                            break;
                        case 4:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.pause();
                            }
                            break;
                        case 3:
                            if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                                mMyDanmakuView.resume();
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Added to the player on every startPlay. It unmutes whenever play state 1 is reported.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 1) {
                videoView.setMute(false);
            }
        }
    };

    private void getUserInfo() {
        // Results are appended to mVideoList (replacing it when page is 1) and the whole list is
        // passed to the adapter again.
        final boolean firstPage = videoPagination.page == 1;
        DataRequestUtil.getInstance(NewVideoActivitys.this).allGameVideoList("", videoPagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                if (firstPage) {
                    mVideoList.clear();
                }
                mVideoList.addAll(gameInfo.getGame_list());
                Constants.Video_like = mVideoList;
                if (mTikTokAdapter == null) {
                    // First arrival of data when the cached list was empty: the adapter and pager
                    // listener are built here instead.
                    initRecyclerView();
                } else {
                    mTikTokAdapter.addAllData(mVideoList);
                }
            }
        });
    }


    private void initRecyclerView() {
        if (mVideoList == null || mVideoList.size() <= 0) {
            return;
        }

        mTikTokAdapter = new TikToksAdapter(this, mVideoList, false);
        // The custom layout manager pages one item at a time and reports init, release and
        // selection through OnViewPagerListener.
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(
                this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mTikTokAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                if (liked == false) {
                    startPlay(mCurPos);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releasing the page that is playing stops the shared player. Releasing a
                // neighbour page leaves it running.
                if (mCurPos == position) {
                    if (liked == false) {
                        videoView.release();
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the current page does not restart playback.
                if (mCurPos == position) {
                    return;
                }
                NewVideoActivitys.this.startPlay(position);
            }
        });
        mTikTokAdapter.setOnItemClickLitener(new TikToksAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick() {
                // Opens the comment sheet for the item at mCurPos and passes commentPagination, so
                // the sheet and the overlay use the same page settings.
                CommentBottomSheetDialogFragments djjFragment = new CommentBottomSheetDialogFragments();
                String comment_topic_id = mVideoList.get(mCurPos).getComment_topic_id();
                String game_name = mVideoList.get(mCurPos).getGame_name();
                String game_comment_num = mVideoList.get(mCurPos).getGame_comment_num();
                djjFragment.setDjjType(comment_topic_id, game_name, game_comment_num, commentPagination, mCurPos);
                FragmentManager fragmentManager = getSupportFragmentManager();
                djjFragment.show(fragmentManager, "");
                // The fragment is shown first, then the same fragment, manager and tag are passed
                // to VdsAgent.showDialogFragment.
                VdsAgent.showDialogFragment(djjFragment, fragmentManager, "");
            }
        });
    }

    private void loadData() {
        // Reads the topic id at call time, so comments follow whatever mCurPos is when the player
        // reaches state 2.
        String comment_topic_id = mVideoList.get(mCurPos).getComment_topic_id();
        DataRequestUtil.getInstance(this).getCommentList(comment_topic_id, commentPagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                    String content = ((CommentDetailBean) commentInfo.getComment_list().get(i)).getContent();
                    // Long comments are cut to their first 21 characters. A 30-character comment
                    // becomes characters 0 through 20.
                    if (content.length() > 21) {
                        int start = 0;
                        int end = 21;
                        content = content.substring(start, end);
                    }
                    // The loop index becomes the timing multiplier in addDanmaku, which spreads
                    // the comments out in order.
                    addDanmaku(content, i);
                }
            }
        });
    }


    private void startPlay(int position) {
        // Takes the holder from the tag of the RecyclerView's first attached child, not from
        // position. This assumes the pager leaves the target page as child 0 at this point.
        View itemView = mRecyclerView.getChildAt(0);
        TikToksAdapter.VideoHolder viewHolder = (TikToksAdapter.VideoHolder) itemView.getTag();
        // The shared player is stopped and detached from its old container before it is pointed at
        // the new URL and re-added.
        videoView.release();
        VideoUtils.removeViewFormParent(videoView);
        // Gets the play URL from PreloadManager rather than using the raw video URL.
        String playUrl = PreloadManager.getInstance(this).getPlayUrl(mVideoList.get(position).getVideo_url());
        L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
        videoView.setUrl(playUrl);
        //设置视频控制器
        mController.addControlComponent(viewHolder.mTikTokView, true);
        // Inserting at index 0 puts the player beneath the page's other views in that container.
        viewHolder.mPlayerContainer.addView(videoView, 0);
        //监听VideoView的整个生命周期
        videoView.addOnStateChangeListener(mOnStateChangeListener);
        //开始播放
        videoView.start();
        mCurPos = position;
        // Rebuilds the overlay's context and prepares it after each start, so mContext is ready
        // before the state-2 callback calls addDanmaku.
        shezhi();
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//打开上拉加载功能
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to page 1, so getUserInfo's callback clears the list
                // before appending. finishRefresh is called right away, without waiting for the
                // response.
                videoPagination.page = 1;
                getUserInfo();
                refreshLayout.finishRefresh();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Both branches make the same request and report success at once. Only an
                    // exception thrown while issuing the request reports failure.
                    if (videoPagination.page == 2) {
                        getUserInfo();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        getUserInfo();
                        refreshLayout.finishLoadMore(true);
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        try {
            // Registration failures are caught so view setup carries on.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers String events to this method on the main thread. The string selects the
     * action.
     */
    public void onEventMainThread(String list) {
        if ("DouYinController".equals(list)) {
            if (DataUtil.isLogin(this)) {
                liked = true;
                // Marks the current item as liked in the adapter. liked then stops the pager from
                // releasing or auto-starting playback.
                mTikTokAdapter.setlike(mCurPos);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        } else if ("zujiLike".equals(list)) {
            // Refetches page 1, replacing the existing entries.
            videoPagination.page = 1;
            getUserInfo();
        }
    }

    public void shezhi() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        // Key 1 is the type that addDanmaku creates, so queued comments use at most 8 lines.
        maxLinesPair.put(1, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        mContext = DanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false)//设置弹幕合并
                .setScrollSpeedFactor(1.2f)//弹幕速度
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        // The parser yields an empty collection, so the overlay starts with no entries and gets
        // content only through addDanmaku.
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        mMyDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Drawing starts as soon as preparation completes, whether or not the player is
                // playing.
                mMyDanmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
        mMyDanmakuView.prepare(mParser, mContext);
        mMyDanmakuView.enableDanmakuDrawingCache(true);

    }

    public void addDanmaku(String msg, int time) {
        // The cache stuffer is reset on the shared context for every comment added.
        mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        // createDanmaku can return null, for example when the type is not supported, and then the
        // comment is dropped.
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }
        danmaku.text = msg;
        danmaku.padding = 15;
        danmaku.priority = 0; // 可能会被各种过滤器过滤并隐藏显示
        // Display time is the overlay's current time multiplied by the loop index, plus 1500. The
        // first comment always lands at 1500, and at current time 4000 index 3 lands at 13500.
        danmaku.setTime(mMyDanmakuView.getCurrentTime() * time + 1500);
        danmaku.textSize = 35.0f;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = 0;
        mMyDanmakuView.addDanmaku(danmaku);
    }

    public void addData(View view) {
        // Jumps to the first item and redraws everything. The view argument is unused, so null is
        // accepted.
        mRecyclerView.scrollToPosition(0);
        mTikTokAdapter.notifyDataSetChanged();
    }
}
