package com.cyberia.game.ui.main.videogame.newvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.TikToksAdapter;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.manager.contract.VideoContract;
import com.cyberia.game.ui.manager.presenter.videosPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.dueeeke.videoplayer.player.VideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen video feed opened from a list of game videos: it starts at the tapped video,
 * plays the page on screen, and loads the next page of the list when the last video is reached.
 * Likes, comments, sharing and the game detail are on each page (TikToksAdapter).
 */
public class NewVideoActivity extends BasefActivity<videosPresenter> implements VideoContract.View {

    private static final String EXTRA_GAME_INFO = "gameInfo";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_PAGE = "page";
    private static final String EXTRA_COUNT = "count";

    private RecyclerView mRecyclerView;
    private TikToksAdapter mAdapter;
    private final List<GameInfo.GameListBean> mVideoList = new ArrayList<>();
    private VideoView mVideoView;
    private StandardVideoController mController;
    private Pagination mPagination;
    private int mCurPos;
    private boolean mHasMore;
    private boolean mLoading;

    /**
     * Opens the feed on the video at position of the given page; pagination is the paging the
     * page was loaded with (the feed goes on from the next page).
     */
    public static void startAction(Context context, GameInfo gameInfo, int position, Pagination pagination) {
        Intent intent = new Intent(context, NewVideoActivity.class);
        intent.putExtra(EXTRA_GAME_INFO, gameInfo);
        intent.putExtra(EXTRA_POSITION, position);
        if (pagination != null) {
            intent.putExtra(EXTRA_PAGE, pagination.page);
            intent.putExtra(EXTRA_COUNT, pagination.getPageInfo().optInt("count", 20));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_video;
    }

    @Override
    public void initView() {
        hideTitleView();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            // already registered
        }
        GameInfo gameInfo = (GameInfo) getIntent().getSerializableExtra(EXTRA_GAME_INFO);
        if (gameInfo != null && gameInfo.getGame_list() != null) {
            mVideoList.addAll(gameInfo.getGame_list());
        }
        mHasMore = gameInfo != null && gameInfo.getPaginated() != null && gameInfo.getPaginated().getMore() == 1;
        mPagination = new Pagination(getIntent().getIntExtra(EXTRA_PAGE, 1), getIntent().getIntExtra(EXTRA_COUNT, 20));
        mCurPos = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), mVideoList.size() - 1));

        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new StandardVideoController(this);
        mVideoView.setVideoController(mController);

        mRecyclerView = findViewById(R.id.rv);
        mAdapter = new TikToksAdapter(this, mVideoList, true);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(mCurPos);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                startPlay(mCurPos);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (position == mCurPos) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (position != mCurPos) {
                    startPlay(position);
                }
                if (isBottom) {
                    loadNextPage();
                }
            }
        });
        mAdapter.setOnItemClickLitener(new TikToksAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick() {
                showComments();
            }
        });
    }

    /**
     * Moves the player into the page at position and plays its video.
     */
    private void startPlay(int position) {
        if (position < 0 || position >= mVideoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (!(viewHolder instanceof TikToksAdapter.VideoHolder)) {
            return;
        }
        TikToksAdapter.VideoHolder holder = (TikToksAdapter.VideoHolder) viewHolder;
        mVideoView.release();
        VideoUtils.removeViewFormParent(mVideoView);
        mVideoView.setUrl(PreloadManager.getInstance(this).getPlayUrl(mVideoList.get(position).getVideo_url()));
        mController.addControlComponent(holder.mTikTokView, true);
        holder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mCurPos = position;
    }

    private void showComments() {
        if (mCurPos < 0 || mCurPos >= mVideoList.size()) {
            return;
        }
        GameInfo.GameListBean game = mVideoList.get(mCurPos);
        CommentBottomSheetDialogFragment dialogFragment = new CommentBottomSheetDialogFragment();
        dialogFragment.setDjjType(game.getComment_topic_id(), game.getGame_name(), game.getGame_comment_num(),
                mPagination, mCurPos);
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialogFragment.show(fragmentManager, "");
    }

    private void loadNextPage() {
        if (!mHasMore || mLoading || mPresenter == null) {
            return;
        }
        mLoading = true;
        showShortToast(getString(R.string.area8v_loading_more));
        mPagination.page++;
        mPresenter.allGameVideoList(mPagination);
    }

    @Override
    public void allGameVideoListSuccess(GameInfo info) {
        mLoading = false;
        mHasMore = info.getPaginated() != null && info.getPaginated().getMore() == 1;
        if (info.getGame_list() != null && info.getGame_list().size() > 0) {
            mAdapter.addAllData(info.getGame_list());
        }
    }

    @Override
    public void allGameVideoListFail() {
        mLoading = false;
        // The same page is asked for again next time.
        mPagination.page--;
    }

    /**
     * A double tap on the video ("DouYinController") likes it; other posted strings are not for
     * this screen.
     */
    public void onEventMainThread(String msg) {
        if ("DouYinController".equals(msg)) {
            if (DataUtil.isLogin(this)) {
                mAdapter.setlike(mCurPos);
            } else {
                LoginActivity.startAction(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
