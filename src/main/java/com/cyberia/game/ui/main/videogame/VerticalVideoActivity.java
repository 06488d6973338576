/*
 * Shows a vertically swiped pager of game video pages, one inflated item view per GameListBean,
 * with a DanmakuView on top that scrolls the current game's comments across the screen. The list
 * comes either from the launching intent or, when DataUtil.android_store_code returns true, from a
 * first request of 20 items; both paths end in init(), which builds every page, wires the like
 * button of the current page and prepares the danmaku view. Selecting a page releases and
 * re-prepares the DanmakuView, whose prepared() callback fetches that page's comments. Reaching
 * the last page requests the next page of 20 and rebuilds all page views. mList and mViews stay
 * index-aligned and mCurrentItem indexes both, while the widget fields are shared scratch
 * references that bindLikeButton() repoints at the visible page; EventBus string events trigger a
 * count refresh or a like on that page.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.like.Like;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Every index used below (mCurrentItem, position, mPlayingPosition and the pager position) refers
 * to the same order in mList, mViews and the adapter, so anything that reorders or filters one of
 * these lists must do the same to the others.
 */
public class VerticalVideoActivity extends BasefActivity {

    @BindView(R.id.verticalviewpager)
    VerticalViewPager mVerticalViewpager;
    /**
     * Index of the page that startPlay() last handled; startPlay() is its only writer, and
     * onPageScrollStateChanged only compares it.
     */
    private int mPlayingPosition;
    /**
     * Index of the selected page in mList and mViews. The intent path sets it from the launch
     * position, and onPageSelected updates it afterwards; the like handler, the comment dialog and
     * refreshCurrentCounts read it when they run, not when their listeners were created.
     */
    private int mCurrentItem;
    private DouYinAdapter mDouYinAdapter;
    /**
     * Raw launch position, -1 when the intent has none; getImageData() calls setCurrentItem only
     * when it differs from -1. The store path never reads the intent, so it stays at the default
     * 0.
     */
    private int position;
    ImageView coverImg;
    ImageView gameIcon;
    ShineButton shineButton;
    /**
     * These widget fields, like coverImg, gameIcon and shineButton, are overwritten for each view
     * built in a loop, so after getImageData() or getDouyinListData() they point into the last
     * page built; bindLikeButton() repoints the like-related ones at the current page before they
     * are used.
     */
    private TextView game_name,label_text,tv_ssc,tv_djj,game_intro,dis_tag,intro_text,tv_xiazainum,tv_fenxaingnum,tv_pinlun,tv_dianzanshu;
    private RelativeLayout ll_dianzan;
    private LinearLayout ll_pinglun,ll_fenxaing,rl_down,welfare_parent;
    private RelativeLayout rl_gamexq;
    GameInfo gameInfo;
    /**
     * Items in pager order: replaced by the first response or the intent's list, then grown by
     * getDouyinListData(), never shrunk.
     */
    private List<GameInfo.GameListBean> mList = new ArrayList<>();
    /**
     * One inflated item view per mList entry at the same index; DouYinAdapter is created over this
     * list and handed it again after each rebuild.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Paging cursor created in init(); getDouyinListData() advances its page field in place before
     * each request, and the comment dialog receives this same object rather than a copy made here.
     */
    Pagination pagination;
    @BindView(R.id.dv)
    DanmakuView mDanmakuView;


    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Latest comment response. It starts as an empty CommentInfo and loadData() replaces it with
     * each response.
     */
    CommentInfo commentInfo = new CommentInfo();
    /**
     * Created in initDanmaku(); loadData() and addDanmaku() take items from its factory, so they
     * can run only after initDanmaku() has run at least once.
     */
    DanmakuContext danmakuContext;
    /**
     * True from prepared() until the next page selection; loadData() checks it per item, so
     * comments of a page the user has left stop being queued.
     */
    boolean danmakuActive;

    /**
     * Starts the screen from any Context. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start
     * it, and FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance in the task.
     * initView() reads both extras only when android_store_code is false.
     */
    public static void startAction(Context context, GameInfo gameListBean, int positon) {
        Intent intent = new Intent(context, VerticalVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameListBean", gameListBean);
        intent.putExtra("position", positon);
        context.startActivity(intent);
    }


    @Override
    public void initView() {

        // Any exception from registration is swallowed so the screen still builds;
        // onEventMainThread below is the subscriber method that greenrobot EventBus 2 finds by its
        // name.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // Store path: the list is fetched here and init() runs in the callback, so no page,
        // listener or danmaku exists until the response arrives, and the intent extras are never
        // read in this path.
        if (DataUtil.android_store_code(mContext)) {
            Pagination p = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("1", p, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo game) {
                    // The fetched list is also saved in shared preferences under sp_key_is_video
                    // before mList takes it over.
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", game.getGame_list());
                    mList = game.getGame_list();
                    init();
                }
            });
        } else {
            // The Intent extra must carry a non-null GameInfo here.
            gameInfo = (GameInfo) getIntent().getSerializableExtra("gameListBean");
            mList = gameInfo.getGame_list();
            // Default -1 leaves the pager on page 0, which is then the current item.
            position = getIntent().getIntExtra("position", -1);
            mCurrentItem = Math.max(position, 0);
            init();
        }
        // The back button only finishes the activity; onDestroy then unregisters from EventBus and
        // releases the DanmakuView.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vertical_videos;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releasing and nulling the view means later callbacks that check mDanmakuView for null, such
     * as loadData() and the toggle button, add or change nothing after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }


    private Like like;

    /**
     * Order matters. getImageData() fills mViews, and bindLikeButton() then indexes mViews by
     * mCurrentItem, so that index must already be within the built views.
     */
    private void init() {
        // Page 1 with size 20 is the shared cursor that the next-page loader advances and that the
        // comment dialog receives. Size 20 matches the initial load, so page 2 continues directly
        // from the first 20 items.
        pagination = new Pagination(1, 20);
        getImageData();
        bindLikeButton();
        // initDanmaku() is skipped on an empty list because its prepared() callback reads
        // mList.get(mCurrentItem).
        if (mList != null && mList.size() > 0) {
            initDanmaku();
        }
        // Visibility is restored from preferences and defaults to shown when the key was never
        // written; danmux is the background for the shown state and danmuy for the hidden state,
        // in both this restore and the toggle below.
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_danmaku_view", true)) {
            if (mDanmakuView != null) {
                mDanmakuView.show();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
            }
        } else {
            if (mDanmakuView != null) {
                mDanmakuView.hide();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
            }
        }

        // The toggle reads the view's current isShown() state, flips it, and writes the new state
        // under the same key read above, so the choice carries over to the next launch; with no
        // view it does nothing.
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mDanmakuView != null && mDanmakuView.isShown()) {
                    mDanmakuView.hide();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", false);
                } else if (mDanmakuView != null && !mDanmakuView.isShown()) {
                    mDanmakuView.show();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
                }
            }
        });
    }

    /**
     * Builds a fresh DanmakuContext on every call and prepares the view with it; runs from init()
     * and again after each page change, each time on a view that onPageSelected has just released.
     */
    private void initDanmaku() {

        danmakuContext = DanmakuContext.create();

        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>(16);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        danmakuContext
                .setDuplicateMergingEnabled(false) // 设置是否启用合并重复弹幕
                .setScrollSpeedFactor(1.2f) // 设置弹幕滚动速度系数,只对滚动弹幕有效
                .setScaleTextSize(1.2f) // 设置弹幕字体大小缩放系数

                .setMaximumLines(maxLinesPair) // 设置最大显示行数
                .preventOverlapping(overlappingEnablePair); // 设置是否禁止重叠

        // Only prepared() has a body: it starts drawing, opens the danmakuActive gate for
        // loadData(), and requests comments for whichever page mCurrentItem names at the moment it
        // fires.
        if (mDanmakuView != null) {

            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    mDanmakuView.start();
                    danmakuActive = true;
                    loadData(mList.get(mCurrentItem).getComment_topic_id());
                }
            });
            // The parser yields an empty Danmakus, so the view starts with nothing to draw and
            // every item it shows is added later by loadData() or addDanmaku().
            BaseDanmakuParser parser = getDefaultDanmakuParser();
            mDanmakuView.prepare(parser, danmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Requests up to 500 comments of one topic in a single page and queues each as a right-to-left
     * scrolling item spaced 1500 ms apart from the view's current time, so comment 0 appears at
     * once and comment 3 after 4500 ms.
     */
    private void loadData(String comment_topic_id) {
        Pagination p = new Pagination(1, 500);
        DataRequestUtil.getInstance(this).getCommentList(comment_topic_id, p, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfos) {
                // Clears the list held by the previous response object before the field points at
                // the new one.
                if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                    commentInfo.getComment_list().clear();
                }
                commentInfo = commentInfos;
                for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                    // Checked on every iteration so that a page change, which clears
                    // danmakuActive, stops queuing this topic's comments midway.
                    if (!danmakuActive) {
                        break;
                    }
                    final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

                    String msg = commentInfo.getComment_list().get(i).getContent();
                    String content;
                    // Long comments are cut to their first 21 characters: a 30-character comment
                    // keeps characters 0 to 20, a 21-character one is kept whole.
                    if (msg.length() > 21) {
                        content = msg.substring(0, 21);
                    } else {
                        content = msg;
                    }
                    // A null factory result or a released, nulled view ends the whole loop rather
                    // than skipping one item.
                    if (danmaku != null && mDanmakuView != null) {

                        danmaku.text = content; //显示弹幕的内容
                        danmaku.padding = 15; //弹幕在同一行的间距
                        danmaku.priority = 0; //弹幕忽略的等级,等级高的忽略等级低的
                        //弹幕的出现时间
                        danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1500);
                        danmaku.textSize = 35; //弹幕的文字大小
                        danmaku.textColor = Color.WHITE; //弹幕的文字颜色
                        danmaku.textShadowColor = Color.WHITE;
                        danmaku.borderColor = Color.TRANSPARENT;
                        mDanmakuView.addDanmaku(danmaku);
                        Log.e("dasdsad", "run : " + i + "  当前线程：" + Thread.currentThread().getName());

                    } else {
                        break;
                    }
                }
            }
        });
    }

    /**
     * prepare() takes a parser; this one's parse() returns an empty collection, so nothing is
     * preloaded.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Runs through mVerticalViewpager.post() after getImageData(); it records the current index in
     * mPlayingPosition and looks up that page's container and cover image. An empty mViews returns
     * early, since mViews.get would throw.
     */
    private void startPlay() {
        // 延迟开始
        if (mViews.isEmpty()) {
            return;
        }
        View view = mViews.get(mCurrentItem);
        FrameLayout container = view.findViewById(R.id.container);
        coverImg = (ImageView) view.findViewById(R.id.cover_img);
        mPlayingPosition = mCurrentItem;
    }

    /**
     * Called when the last page is selected. pagination1 and pagination are the same object, so
     * the request below uses the advanced page number; the page advances even when the response
     * turns out empty, so a later call asks for the page after that.
     */
    public void getDouyinListData() {
        Pagination pagination1 = this.pagination;
        pagination1.page++;

        DataRequestUtil.getInstance(mContext).allGameVideoList("1", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo game) {
                List<GameInfo.GameListBean> gameList = game.getGame_list();
                // A null or empty page appends nothing and leaves the views and adapter untouched.
                if (gameList == null || gameList.size() == 0) {
                    return;
                }
                mList.addAll(gameList);
                // Every page is inflated again for the whole list, not only the new items, so
                // existing pages get fresh view objects and fresh listeners.
                mViews.clear();
                for (GameInfo.GameListBean gameBean : mList) {
                    View view = LayoutInflater.from(VerticalVideoActivity.this).inflate(R.layout.view_video_item, null);
                    coverImg = (ImageView) view.findViewById(R.id.cover_img);
                    gameIcon = (ImageView) view.findViewById(R.id.game_icon);
                    game_name = (TextView) view.findViewById(R.id.game_name);
                    label_text = (TextView) view.findViewById(R.id.label_text);
                    tv_ssc = (TextView) view.findViewById(R.id.tv_ssc);
                    tv_djj = (TextView) view.findViewById(R.id.tv_djj);
                    game_intro = (TextView) view.findViewById(R.id.game_intro);
                    dis_tag = (TextView) view.findViewById(R.id.dis_tag);
                    intro_text = (TextView) view.findViewById(R.id.intro_text);
                    tv_xiazainum = (TextView) view.findViewById(R.id.tv_xiazainum);
                    welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
                    tv_fenxaingnum = (TextView) view.findViewById(R.id.tv_fenxaingnum);
                    tv_pinlun = (TextView) view.findViewById(R.id.tv_pinlun);
                    tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
                    ll_dianzan = (RelativeLayout) view.findViewById(R.id.ll_dianzan);
                    ll_pinglun = (LinearLayout) view.findViewById(R.id.ll_pinglun);
                    ll_fenxaing = (LinearLayout) view.findViewById(R.id.ll_fenxaing);
                    rl_gamexq = (RelativeLayout) view.findViewById(R.id.rl_gamexq);
                    shineButton = (ShineButton) view.findViewById(R.id.po_image0);
                    rl_down = (LinearLayout) view.findViewById(R.id.rl_down);
                    // Only outside store mode does rl_gamexq get a listener that opens the game
                    // detail page; the block after this one then sets rl_down's visibility from
                    // IS_SHOW_DOWNLOAD_BTN alone.
                    if (DataUtil.android_store_code(mContext)) {
                        rl_down.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rl_down, View.GONE);
                    } else {
                        rl_down.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
                        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                            rl_down.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
                        } else {
                            rl_down.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rl_down, View.GONE);
                        }
                        rl_gamexq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                // gameBean is the loop variable of this iteration, so each page's
                                // listener opens its own game.
                                GameDetailActivity.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
                            }
                        });
                    }
                    if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                        rl_down.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
                    } else {
                        rl_down.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rl_down, View.GONE);
                    }

                    if (shineButton != null) {
                        shineButton.init(VerticalVideoActivity.this);
                    }
                    // The starting like state comes from the server flag isVideoIsLiked; toggles
                    // made in bindLikeButton() never write back to that flag.
                    if (gameBean.isVideoIsLiked()) {
                        shineButton.setChecked(true);
                    } else {
                        shineButton.setChecked(false);
                    }
                    ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), gameIcon, gameBean.getGame_image().getThumb(), R.mipmap.game_icon);
                    ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), coverImg, gameBean.getVideo_img_url(), R.color.black);
                    game_name.setText(gameBean.getGame_name());
                    tv_dianzanshu.setText(gameBean.getVideoLikeNum());
                    //评论
                    ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            CommentBottomSheetDialogFragment dialogFragment = new CommentBottomSheetDialogFragment();
                            // The dialog gets the shared pagination object and mCurrentItem as
                            // read at click time, which is the page on screen when tapped.
                            dialogFragment.setDjjType(gameBean.getComment_topic_id(), gameBean.getGame_name(), gameBean.getGame_comment_num(),pagination,mCurrentItem);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            dialogFragment.show(fragmentManager, "");
                            VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "");
                        }
                    });
                    ll_fenxaing.setOnClickListener(new View.OnClickListener() {

                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Share opens WebViewActivity with argument 2 for logged-in users and
                            // the login screen otherwise.
                            if (DataUtil.isLogin(mContext)) {
                                WebViewActivity.startAction(mContext, 2);
                            } else {
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        }
                    });

// 点赞数 游戏评论数 分享数
                    try {
                        // Counts go through toNumber(), so 12345 shows as 1.2w and 9999 as 9999. A
                        // value Integer.parseInt rejects throws, and the empty catch skips the
                        // remaining counts; the like count then keeps the raw text set just above.
                        String commentNum = gameBean.getGame_comment_num();
                        String shareNum = gameBean.getVideoShareNum();
                        String praiseNum = gameBean.getVideoLikeNum();
                        if (StringUtil.isEmpty(commentNum) || "0".equals(commentNum)) {
                            tv_pinlun.setText("0");
                        } else {
                            tv_pinlun.setText(toNumber(Integer.parseInt(commentNum)));
                        }
                        if (StringUtil.isEmpty(shareNum) || "0".equals(shareNum)) {
                            tv_fenxaingnum.setText("0");
                        } else {
                            tv_fenxaingnum.setText(toNumber(Integer.parseInt(shareNum)));
                        }
                        if (StringUtil.isEmpty(praiseNum) || "0".equals(praiseNum)) {
                            tv_dianzanshu.setText("0");
                        } else {
                            tv_dianzanshu.setText(toNumber(Integer.parseInt(praiseNum)));
                        }
                    } catch (Exception e) {

                    }
                    if ("direct".equals(gameBean.getUse_type())) {
                        tv_ssc.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
                    } else {
                        tv_ssc.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
                    }
                    if ("deduct".equals(gameBean.getUse_type())) {
                        tv_djj.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
                    } else {
                        tv_djj.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
                    }

                    // download_num holds the classify type. The intro reads download count, then
                    // R.string.yycxzd, then that type; with an empty download count only the type
                    // is shown, and with an empty type the text stays as inflated.
                    String download_num = gameBean.getGame_classify_type();
                    if (!StringUtil.isEmpty(download_num)) {
                        String num = StringUtil.isEmpty(gameBean.getGame_download_num()) ? "" : (gameBean.getGame_download_num() + mContext.getString(R.string.yycxzd));
                        game_intro.setText(num + download_num);
                    }

                    // Species 1 hides the tag; species 2 and 3 show discount times 10 through
                    // getSingleDouble2 followed by R.string.yyzhe unless the discount is exactly
                    // 1, e.g. 0.8 is passed as "8.0". Any other species value leaves dis_tag as
                    // inflated.
                    switch (gameBean.getGame_species_type()) {
                        case 1:
                            dis_tag.setText("");
                            dis_tag.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                            break;
                        case 2:
                            if (gameBean.getDiscount() != 1) {
                                dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(dis_tag, View.VISIBLE);
                            } else {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                            }

                            break;
                        case 3:
                            if (gameBean.getDiscount() != 1) {
                                dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(dis_tag, View.VISIBLE);
                            } else {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                            }

                            break;
                    }
                    // A non-empty introduction hides the welfare chips; otherwise game_desc is
                    // split on '+' and shown as chips instead of the introduction.
                    String desc = gameBean.getIntroduction();
                    if (!StringUtil.isEmpty(desc)) {
                        intro_text.setText(desc);
                        intro_text.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(intro_text, View.VISIBLE);
                        welfare_parent.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(welfare_parent, View.GONE);

                    } else {
                        welfare_parent.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(welfare_parent, View.VISIBLE);
                        intro_text.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(intro_text, View.GONE);
                        String desgs = gameBean.getGame_desc() == null ? "" : gameBean.getGame_desc();
                        // For example "A+B+C" gives three chips; "A+" splits to just ["A"], takes
                        // the single-chip path and shows "A+" whole; null or "" gives [""] and no
                        // chip at all.
                        String[] strings = desgs.split("\\+");
                        if (strings != null && strings.length > 1) {
                            welfare_parent.removeAllViews();
                            for (int i = 0, length = strings.length; i < length; i++) {
                                TextView tv = new TextView(mContext);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1),
                                        DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                                params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                                tv.setLayoutParams(params);
                                tv.setSingleLine(true);
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                tv.setText(strings[i]);
                                // Chip backgrounds follow the index: 0, 1 and 2 each have their
                                // own drawable and index 3 onwards share text_yuan_fhong; the text
                                // is white in every case.
                                if (i == 0) {
                                    tv.setBackgroundResource(R.drawable.text_yuan_huang);
                                    tv.setTextColor(Color.parseColor("#ffffff"));
                                } else if (i == 1) {
                                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                                    tv.setTextColor(Color.parseColor("#ffffff"));
                                } else if (i == 2) {
                                    tv.setBackgroundResource(R.drawable.text_yuan_lan);
                                    tv.setTextColor(Color.parseColor("#ffffff"));
                                } else {
                                    tv.setBackgroundResource(R.drawable.text_yuan_fhong);
                                    tv.setTextColor(Color.parseColor("#ffffff"));
                                }
                                welfare_parent.addView(tv);
                            }

                        } else {
                            if (!StringUtil.isEmpty(desgs)) {
                                TextView tv = new TextView(mContext);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3),
                                        DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                                tv.setLayoutParams(params);
                                tv.setSingleLine(true);
                                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                tv.setText(desgs);
                                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                                // Drawable alpha runs from 0 to 255, so 40 leaves the single
                                // chip's background at about 16 percent opacity.
                                tv.getBackground().setAlpha(40);
                                welfare_parent.removeAllViews();
                                welfare_parent.addView(tv);
                            }
                        }

                    }
                    tv_xiazainum.setText(gameBean.getGama_size().getAndroid_size());
                    mViews.add(view);
                }
                // Setting the rebuilt list on the existing adapter and notifying it makes the
                // pager rebind its pages, including the one on screen.
                mDouYinAdapter.setmViews(mViews);
                mDouYinAdapter.notifyDataSetChanged();
                // The current page is a new view now: bind its like button again.
                bindLikeButton();
            }
        });
    }


    /**
     * Formats a count for display. Values 1 to 9999 are shown as they are and zero or negatives as
     * "0"; larger values are shown in units of 10000 with one decimal and a "w" suffix. BigDecimal
     * rounding mode 4 is ROUND_HALF_UP: 12345 gives 1.2345 and "1.2w", 15500 gives 1.55 and
     * "1.6w", and 99999 gives 9.9999 and "10.0w".
     */
    private String toNumber(int num) {

        if (num > 0) {
            if (num < 10000) {
                return num + "";
            } else {
                BigDecimal bd1 = new BigDecimal(num / 10000.0);
                return bd1.setScale(1, 4).doubleValue() + "w";
            }
        } else {
            return "0";
        }
    }

    /**
     * Called once from init(): inflates one page per mList item, then creates the adapter, applies
     * the launch position, installs the page listener and posts startPlay(). getDouyinListData()
     * repeats the per-item part for later rebuilds but not the adapter creation or the listener.
     */
    public void getImageData() {
        for (GameInfo.GameListBean gameBean : mList) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_video_item, null);
            coverImg = (ImageView) view.findViewById(R.id.cover_img);
            gameIcon = (ImageView) view.findViewById(R.id.game_icon);
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            tv_ssc = (TextView) view.findViewById(R.id.tv_ssc);
            tv_djj = (TextView) view.findViewById(R.id.tv_djj);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            tv_xiazainum = (TextView) view.findViewById(R.id.tv_xiazainum);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            tv_fenxaingnum = (TextView) view.findViewById(R.id.tv_fenxaingnum);
            tv_pinlun = (TextView) view.findViewById(R.id.tv_pinlun);
            tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
            ll_dianzan = (RelativeLayout) view.findViewById(R.id.ll_dianzan);
            ll_pinglun = (LinearLayout) view.findViewById(R.id.ll_pinglun);
            ll_fenxaing = (LinearLayout) view.findViewById(R.id.ll_fenxaing);
            rl_down = (LinearLayout) view.findViewById(R.id.rl_down);
            rl_gamexq = (RelativeLayout) view.findViewById(R.id.rl_gamexq);
            shineButton = (ShineButton) view.findViewById(R.id.po_image0);
            // init(this) is guarded against a missing button, but setChecked below assumes
            // R.id.po_image0 exists in view_video_item.
            if (shineButton != null) {
                shineButton.init(VerticalVideoActivity.this);
            }
            if (gameBean.isVideoIsLiked()) {
                shineButton.setChecked(true);
            } else {
                shineButton.setChecked(false);
            }
            if (DataUtil.android_store_code(mContext)) {
                rl_down.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_down, View.GONE);
            } else {
                rl_down.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
                if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                    rl_down.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
                } else {
                    rl_down.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rl_down, View.GONE);
                }
                rl_gamexq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        GameDetailActivity.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
                    }
                });
            }
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                rl_down.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
            } else {
                rl_down.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_down, View.GONE);
            }
            game_name.setText(gameBean.getGame_name());
            tv_dianzanshu.setText(gameBean.getVideoLikeNum());
            //评论
            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CommentBottomSheetDialogFragment dialogFragment = new CommentBottomSheetDialogFragment();
                    dialogFragment.setDjjType(gameBean.getComment_topic_id(), gameBean.getGame_name(), gameBean.getGame_comment_num(),pagination,mCurrentItem);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    dialogFragment.show(fragmentManager, "");
                    VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "");
                }
            });
            ll_fenxaing.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (DataUtil.isLogin(mContext)) {
                        WebViewActivity.startAction(mContext, 2);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), coverImg, gameBean.getVideo_img_url(), R.color.black);
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), gameIcon, gameBean.getGame_image().getThumb(), R.mipmap.game_icon);
            game_name.setText(gameBean.getGame_name());
            tv_dianzanshu.setText(gameBean.getVideoLikeNum());
            try {
                String commentNum = gameBean.getGame_comment_num();
                String shareNum = gameBean.getVideoShareNum();
                String praiseNum = gameBean.getVideoLikeNum();
                // This path decides by string length instead of parsing: more than four
                // characters, e.g. "12345", goes through getSingleDouble3 with a "w" suffix, while
                // "9999" is shown as it is. Any exception skips the remaining counts.
                if (StringUtil.isEmpty(commentNum) || "0".equals(commentNum)) {
                    tv_pinlun.setText("0");
                } else if (commentNum.length() > 4) {
                    tv_pinlun.setText(StringUtil.getSingleDouble3(commentNum) + "w");
                } else {
                    tv_pinlun.setText(commentNum);
                }
                if (StringUtil.isEmpty(shareNum) || "0".equals(shareNum)) {
                    tv_fenxaingnum.setText("0");
                } else if (shareNum.length() > 4) {
                    tv_fenxaingnum.setText(StringUtil.getSingleDouble3(shareNum) + "w");
                } else {
                    tv_fenxaingnum.setText(shareNum);
                }
                if (StringUtil.isEmpty(praiseNum) || "0".equals(praiseNum)) {
                    tv_dianzanshu.setText("0");
                } else if (praiseNum.length() > 4) {
                    tv_dianzanshu.setText(StringUtil.getSingleDouble3(praiseNum) + "w");
                } else {
                    tv_dianzanshu.setText(praiseNum);
                }
            } catch (Exception e) {

            }
            if ("direct".equals(gameBean.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
            }
            if ("deduct".equals(gameBean.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
            }
            String download_num = gameBean.getGame_classify_type();
            if (!StringUtil.isEmpty(download_num)) {
                String num = StringUtil.isEmpty(gameBean.getGame_download_num()) ? "" : (gameBean.getGame_download_num() + mContext.getString(R.string.yycxzd));
                game_intro.setText(num + download_num);
            }

            switch (gameBean.getGame_species_type()) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                    break;
                case 2:
                    if (gameBean.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dis_tag, View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                    }

                    break;
                case 3:
                    if (gameBean.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(gameBean.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dis_tag, View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                    }

                    break;
            }
            String desc = gameBean.getIntroduction();
            if (!StringUtil.isEmpty(desc)) {
                intro_text.setText(desc);
                intro_text.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(intro_text, View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(welfare_parent, View.GONE);

            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(welfare_parent, View.VISIBLE);
                intro_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(intro_text, View.GONE);
                String desgs = gameBean.getGame_desc() == null ? "" : gameBean.getGame_desc();
                String[] strings = desgs.split("\\+");
                // Same chip rules as the rebuild path: several '+' segments become colored chips,
                // one non-empty segment becomes a single faint chip, an empty description adds
                // nothing.
                if (strings != null && strings.length > 1) {
                    welfare_parent.removeAllViews();
                    for (int i = 0, length = strings.length; i < length; i++) {
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1),
                                DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        tv.setLayoutParams(params);
                        tv.setSingleLine(true);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        tv.setText(strings[i]);
                        if (i == 0) {
                            tv.setBackgroundResource(R.drawable.text_yuan_huang);
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        } else if (i == 1) {
                            tv.setBackgroundResource(R.drawable.text_yuan_lv);
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        } else if (i == 2) {
                            tv.setBackgroundResource(R.drawable.text_yuan_lan);
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            tv.setBackgroundResource(R.drawable.text_yuan_fhong);
                            tv.setTextColor(Color.parseColor("#ffffff"));
                        }
                        welfare_parent.addView(tv);
                    }

                } else {
                    if (!StringUtil.isEmpty(desgs)) {
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3),
                                DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        tv.setLayoutParams(params);
                        tv.setSingleLine(true);
                        tv.setBackgroundResource(R.drawable.text_yuan_lv);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        tv.setText(desgs);
                        tv.setBackgroundResource(R.drawable.text_yuan_lv);
                        tv.getBackground().setAlpha(40);
                        welfare_parent.removeAllViews();
                        welfare_parent.addView(tv);
                    }
                }

            }
            tv_xiazainum.setText(gameBean.getGama_size().getAndroid_size());
            mViews.add(view);
        }
        // The adapter is created only here; later rebuilds reuse this instance through setmViews.
        mDouYinAdapter = new DouYinAdapter(mViews);
        mVerticalViewpager.setAdapter(mDouYinAdapter);
        // The store path leaves position at 0, so the pager is set to page 0 there; the intent
        // path skips the call when no position was passed.
        if (position != -1) {
            mVerticalViewpager.setCurrentItem(position);
        }

        mVerticalViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Cleared before release() so a loadData() loop still running for the previous
                // page stops queuing its comments.
                danmakuActive = false;
                if (mDanmakuView != null) {
                    mDanmakuView.release();
                }

                // mCurrentItem must be updated before bindLikeButton() rebinds the like button to the new
                // page.
                mCurrentItem = position;
                bindLikeButton();
                // The released view is prepared again, and prepared() loads this page's comments.
                initDanmaku();

                // 滑到最后一条时加载下一页
                if (mCurrentItem == mList.size() - 1) {
                    showShortToast("加载中，请稍后");
                    getDouyinListData();
                    return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPlayingPosition == mCurrentItem) {
                }
            }
        });
        // post() runs startPlay() in a later pass of the main thread's message queue, after the
        // adapter and position set above.
        mVerticalViewpager.post(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        });
    }

    /**
     * Repoints shineButton, ll_dianzan, tv_dianzanshu and coverImg at the current page and
     * attaches the like listener; since it runs after each build and each page change, only pages
     * that have been current get a like listener.
     */
    private void bindLikeButton() {
        if (mViews.isEmpty()) {
            return;
        }
        View view = mViews.get(mCurrentItem);
        shineButton = (ShineButton) view.findViewById(R.id.po_image0);
        ll_dianzan = (RelativeLayout) view.findViewById(R.id.ll_dianzan);
        tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
        coverImg = (ImageView) view.findViewById(R.id.cover_img);
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Logged-out taps go to login; logged-in taps send likeVideo and update the button
                // and count in the callback, which reads mCurrentItem at response time.
                if (DataUtil.isLogin(mContext)) {
                    try {
                        DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // The game id is posted as a String, so this activity receives it
                                // too; onEventMainThread ignores any string other than its two
                                // literals.
                                EventBus.getDefault().post(mList.get(mCurrentItem).getMaiyou_gameid());
                                String videoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();
                                if (StringUtil.isEmpty(videoLikeNum)) {
                                    videoLikeNum = "0";
                                }
                                // The shown count is derived from the list's original flag and
                                // count, which stay unchanged: liked with "10", taps show 9 then
                                // 10; not liked with "10", taps show 11 then 10.
                                if (mList.get(mCurrentItem).isVideoIsLiked()) {//视屏已经点过赞了
                                    if (shineButton.isChecked()) {
                                        shineButton.setCancel();
                                        shineButton.setChecked(false);
                                        tv_dianzanshu.setText(Integer.parseInt(videoLikeNum) - 1 + "");

                                    } else {
                                        shineButton.showAnim();
                                        shineButton.setChecked(true);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    }
                                } else {
                                    if (shineButton.isChecked()) {
                                        shineButton.setCancel();
                                        shineButton.setChecked(false);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    } else {
                                        shineButton.showAnim();
                                        shineButton.setChecked(true);
                                        tv_dianzanshu.setText(Integer.parseInt(videoLikeNum) + 1 + "");
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }


    /**
     * greenrobot EventBus 2 delivers posted String events to this method on the main thread
     * because of its name and parameter type.
     */
    public void onEventMainThread(String msg) {
        if ("CommentBottomSheetDialogFragment".equals(msg)) {
            refreshCurrentCounts();
        }
        // Likes the current page only when both the list flag and the button say not liked, so
        // this path never unlikes; logged-out users are sent to login instead.
        if ("DouYinController".equals(msg)) {
            if (DataUtil.isLogin(mContext)) {
                ShineButton shineButton = (ShineButton) mViews.get(mCurrentItem).findViewById(R.id.po_image0);
                // The count is captured before the request, so the +1 shown later is based on the
                // list's count rather than on the text currently displayed.
                String dianzanshu = StringUtil.isEmpty(mList.get(mCurrentItem).getVideoLikeNum()) ? "0" : mList.get(mCurrentItem).getVideoLikeNum();
                if (!mList.get(mCurrentItem).isVideoIsLiked() && !shineButton.isChecked()) {
                    DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            shineButton.showAnim();
                            shineButton.setChecked(true);
                            // The count is updated through the shared field bound by bindLikeButton(),
                            // while the button is looked up fresh from the current page.
                            tv_dianzanshu.setText(String.valueOf(Integer.parseInt(dianzanshu) + 1));
                        }
                    });
                }
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }

        }
    }

    /**
     * Re-requests the page of 20 that holds mCurrentItem and reads that entry. Any exception,
     * including an index outside the response, leaves the displayed counts unchanged.
     */
    private void refreshCurrentCounts() {
        final int item = mCurrentItem;
        // The entry is located by page and offset: index 45 asks for page 3 (45 / 20 + 1) and
        // reads entry 5 (45 % 20), which holds only while mList is in server order with pages of
        // 20.
        DataRequestUtil.getInstance(mContext).allGameVideoList("1", new Pagination(item / 20 + 1, 20), new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo game) {
                try {
                    // Widgets are looked up from mViews at the captured index instead of the
                    // shared fields, so a page change before the response cannot redirect the
                    // update.
                    View view = mViews.get(item);
                    TextView tv_pinlun = view.findViewById(R.id.tv_pinlun);
                    TextView tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
                    TextView tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
                    String commentNum = game.getGame_list().get(item % 20).getGame_comment_num();
                    String shareNum = game.getGame_list().get(item % 20).getVideoShareNum();
                    String praiseNum = game.getGame_list().get(item % 20).getVideoLikeNum();
                    if (StringUtil.isEmpty(commentNum) || "0".equals(commentNum)) {
                        tv_pinlun.setText("0");
                    } else if (commentNum.length() > 4) {
                        tv_pinlun.setText(StringUtil.getSingleDouble3(commentNum) + "w");
                    } else {
                        tv_pinlun.setText(commentNum);
                    }
                    if (StringUtil.isEmpty(shareNum) || "0".equals(shareNum)) {
                        tv_fenxaingnum.setText("0");
                    } else if (shareNum.length() > 4) {
                        tv_fenxaingnum.setText(StringUtil.getSingleDouble3(shareNum) + "w");
                    } else {
                        tv_fenxaingnum.setText(shareNum);
                    }
                    if (StringUtil.isEmpty(praiseNum) || "0".equals(praiseNum)) {
                        tv_dianzanshu.setText("0");
                    } else if (praiseNum.length() > 4) {
                        tv_dianzanshu.setText(StringUtil.getSingleDouble3(praiseNum) + "w");
                    } else {
                        tv_dianzanshu.setText(praiseNum);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Pauses only a prepared view; onResume resumes only a view that is both prepared and paused,
     * so the two stay balanced.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    /** 测试代码-添加弹幕 */
    private void addDanmaku(String msg) {
        // 这里第一个参数BaseDanmaku.TYPE_SCROLL_RL控制弹幕的显示效果
        final BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // Same 21-character cut and styling as loadData(), but a single item shown 500 ms after
        // the current time; danmakuContext must already exist from initDanmaku().
        String content;
        if (msg.length() > 21) {
            content = msg.substring(0, 21);
        } else {
            content = msg;
        }
        if (danmaku != null && mDanmakuView != null) {

            danmaku.text = content; //显示弹幕的内容
            danmaku.padding = 15; //弹幕在同一行的间距
            danmaku.priority = 0; //弹幕忽略的等级,等级高的忽略等级低的
            //弹幕的出现时间
            danmaku.setTime(mDanmakuView.getCurrentTime() + 500);
            danmaku.textSize = 35; //弹幕的文字大小
            danmaku.textColor = Color.WHITE; //弹幕的文字颜色
            danmaku.textShadowColor = Color.WHITE;
            danmaku.borderColor = Color.TRANSPARENT;
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    /**
     * Sends a like for the given id and then re-reads the current page's counts through
     * refreshCurrentCounts(), without touching the like button.
     */
    private void dianzan(String vieoId) {
        DataRequestUtil.getInstance(mContext).likeVideo(vieoId, new CommonCallBack() {
            @Override
            public void getCallBack() {
                refreshCurrentCounts();
            }
        });

    }
}
