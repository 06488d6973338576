/*
 * Shows the detail page of one game and drives everything a user can do on it. initView reads the
 * game ids and type from the launching Intent and asks the presenter for the detail.
 * getGameDetailSuccess stores the result in gameDetailInfo, starts the article request and calls
 * showView. showView fills the video, tags, gift, server-opening and activity lists, the vouchers
 * and the download or play button, and it also starts the trade, comment and similar-game
 * requests. onViewClicked switches the header tabs by toggling the visibility of shared
 * containers. Downloads run through one OkDownload task keyed by game id, with DesListener passing
 * progress to refreshUi.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.Djj_ListCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.adapter.GridWhatLikeAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameArticlesAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the presenter's View callbacks, the activity takes load-more events for comments and
 * all-downloads-ended events. It also takes voucher item clicks from GameDetailDaijInAdapter and
 * item clicks from the article list (tradeListView) through onItemClick.
 */
public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {
    /**
     * Comes from the "gameId" extra. It is the request id unless gameType is "11" or "12", the key
     * for restoring a saved download, and the id sent with feedback and with later trade pages.
     */
    private String gameId = "";
    /**
     * Comes from the "maiyou_gameid" extra and is used as the detail request id only when gameType
     * is "11" or "12".
     */
    private String maiyou_gameid = "";
    private static final String DEFAULT_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/download/";
    private GiftAdapter giftAdapter;
    /**
     * Assigned only in getGameDetailSuccess and null until then. Most click handlers and callbacks
     * dereference it without a check, so they assume the detail has loaded.
     */
    GameDetailInfo gameDetailInfo;
    private GameDetailDaijInAdapter detailDaijInAdapter;
    KaifuAdapter kaifuAdapter;
    TradeAdapter tradeAdapter;
    ViewPager viewPager;
    StandardVideoController videoController;
    VodControlView vodControlView;
    CommentExpandAdapter commentAdapter;
    GameArticlesAdapter articlesAdapter;
    /**
     * initView creates this with page 1 and size 10. onLoadMore increments the page,
     * getCommentListFail rolls it back, and onActivityResult resets it to 1.
     */
    Pagination commentPagination;
    /**
     * Recreated as page 1, size 10 each time loadDataHuodong runs, so only the first page of
     * articles is ever requested.
     */
    Pagination activityPagination;
    /**
     * Starts at page 1. The scroll listener in initView increments it each time more trades are
     * loaded at the bottom of the page.
     */
    Pagination tradePagination;
    /**
     * The "type" extra. "11" and "12" select maiyou_gameid for the detail request. "1" makes back
     * navigation post a reserve-change event, and "11" makes collect and uncollect post "收藏刷新".
     */
    String gameType;
    /**
     * Becomes true after the first trade page arrives, so a repeated showView does not append page
     * 1 to tradeAdapter again.
     */
    boolean tradeLoaded = false;
    private boolean ZhanAndShou = false;
    /**
     * Set to true in showView when any gift bag has gift_type 1 (for mianfei), 2 (for chongzhi) or
     * 3 (for xianshi). Nothing shown resets these flags to false.
     */
    private boolean mianfei = false;
    private boolean chongzhi = false;
    private boolean xianshi = false;
    /**
     * Holds the is_reserved value from the first showView. Back navigation compares it with the
     * current value to learn whether the reservation changed while the page was open.
     */
    String reserveStatus = "";//预约状态
    /**
     * Filled by getXHListSuccess. It stays null until the ll_gm request returns.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;
    /**
     * Percent formatter with two fraction digits that refreshUi uses. For example, a fraction of
     * 0.4567 is formatted as "45.67%".
     */
    private NumberFormat numberFormat;
    private OkDownload okDownload;
    /**
     * The single download task for this game. It is restored in initView when a saved record
     * exists, created lazily on the first download click, and cleared or rebuilt in refreshUi.
     */
    private DownloadTask task;
    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.rl_lishihuodong)
    RelativeLayout rl_lishihuodong;
    @BindView(R.id.tv_libaots)
    TextView tv_libaots;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    @BindView(R.id.vvvvv)
    View vvvvv;
    @BindView(R.id.rl_backs)
    RelativeLayout rl_backs;
    @BindView(R.id.rl_searchs)
    RelativeLayout rl_searchs;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;

    @BindView(R.id.ll_zdfl)
    LinearLayout ll_zdfl;
    @BindView(R.id.tv_sdfl)
    TextView tv_sdfl;
    @BindView(R.id.ll_sdfl)
    LinearLayout ll_sdfl;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.bt_qingjiao)
    TextView bt_qingjiao;
    String playedCount;
    String questionCount;
    String answerCount;
    @BindView(R.id.rel_zhankai)
    RelativeLayout rel_zhankai;
    @BindView(R.id.text_zhankai)
    TextView text_zhankai;
    @BindView(R.id.image_more)
    ImageView image_more;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.a_parent)
    LinearLayout aParent;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部显示
    @BindView(R.id.game_activity_listview)
    ListView gameActListView;
    @BindView(R.id.no_comment_data_view)
    LinearLayout noCommentDataView;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.trade_num_text)
    TextView tradeNumText;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.down_img)
    ImageView down_img;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.add_comment_img)
    LinearLayout addCommentImage;
    @BindView(R.id.ll_viptable)
    LinearLayout ll_viptable;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.feature_parent)
    LinearLayout featureParent;
    @BindView(R.id.fanli_parent)
    LinearLayout fanliParent;
    @BindView(R.id.feature_text)
    TextView featureText;
    @BindView(R.id.fanli_content_text)
    TextView fanliContentText;
    @BindView(R.id.apply_fanli_btn)
    TextView applyFanliBtn;
    @BindView(R.id.gold_hint_parent)
    LinearLayout goldHintParent;
    @BindView(R.id.gold_hint_img)
    ImageView goldHintImg;
    @BindView(R.id.feature_open_parent)
    LinearLayout featureOpenParent;
    @BindView(R.id.feature_close_parent)
    LinearLayout featureCloseParent;
    @BindView(R.id.feature_open_parent1)
    LinearLayout featureOpenParent1;
    @BindView(R.id.feature_close_parent1)
    LinearLayout featureCloseParent1;
    @BindView(R.id.feature_open_parent2)
    LinearLayout featureOpenParent2;
    @BindView(R.id.feature_close_parent2)
    LinearLayout featureCloseParent2;
    @BindView(R.id.grpup_qq)
    TextView grpupQq;
    @BindView(R.id.grounp_qq_btn)
    Button grounpQqBtn;
    @BindView(R.id.game_service_qq)
    TextView gameServiceQq;
    @BindView(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.comment_list_parent)
    LinearLayout commentListParent;
    @BindView(R.id.comment_list_content_parent)
    ExpandableListView commentListContentParent;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.welfare_parent)
    LinearLayout welfareParent;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.gift_parent)
    RelativeLayout giftParent;
    @BindView(R.id.gift_text)
    TextView giftText;
    @BindView(R.id.kaifu_text)
    TextView kaifuText;
    @BindView(R.id.kf_text)
    TextView kfText;
    @BindView(R.id.kaifu_info_parent)
    RelativeLayout kaifuInfoParent;
    @BindView(R.id.kf_parent)
    RelativeLayout kfParent;
    @BindView(R.id.game_info_parent)
    RelativeLayout gameInfoParent;
    @BindView(R.id.choose_gift)
    View chooseGift;
    @BindView(R.id.choose_kaifu)
    View chooseKaifu;
    @BindView(R.id.choose_kf)
    View chooseKf;
    @BindView(R.id.choose_activity)
    ImageView chooseActivity;
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.trade_list_content_parent)
    ListView tradeListContentParent;
    @BindView(R.id.game_inro_text)
    TextView gameInroText;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.game_intro_content_parent)
    LinearLayout gameIntroContentParent;
    @BindView(R.id.game_intro_content_text)
    TextView gameIntroContentText;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.activity_text)
    TextView activityText;
    @BindView(R.id.ll_waitLoading)
    LoadingLayout ll_waitLoading;
    @BindView(R.id.full_parent_view)
    RelativeLayout fullParentView;
    @BindView(R.id.recyclerView_daijinjuan)
    RecyclerView recyclerView_daijinjuan;
    @BindView(R.id.tv_djj_zongjin)
    TextView tv_djj_zongjin;
    @BindView(R.id.tv_jizhang)
    TextView tv_jizhang;
    @BindView(R.id.ll_djj)
    LinearLayout ll_djj;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.tv_huanyihuan)
    TextView tv_huanyihuan;

    @BindView(R.id.picsListView)
    HorizontalView picsListView;

    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.tv_yytime)
    TextView tv_yytime;
    @BindView(R.id.ll_fankui)
    LinearLayout ll_fankui;
    @BindView(R.id.dis_tag)
    TextView disTag;
    @BindView(R.id.dis_dis_tag)
    TextView disDisTag;
    @BindView(R.id.rl_leixing)
    RelativeLayout rl_leixing;
    @BindView(R.id.rl_mylibao)
    RelativeLayout rl_mylibao;
    @BindView(R.id.tsjs_parent)
    LinearLayout tsjsParent;
    @BindView(R.id.tv_rewshu)
    TextView tv_rewshu;
    @BindView(R.id.tv_tongji)
    TextView tv_tongji;
    @BindView(R.id.ll_libai_list)
    LinearLayout ll_libai_list;
    @BindView(R.id.recommend_parent)
    RelativeLayout recommendParent;
    @BindView(R.id.recommend_title)
    RelativeLayout recommendTitle;
    private boolean isMoreTrade;
    private boolean isMoreComment;

    @BindView(R.id.libao_nums_text)
    TextView libao_nums_text;
    @BindView(R.id.game_libao_text)
    TextView game_libao_text;
    @BindView(R.id.choose_game_info)
    View chooseGameInfo;
    @BindView(R.id.choose_game_libao)
    View choose_game_libao;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.game_new_text)
    TextView game_new_text;
    @BindView(R.id.game_type_view)
    View game_type_view;
    @BindView(R.id.game_rank_view)
    View game_rank_view;
    @BindView(R.id.game_new_view)
    View game_new_view;
    @BindView(R.id.ll_gift_title)
    LinearLayout ll_gift_title;
    /**
     * Starts at 1080 and is replaced in initView with half the display height in pixels. It is
     * passed to the voucher dialog in Djj_list.
     */
    int halfScreenHeight = 1080;
    @BindView(R.id.tv_huida)
    TextView tv_huida;
    @BindView(R.id.image_kefu)
    ImageView image_kefu;
    /**
     * The full gift list from the last showView. The gift sub-tab handlers refilter giftAdapter
     * from it.
     */
    List<GameDetailInfo.GameInfoBean.GiftBagListBean> giftBagList;
    /**
     * Holds at most three published articles. It is the collapsed list behind limitedActivities.
     */
    private List<ActivityInfo.TopNewsListBeans> activityInfos = new ArrayList<>();
    /**
     * Holds every article with status 1. It is the expanded list behind allActivities.
     */
    private List<ActivityInfo.TopNewsListBeans> activityInfos01 = new ArrayList<>();
    ActivityInfo allActivities = new ActivityInfo();
    ActivityInfo limitedActivities = new ActivityInfo();
    /**
     * Listener for the player's state. It only reacts to play state 1, when it restores the mute
     * state.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            //准备播放时按设置恢复静音状态
            if (playState == 1) {
                // The saved preference defaults to true, so the first playback starts muted. The
                // mute button and the volume keys overwrite it later.
                mVideoView.setMute(SPUtils.getSharedBooleanData(mContext, "sp_key_first_new_gamemec", true));
            }
        }
    };
    /**
     * True while the article list shows all entries. text_zhankai flips it.
     */
    private boolean isZhanKai = false;

    /**
     * Binds the voucher row. showView calls it and so does the "刷新代金券列表" event. The adapter always
     * gets the full voucher list, even when that list is empty.
     */
    private void Djj_list() {
        detailDaijInAdapter.setAvaterData(gameDetailInfo.getVoucherslist());
        // With vouchers, the row shows the count and total amount from voucher_info. With none,
        // the total is hidden and the text depends on game_species_type: type 1 shows a fixed
        // 6-yuan offer and every other type disables the row.
        if (gameDetailInfo.getVoucherslist().size() > 0) {
            tv_jizhang.setText("共" + gameDetailInfo.getVoucher_info().getNum() + "张");
            tv_djj_zongjin.setText("¥" + gameDetailInfo.getVoucher_info().getAmount());
        } else {
            tv_djj_zongjin.setVisibility(View.GONE);
            if (gameDetailInfo.getGame_info().getGame_species_type() == 1) {
                tv_jizhang.setText("领取6元代金券");
            } else {
                tv_jizhang.setText("暂无代金券");
                // A disabled view does not deliver clicks, so the listener set below never fires
                // for games without vouchers whose species type is not 1.
                ll_djj.setEnabled(false);
            }
        }
        // Every call replaces the listener. The dialog receives the current gameDetailInfo and
        // halfScreenHeight, and the callback only logs the amount it gets.
        ll_djj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showGameDetailDjjView(GameDetailActivity.this, gameDetailInfo, halfScreenHeight, new Djj_ListCallBack() {
                    @Override
                    public void getCallBack(int amount) {
                        Log.e(TAG, "getCallBack: ");
                    }
                });
            }
        });
    }

    /*设置游戏活动*/
    private void getarticlesSuccess(ActivityInfo bean) {
        // Both loops append to the same field lists without clearing them first. A second call
        // therefore adds to what the first one stored.
        for (ActivityInfo.TopNewsListBeans beans : bean.getList()) {
            if (beans.getStatus() == 1) {
                activityInfos01.add(beans);
            }
        }
        allActivities.setList(activityInfos01);
        for (ActivityInfo.TopNewsListBeans beans : bean.getList()) {
            // This loop collects the first three published articles. For example, with statuses
            // [1, 0, 1, 1, 1] it keeps items 0, 2 and 3 and stops adding at item 4 because the
            // size has reached 3.
            if (activityInfos.size() < 3 && beans.getStatus() == 1) {
                activityInfos.add(beans);
            }
        }
        limitedActivities.setList(activityInfos);
        LogUtils.loge("gameInfos==00   " + allActivities);
        LogUtils.loge("gameInfos==111   " + allActivities.getList());
        LogUtils.loge("gameInfos==222  " + allActivities.getList().size());
        // The history entry is shown whenever at least one article is published, and the expand
        // toggle only when more than three are. With no articles the toggle is hidden and
        // rl_lishihuodong keeps its layout visibility.
        if (allActivities != null && allActivities.getList() != null && allActivities.getList().size() != 0) {
            if (allActivities != null && allActivities.getList() != null && allActivities.getList().size() > 3) {
                rel_zhankai.setVisibility(View.VISIBLE);
                rl_lishihuodong.setVisibility(View.VISIBLE);
            } else {
                rel_zhankai.setVisibility(View.GONE);
                rl_lishihuodong.setVisibility(View.VISIBLE);
            }
        } else {
            rel_zhankai.setVisibility(View.GONE);
        }
        // The list always starts collapsed. tradeListView holds articlesAdapter (see
        // initRecycleView), and it is resized to fit all its rows so it shows fully inside the
        // scroll view.
        articlesAdapter.clearData();
        articlesAdapter.addData(limitedActivities.getList());
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
    }

    /**
     * Sets up the comment list. initView calls it before loadData, so commentAdapter exists by the
     * time any comment result arrives.
     */
    private void initExpandableListView() {
        commentListContentParent.setGroupIndicator(null);
        // A tap inside a comment row opens that comment's detail screen. The screen gets the
        // comment id as a string and the game name from the launching Intent.
        commentAdapter = new CommentExpandAdapter(this, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean bean) {
                GameCommentDetailActivity.startAction(mContext, bean.getId() + "", getIntent().getStringExtra("gameName"));
            }
        });
        commentListContentParent.setAdapter(commentAdapter);
        // Returning true consumes the tap, so the list never collapses a group.
        // getCommentListSuccess expands every group, so replies stay visible.
        commentListContentParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                CommentDetailBean bean = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, bean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        // Child taps open the parent comment's detail, not a separate reply screen.
        commentListContentParent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                CommentDetailBean bean = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, bean.getId() + "", getIntent().getStringExtra("gameName"));
                return true;
            }
        });
        commentListContentParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }


    /**
     * Creates the horizontal voucher list and the article list adapter. initView runs this last,
     * after loadData has started the detail request.
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_daijinjuan.setLayoutManager(linearLayoutManager);
        detailDaijInAdapter = new GameDetailDaijInAdapter(this);
        recyclerView_daijinjuan.setAdapter(detailDaijInAdapter);
        // The voucher list takes no focus, so it cannot grab focus from the views around it in the
        // scroll layout.
        recyclerView_daijinjuan.setFocusableInTouchMode(false);//设置不能获取焦点
        recyclerView_daijinjuan.setFocusable(false);
        detailDaijInAdapter.setStartClick(this);
        // tradeListView shows articles, not trades. Its item clicks go to this activity's
        // onItemClick.
        tradeListView.setOnItemClickListener(this);
        articlesAdapter = new GameArticlesAdapter(mContext);
        tradeListView.setAdapter(articlesAdapter);
    }

    /**
     * Builds the video controller and starts looping playback of url. showView calls it even when
     * the URL is empty and afterwards decides whether the player or iv_video is visible.
     */
    private void initViews(String url) {
        //使用自定义的控制器
        videoController = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb); //封面图
        // The cover is loaded only when the image URL is non-null.
        if (gameDetailInfo.getGame_info().getVideo_img_url() != null) {
            ImageLoaderUtils.displayCornersnos(this, thumb, gameDetailInfo.getGame_info().getVideo_img_url());
        }
        videoController.addControlComponent(prepareView);
        videoController.addControlComponent(new CompleteView(this)); //自动完成播放界面
        videoController.addControlComponent(new ErrorView(this));   //错误界面
        TitleView titleView = new TitleView(this);   //标题
        videoController.addControlComponent(titleView);
        vodControlView = new VodControlView(this);   //点播控制条
        videoController.addControlComponent(vodControlView);
        // Flips the mute state, swaps the icon and saves the new state. onPlayStateChanged reads
        // that saved state the next time playback starts.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView imageView) {
                if (mVideoView.isMute()) {
                    imageView.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                    mVideoView.setMute(false);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                } else {
                    imageView.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    mVideoView.setMute(true);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", true);
                }
            }
        });
        GestureView gestureView = new GestureView(this);   //滑动控制视图
        videoController.addControlComponent(gestureView);

        videoController.setCanChangePosition(true); //设置视频可以拖动
        titleView.setTitle("");  //设置视频标题
        videoController.setEnableInNormal(true);//正常播放状态下，是否开启手势等控制操作
        mVideoView.setVideoController(videoController); //设置控制器
        mVideoView.setUrl(url); //设置视频地址
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mVideoView.setLooping(true);
        mVideoView.start();
    }

    /**
     * Asks for the detail with the id that fits gameType. The answer arrives in
     * getGameDetailSuccess or getGameDetailFail.
     */
    private void loadData() {
        if ("11".equals(gameType) || "12".equals(gameType)) {
            mPresenter.getGameDetail(maiyou_gameid, gameType);
        } else {
            mPresenter.getGameDetail(gameId, gameType);
        }
    }

    /**
     * Requests the first page of articles for the loaded game. It must run after gameDetailInfo is
     * set, which getGameDetailSuccess guarantees.
     */
    private void loadDataHuodong() {
        activityPagination = new Pagination(1, 10);
        JSONObject jsonObject = new JSONObject();
        // The body is {"game_id", "type": "", "pagination"}. If a put fails, the exception is only
        // printed and the request still goes out with the fields added so far.
        try {
            jsonObject.put("game_id", gameDetailInfo.getGame_info().getGame_id());
            jsonObject.put("type", "");
            jsonObject.put("pagination", activityPagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxManager rxManager = new RxManager();
        /* 创建okhttp请求的 json 实体 */
        RequestBody jsontype2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // On success the article data goes to getarticlesSuccess. On failure gearticlesFail runs,
        // and it does nothing.
        rxManager.addSubscription(Api.getDefault().articles(jsontype2), new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {
            @Override
            protected void onSuccess(BaseResponse<ActivityInfo> bean) {
                getarticlesSuccess(bean.data);
            }

            @Override
            protected void onFailure(String msg) {
                gearticlesFail();
            }
        });
    }

    private void gearticlesFail() {
    }

    private void initFootView() {
    }

    /**
     * Handles one page of comments. The more flag is stored, but only page 1 clears the adapter,
     * so later pages append.
     */
    @Override
    public void getCommentListSuccess(CommentInfo commentInfo) {
        isMoreComment = commentInfo.getPaginated().getMore() == 1 ? true : false;
        if (commentPagination.page == 1) {
            commentAdapter.clearData();
        }
        // After each page, every group in the adapter is expanded, not only the new ones. The
        // empty view appears only when page 1 comes back empty.
        if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
            commentAdapter.addData(commentInfo.getComment_list());
            for (int i = 0; i < commentAdapter.getGroupCount(); i++) {
                commentListContentParent.expandGroup(i);
            }
        } else {
            if (commentPagination.page == 1) {//没有评论数据
                noCommentDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Undoes the increment made by onLoadMore, so the next load-more asks for the same page again.
     * Page 1 is never decremented.
     */
    @Override
    public void getCommentListFail() {
        if (commentPagination.page > 1) {
            commentPagination.page--;
        }
    }

    /**
     * Runs cleanup after the base class finishes. When the launch had isSkipMainActivity set to
     * true, it saves the mission flag and opens MainActivity as this page closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            SPUtils.setSharedBooleanData(this, "sp_key_is_get_mission_first_open", true);
            startActivity(MainActivity.class);
        }
        // The tag must match the "DesListener" tag used when the listener was registered in
        // initView and in the download click. Only that listener is removed, and the download
        // itself keeps running.
        if (task != null) {
            task.unRegister("DesListener");
        }
        if (okDownload != null) {
            okDownload.removeOnAllTaskEndListener(this);
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Pairs with the register call at the start of initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles back and volume keys here but always returns the result of super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // For type "1", a reservation that changed while the page was open is announced
                // with the string "GameDetailActivity" instead of calling finish() here. All other
                // cases finish.
                if (!TextUtils.isEmpty(gameType) && "1".equals(gameType)) {
                    if (!TextUtils.isEmpty(reserveStatus)) {
                        if (!reserveStatus.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                            EventBus.getDefault().post("GameDetailActivity");
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            // Both volume keys unmute the player, save false to the mute preference and switch the
            // static VodControlView icon to volume-up. They then pass the key on to super.
            case KeyEvent.KEYCODE_VOLUME_UP:
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                mVideoView.setMute(false);
                VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                mVideoView.setMute(false);
                VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Loads more comments only while the comment tab is visible. The page number is incremented
     * before the request, and getCommentListFail rolls it back.
     */
    @Override
    public void onLoadMore() {
        if (commentListParent.getVisibility() == View.VISIBLE) {
            commentPagination.page++;
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The gold hint shows until gold_hint_img is tapped, which saves false under the same key.
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_first_open_game_detail", true)) {
            goldHintParent.setVisibility(View.VISIBLE);
        } else {
            goldHintParent.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the gift list from measured rows plus dividers. Expanded, it counts all rows and count
     * - 1 dividers. Collapsed, it counts up to five rows and always five dividers. For example,
     * with 8 gifts expanded the height is 8 row heights plus 7 dividers.
     */
    private void sdad(boolean isAll) {//展开，收起
        int number = 5;
        if (isAll) {
            number = giftAdapter.getCount() - 1;
        }
        ViewGroup.LayoutParams params = giftListContentParent
                .getLayoutParams();
        params.height = getHeight(isAll)
                + (giftListContentParent.getDividerHeight() * (number));
        // The cast assumes the list's layout params are margin params. The 30 is a bottom margin
        // in pixels.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        marginLayoutParams.setMargins(0, 0, 0, 30);
        giftListContentParent
                .setLayoutParams(params);
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * Adds up the heights of the first size rows. Each row is freshly built through the adapter
     * and measured with unspecified specs. isLong takes every row, and otherwise at most five. For
     * example, 3 gifts with isLong false gives size 3.
     */
    public int getHeight(boolean isLong) {
        int size = 5;
        if (isLong) {
            size = giftAdapter.getCount();
        } else if (giftAdapter.getCount() > 5) {
            size = 5;
        } else {
            size = giftAdapter.getCount();
        }
        int totalHeight = 0;
        for (int i = 0; i < size; i++) {
            // 获取ListView的每一个子项
            View listItem = giftAdapter.getView(i, null, giftListContentParent);
            listItem.measure(0, 0);
            // 获取子项的总高度
            totalHeight += listItem.getMeasuredHeight();

        }
        return totalHeight;
    }

    /**
     * The assignment must come first, because loadDataHuodong and showView both read
     * gameDetailInfo.
     */
    @Override
    public void getGameDetailSuccess(GameDetailInfo result) {
        gameDetailInfo = result;
        loadDataHuodong();
        showView();
    }

    /**
     * When the user is logged in, logs a share event with the user and game attributes and opens
     * WebViewActivity with mode 2. Otherwise it opens login.
     */
    private void search() {
        if (DataUtil.isLogin(mContext)) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
            map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
            map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
            MobclickAgent.onEventObject(mContext, "ClickToShareGame", map);
            WebViewActivity.startAction(mContext, 2);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Opens the picture dialog. The chosen type passed to the callback is ignored.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int type) {
            }
        });
    }

    /**
     * Fills the whole page from gameDetailInfo and finishes with the gift-bag tab selected. It
     * reads many nested fields without null checks, so the response must include game_info and its
     * lists.
     */
    private void showView() {
        if (gameDetailInfo == null) {
            return;
        }
        ll_waitLoading.showContent();
        // Species type 4 shows the ll_gm entry in place of the type tag row.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 4) {
            ll_gm.setVisibility(View.VISIBLE);
            rl_leixing.setVisibility(View.GONE);
        } else {
            ll_gm.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.VISIBLE);
        }

        GameDetailInfo.GameInfoBean gameInfo = gameDetailInfo.getGame_info();
        // Every analytics event in this class attaches the same user and game attributes. Changing
        // a key means changing every copy.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(this, "GameDetailViewAppear", map);
        // An allow_rebate of 1 labels the rebate manual and shows ll_sdfl, and 0 labels it
        // automatic and hides it. Other values leave both views as they were.
        if (gameInfo.getAllow_rebate() == 1) {
            tv_sdfl.setText("手动返利");
            ll_sdfl.setVisibility(View.VISIBLE);
        } else if (gameInfo.getAllow_rebate() == 0) {
            tv_sdfl.setText("自动返利");
            ll_sdfl.setVisibility(View.GONE);
        }
        LogUtils.loge("gameInfo gameInfo.getVideo_url() " + gameInfo.getVideo_url());
        LogUtils.loge("gameInfo gameInfo.getVideo_img_url() " + gameInfo.getVideo_img_url());
        initViews(gameInfo.getVideo_url());
        if (gameInfo.getVideo_url() != null && !TextUtils.isEmpty(gameInfo.getVideo_url())) {//状态
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            ImageLoaderUtils.displayCorners(mContext, iv_video, gameInfo.getVideo_img_url(), R.mipmap.game_icon);
            iv_video.setVisibility(View.VISIBLE);
        }
        // The first trade page is requested by game_info's game_id and appended to tradeAdapter.
        // The list is then resized to fit its rows.
        if (!tradeLoaded) {
            DataRequestUtil.getInstance(mContext).getTradeListByGameId(gameDetailInfo.getGame_info().getGame_id(), tradePagination, new TradeInfoCallBack() {
                @Override
                public void getCallBack(TradeInfo tradeInfo) {
                    isMoreTrade = tradeInfo.getPaginated().getMore() == 1 ? true : false;
                    tradeLoaded = true;
                    if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0) {
                        tradeAdapter.addData(tradeInfo.getAccount_list());
                        StringUtil.setListViewHeightBasedOnChildren(tradeListContentParent);
                    }
                }
            });
        }
        if (gameInfo.getVideo_url() != null && !TextUtils.isEmpty(gameInfo.getVideo_url())) {//状态
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            iv_video.setVisibility(View.VISIBLE);
        }
        // A banner URL replaces the image loaded into iv_video earlier, so the banner wins when
        // both exist.
        if (gameInfo.getBanner_url() != null && !TextUtils.isEmpty(gameInfo.getBanner_url())) {//状态
            ImageLoaderUtils.displayCornersnos(this, iv_video, gameInfo.getBanner_url());
        }
        // The collect icon counts as selected for any is_collected other than "0", including null.
        // The game_service_btn click uses that selected state to choose between collecting and
        // uncollecting.
        down_img.setSelected(!"0".equals(gameInfo.getIs_collected()));
        Log.e("getIs_collected", "showView: " + gameInfo.getIs_collected());
        // Sets the tag by species type. Type 1 gets "BT". Types 2 and 3 with a discount other than
        // 1 show discount × 10 plus a suffix; for example, 0.5 becomes "5.0" before
        // getSingleDouble2 formats it. With no discount, type 2 hides the tag row and type 3 shows
        // "H5".
        if (gameInfo.getGame_species_type() == 1) {
            disTag.setText("BT");
            disTag.setVisibility(View.VISIBLE);
            disDisTag.setVisibility(View.GONE);
        } else if (gameInfo.getGame_species_type() == 2) {//折扣游戏
            if (gameInfo.getDiscount() != ((float) 1)) {
                disDisTag.setText(StringUtil.getSingleDouble2(gameInfo.getDiscount() * 10 + "") + getString(R.string.yyzhe));
                disTag.setVisibility(View.GONE);
                disDisTag.setVisibility(View.VISIBLE);
            } else {
                rl_leixing.setVisibility(View.GONE);
                disTag.setVisibility(View.GONE);
                disDisTag.setVisibility(View.GONE);
            }
        } else if (gameInfo.getGame_species_type() == 3) {//H5游戏
            if (gameInfo.getDiscount() != ((float) 1)) {
                disDisTag.setText(StringUtil.getSingleDouble2(gameInfo.getDiscount() * 10 + "") + getString(R.string.yyzhe));
                disTag.setVisibility(View.GONE);
                disDisTag.setVisibility(View.VISIBLE);
            } else {
                disTag.setText("H5");
                disTag.setVisibility(View.VISIBLE);
                disDisTag.setVisibility(View.GONE);
            }
        }
        // An empty or "0" comment count hides the badge. Above 999 the badge shows "999+" at 7 sp.
        // parseInt throws on a non-numeric count.
        if (StringUtil.isEmpty(gameDetailInfo.getGame_comment_num()) || "0".equals(gameDetailInfo.getGame_comment_num())) {
            commentNumText.setVisibility(View.GONE);
        } else {
            commentNumText.setVisibility(View.VISIBLE);
            int num = Integer.parseInt(gameDetailInfo.getGame_comment_num());
            if (num > 999) {
                commentNumText.setText("999+");
                commentNumText.setTextSize(7);
            } else {
                commentNumText.setText(num + "");
            }
        }
        // The gift badge uses the same 999+ cap. It assumes gift_bag_list is never null.
        if (gameDetailInfo.getGame_info().getGift_bag_list().size() > 0) {
            libao_nums_text.setVisibility(View.VISIBLE);
            int num = gameDetailInfo.getGame_info().getGift_bag_list().size();
            if (num > 999) {
                libao_nums_text.setText("999+");
                libao_nums_text.setTextSize(7);
            } else {
                libao_nums_text.setText(gameDetailInfo.getGame_info().getGift_bag_list().size() + "");
            }
        } else {
            libao_nums_text.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(gameDetailInfo.getGame_trade_num()) || "0".equals(gameDetailInfo.getGame_trade_num())) {
            tradeNumText.setVisibility(View.GONE);
        } else {
            tradeNumText.setVisibility(View.VISIBLE);
            tradeNumText.setText(gameDetailInfo.getGame_trade_num() + "");
        }
        // Requests the first comment page. Results go to getCommentListSuccess, which clears and
        // refills the adapter on page 1.
        mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);
        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);
        titleText.setText(gameInfo.getGame_name());
        gameName.setText(gameInfo.getGame_name());
        List<GameDetailInfo.GameInfoBean.GameClassifyNameBean> tags = gameInfo.getGame_classify_name();
        // Builds the subtitle: each tag name followed by a space, then " · " and the download
        // count with a suffix, except for type 3. For example, tags ["RPG", "Card"] with count
        // 1000 give "RPG Card  · 1000" plus the suffix. A type 3 game with no tags gets an empty
        // string, and the view is hidden.
        StringBuffer stringBuffer = new StringBuffer();
        if (tags != null && tags.size() > 0) {
            int size = tags.size();
            for (int i = 0; i < size; i++) {
                stringBuffer.append(tags.get(i).getTagname() + " ");
            }
        }
        if (gameInfo.getGame_species_type() != 3) {
            stringBuffer.append(" · ");
            stringBuffer.append(StringUtil.isEmpty(gameInfo.getGame_download_num()) ? "" : gameInfo.getGame_download_num() + getString(R.string.yycxz));
        }
        if (StringUtil.isEmpty(stringBuffer.toString())) {
            this.gameIntro.setVisibility(View.GONE);
        } else {
            this.gameIntro.setText(stringBuffer.toString());
            this.gameIntro.setVisibility(View.VISIBLE);
        }
        //礼包
        giftBagList = gameDetailInfo.getGame_info().getGift_bag_list();
        // Records which of the three gift types exist. Each flag then shows or hides its sub-tab
        // label and underline.
        for (int i = 0; i < giftBagList.size(); i++) {
            if (giftBagList.get(i).getGift_type() == 1) {
                mianfei = true;
            }
            if (giftBagList.get(i).getGift_type() == 2) {
                chongzhi = true;
            }
            if (giftBagList.get(i).getGift_type() == 3) {
                xianshi = true;
            }
        }
        if (mianfei) {
            game_type_text.setVisibility(View.VISIBLE);
            game_type_view.setVisibility(View.VISIBLE);
        } else {
            game_type_text.setVisibility(View.GONE);
            game_type_view.setVisibility(View.GONE);
        }
        if (chongzhi) {
            game_rank_text.setVisibility(View.VISIBLE);
            game_rank_view.setVisibility(View.VISIBLE);
        } else {
            game_rank_text.setVisibility(View.GONE);
            game_rank_view.setVisibility(View.GONE);
        }
        if (xianshi) {
            game_new_text.setVisibility(View.VISIBLE);
            game_new_view.setVisibility(View.VISIBLE);
        } else {
            game_new_text.setVisibility(View.GONE);
            game_new_view.setVisibility(View.GONE);
        }
        // The adapter is created only when gifts exist. It starts filtered to the first type
        // present: 1 if any, else 2 if any, else 3.
        if (giftBagList != null && giftBagList.size() > 0) {
            giftAdapter = new GiftAdapter(mContext);
            giftAdapter.addData(giftBagList, mianfei ? 1 : (chongzhi ? 2 : 3));
            giftListContentParent.setAdapter(giftAdapter);
            StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
            giftListContentParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GameDetailInfo.GameInfoBean.GiftBagListBean giftBean = (GameDetailInfo.GameInfoBean.GiftBagListBean) giftAdapter.getItem(position);
                    GiftDetailActivity.startAction(mContext, giftBean.getPackid(), giftBean.getPackname(), false);
                }
            });
            vvvvv.setVisibility(View.VISIBLE);
        } else {
            vvvvv.setVisibility(View.GONE);
        }

        //详情相关
        List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifuInfoBeans = gameInfo.getKaifu_info();
        // Reverses the response's own list in place. The adapter then shares that list, so a
        // second showView on the same data would reverse it back.
        Collections.reverse(kaifuInfoBeans);
        kaifuAdapter = new KaifuAdapter(mContext, kaifuInfoBeans);
        gameKFListView.setAdapter(kaifuAdapter);
        StringUtil.setListViewHeightBasedOnChildren(gameKFListView);
        playedCount = gameInfo.getPlayed_count();
        questionCount = gameInfo.getQuestion_count();
        answerCount = gameInfo.getAnswer_count();
        tv_rewshu.setText(StringUtil.isEmpty(playedCount) ? "0" : playedCount);
        tv_tongji.setText("快来加入《" + gameDetailInfo.getGame_info().getGame_name() + "》问答社区");

        //福利标签
        String userTag = gameInfo.getGame_desc();
        // game_desc is split on a literal "+". Two or more parts become one coloured label each,
        // coloured by index 0, 1, 2 and color_10 for the rest; for example, "A+B+C+D" gives four
        // labels, with D in color_10. A single non-empty value becomes one badge, and with no desc
        // but an introduction, the introduction replaces the welfare row.
        String[] tags_ = userTag == null ? new String[0] : userTag.split("\\+");
        if (tags_ != null && tags_.length > 1) {
            welfareParent.removeAllViews();
            for (int i = 0, maxI = tags_.length; i < maxI; i++) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3),
                        DisplayUtil.dip2px(1));
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                textView.setLayoutParams(layoutParams);
                textView.setSingleLine(true);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(tags_[i]);
                if (i == 0) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                } else {
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                }
                welfareParent.addView(textView);
            }
        } else if (!StringUtil.isEmpty(userTag)) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5),
                    DisplayUtil.dip2px(3));
            textView.setLayoutParams(layoutParams);
            textView.setSingleLine(true);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
            textView.setText(userTag);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            welfareParent.removeAllViews();
            welfareParent.addView(textView);
        } else if (!StringUtil.isEmpty(gameDetailInfo.getGame_info().getIntroduction())) {
            introText.setText(gameDetailInfo.getGame_info().getIntroduction());
            introText.setVisibility(View.VISIBLE);
            welfareParent.setVisibility(View.GONE);
        }
        final List<String> picUrls = gameInfo.getGame_ur_list();
        if (picUrls != null && picUrls.size() > 0) {
            PicAdapter adapter = new PicAdapter(mContext, picUrls);
            // HorizontalView.setAdapter takes 133 together with the adapter. Tapping a picture
            // opens the viewer at that position with the whole URL list, cast to ArrayList.
            picsListView.setAdapter(133, adapter);
            picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> adapterView, View view, int position, long id) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picUrls, position, gameDetailInfo.getGame_info().getGame_name());
                }

            });
        }
        Djj_list();
        // An is_reserved of "1" shows the cancel text and hides the time. Otherwise the start time
        // is shown: starting_time is decoded as seconds, multiplied by 1000 and formatted, then a
        // suffix is appended. ll_yy later uses tv_yytime's visibility to choose between reserving
        // and cancelling.
        if ("1".equals(gameDetailInfo.getGame_info().getIs_reserved())) {
            tv_yy.setText(getString(R.string.yyqxtx));
            tv_yy.setTextSize(17);
            tv_yytime.setVisibility(View.GONE);
        } else {
            tv_yy.setText(getString(R.string.yykqsftx));
            tv_yy.setTextSize(14);
            tv_yytime.setVisibility(View.VISIBLE);
            tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000) + getString(R.string.yyshoufa));
        }
        // Records the reserve status only once, so later showView calls keep the value from the
        // first load for the back-navigation comparison.
        if (TextUtils.isEmpty(reserveStatus)) {
            reserveStatus = gameDetailInfo.getGame_info().getIs_reserved();
        }
        ll_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataUtil.isLogin(mContext)) {
                    FeedbackActivity.startAction(mContext, gameId, gameDetailInfo.getGame_info().getGame_name());
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        whatlike();
        // The code expects game_feature_list to have at least three entries. With fewer, get
        // throws, the catch below logs the error, and the rest of this block is skipped, including
        // the introduction text and the activity list.
        try {
            String featureContent = gameInfo.getGame_feature_list().get(0).getContent();
            String fanliContent = gameInfo.getGame_feature_list().get(1).getContent();
            String vipGame = gameInfo.getGame_feature_list().get(2).getContent();
            if (StringUtil.isEmpty(featureContent) && StringUtil.isEmpty(fanliContent)) {
                tsjsParent.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(featureContent)) {
                // Replaces each double line break with a single one so blank lines are removed.
                // Four lines are shown until an open toggle raises the limit.
                featureContent = featureContent.replace("\r\n\r\n", "\r\n");
                featureText.setText(featureContent);
                featureText.setMaxLines(4);
            } else {
                featureParent.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(fanliContent)) {
                fanliContent = fanliContent.replace("\r\n\r\n", "\r\n");
                fanliContentText.setText(fanliContent);
                fanliContentText.setMaxLines(4);
            } else {
                fanliParent.setVisibility(View.GONE);
            }

            if (!StringUtil.isEmpty(gameInfo.getGame_introduce())) {
                String gameIntro = gameInfo.getGame_introduce();
                gameIntro = gameIntro.replace("\r\n\r\n", "\r\n");
                gameIntroContentText.setText(gameIntro);
                gameIntroContentText.setMaxLines(4);
            } else {
                fanliParent.setVisibility(View.GONE);
            }

            List<GameDetailInfo.GameInfoBean.ActivityListBean> activityListBeans = gameDetailInfo.getGame_info().getGame_activity();
            // A VIP text adds a synthetic first-page activity entry to the response's own activity
            // list and wires the VIP row to open that text.
            if (!StringUtil.isEmpty(vipGame)) {
                final String title = "《" + gameDetailInfo.getGame_info().getGame_name() + getString(R.string.yykvipb);
                tv_vip_name.setText(title);
                activityListBeans.add(new GameDetailInfo.GameInfoBean.ActivityListBean(title, "0", "", getString(R.string.yyvipb), vipGame, 0));
                ll_viptable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDetailActivity.startAction(mContext, "", title, vipGame, false, false);
                    }
                });
            }

            // With no activities, including the synthetic VIP entry, only the activities title is
            // hidden.
            if (activityListBeans != null && activityListBeans.size() > 0) {
                ActivityAdapter adapter = new ActivityAdapter(mContext, activityListBeans);
                gameActListView.setAdapter(adapter);
                StringUtil.setListViewHeightBasedOnChildren(gameActListView);
                gameActListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        GameDetailInfo.GameInfoBean.ActivityListBean bean = (GameDetailInfo.GameInfoBean.ActivityListBean) adapter.getItem(position);
                        NewsDetailActivity.startAction(mContext, bean.getNewid(), bean.getTitle(), bean.getContent(), false, false);
                    }
                });
            } else {
                actTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
        grpupQq.setText(gameInfo.getGame_group());
        gameServiceQq.setText(gameInfo.getGame_customernum());
        // H5 games (type 3) get a start button with no size label. When the user is logged in, the
        // button opens the web game with its URL, id and screen orientation.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 3) {
            downText.setText(getString(R.string.yybegin));
            tv_size.setVisibility(View.GONE);
            downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url()
                                , gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            // Without an Android URL the button shows a pre-announcement text, and no click
            // listener is set in this call.
            if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())) {
                downText.setText(getString(R.string.yyyugao));
            } else {
                // The size label shows only when a size object exists, the size is not "0M" and
                // IS_SHOW_DOWNLOAD_BTN is "1". A null Android size would throw here.
                if (gameDetailInfo.getGame_info().getGame_size() != null && !gameDetailInfo.getGame_info().getGame_size().getAndroid_size().equals("0M")) {
                    if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                        ll_xiazai.setVisibility(View.VISIBLE);
                        tv_size.setText(gameDetailInfo.getGame_info().getGame_size().getAndroid_size());
                    } else {
                        ll_xiazai.setVisibility(View.GONE);
                    }
                } else {
                    ll_xiazai.setVisibility(View.GONE);
                }
                downBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!DataUtil.isLogin(mContext)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            List<Progress> downList = DownloadManager.getInstance().getDownloading();
                            // A new download is refused when this game has no saved record and
                            // three or more downloads are already running. A game with a record
                            // can always be resumed.
                            if (DownloadManager.getInstance().get(gameDetailInfo.getGame_info().getGame_id()) == null && downList.size() >= 3) {
                                Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                                MobclickAgent.onEventObject(mContext, "ClickToDownloadTheGame", map);
                                // The task is built only once per activity. It is a POST to the
                                // Android URL keyed by game id, with name and thumbnail as extras,
                                // saved to the download database, and named "<game name>.apk" with
                                // both listeners attached.
                                if (task == null) {
                                    PostRequest<File> request = OkGo.<File>post(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())
                                            .headers("1", "1")
                                            .params("1", "1");
                                    task = OkDownload.request(gameDetailInfo.getGame_info().getGame_id(), request)
                                            .extra1(gameDetailInfo.getGame_info().getGame_name())
                                            .extra2(gameDetailInfo.getGame_info().getGame_image().getThumb())
                                            .save()
                                            .fileName(gameDetailInfo.getGame_info().getGame_name() + ".apk")
                                            .register(new DesListener("DesListener"))
                                            .register(new LogDownloadListener());
                                }
                                // The click acts on the task's state. NONE, PAUSE and ERROR start
                                // the download, and LOADING pauses it. FINISH opens the app if it
                                // is installed, installs the file if it exists in the install
                                // path, and downloads again otherwise. WAITING does nothing.
                                switch (task.progress.status) {
                                    case Progress.NONE:
                                    case Progress.PAUSE:
                                    case Progress.ERROR:
                                        task.start();
                                        break;
                                    case Progress.LOADING:
                                        task.pause();
                                        break;
                                    case Progress.FINISH:
                                        if (ApkUtils.isAvailable(GameDetailActivity.this, new File(task.progress.filePath))) {
                                            FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task.progress.filePath), task.progress.filePath);
                                        } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task.progress.fileName)) {
                                            File file = new File(task.progress.filePath);
                                            ApkUtils.installApk(GameDetailActivity.this, file);
                                        } else {
                                            task.start();
                                        }
                                        break;
                                }
                            }
                        }
                    }
                });
            }
        }
        // From here, the page ends in the same state as a tap on the gift-bag tab, including the
        // analytics event and the saved open date. Keep it in step with the game_libao_parent
        // case.
        ll_bottom.setVisibility(View.VISIBLE);
        image_kefu.setVisibility(View.GONE);
        Map<String, Object> mapTag = new HashMap<>();
        mapTag.put("age1", String.valueOf(Constants.age));
        mapTag.put("sex", Constants.sex);
        mapTag.put("level", Constants.level);
        mapTag.put("username", Constants.username);
        mapTag.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        mapTag.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        mapTag.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickTheGamePackageTab", mapTag);
        chooseGameInfo.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.VISIBLE);
        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);
        gameIntroContentParent.setVisibility(View.GONE);
        tv_kfts.setVisibility(View.GONE);
        // With no gifts the gift list has no adapter, so neither branch runs and noDataView keeps
        // its current visibility.
        if (giftListContentParent.getAdapter() != null) {
            if (giftListContentParent.getAdapter().getCount() > 0) {
                ll_gift_title.setVisibility(View.VISIBLE);
                giftListContentParent.setVisibility(View.VISIBLE);
                tv_libaots.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        }
        commentListParent.setVisibility(View.GONE);
        gameKFListView.setVisibility(View.GONE);
        tradeListContentParent.setVisibility(View.GONE);
        noCommentDataView.setVisibility(View.GONE);
        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
        libao_nums_text.setTextColor(Color.parseColor("#FFFFFF"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_press_bg);
        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_28));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_66));
        gameInroText.setTextSize(14);
        kaifuText.setTextSize(14);
        giftText.setTextSize(14);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(17);
        SPUtils.setSharedStringData(this, "sp_key_libao_first_open", TimeUtil.getCurrentDay3());
    }

    /**
     * Lets the user pick an account from xhList. The pick opens GMPayWebActivity with the account
     * name and the game's cp and maiyou ids. An empty or null list only shows a toast.
     */
    private void showXHUserNameListData() {
        if (xhList != null && xhList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean bean) {
                    Intent intent = new Intent();
                    intent.putExtra("Xh_username", bean.getXh_username());
                    intent.putExtra("cp_game_id", gameDetailInfo.getGame_info().getCp_game_id());
                    intent.putExtra("cp_channel_id", gameDetailInfo.getGame_info().getCp_channel_id());
                    intent.putExtra("maiyou_gameid", gameDetailInfo.getGame_info().getMaiyou_gameid());
                    intent.setClass(GameDetailActivity.this, GMPayWebActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            showShortToast(getString(R.string.yyzwxhlb));
        }
    }

    /**
     * Requests similar games by game id and builds a new grid adapter on each reply. tv_huanyihuan
     * calls it again to load another set.
     */
    private void whatlike() {
        DataRequestUtil.getInstance(mContext).GameLike(gameDetailInfo.getGame_info().getGame_id(), new WhatLikeBack() {
            @Override
            public void getCallBack(WhatLikeBean bean) {
                GridWhatLikeAdapter adapter = new GridWhatLikeAdapter(GameDetailActivity.this, bean.getList());
                gridview.setAdapter(adapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WhatLikeBean.ListBean beans = (WhatLikeBean.ListBean) adapter.getItem(position);
                        // The 1.1 is never read. It only selects the Double overload, which starts
                        // the activity without the NEW_TASK and CLEAR_TOP flags.
                        GameDetailActivity.startAction(mContext, beans.getGame_id(), beans.getGame_name(), 1.1);
                    }
                });
            }
        });
    }

    @Override
    public void onClickReceive(GameDetailInfo.VoucherslistBean bean, final int position) {
    }

    @Override
    public void getGameDetailFail() {

    }

    /**
     * Stores the list and opens the picker straight away. The picker handles an empty list with a
     * toast.
     */
    @Override
    public void getXHListSuccess(XHUserNameInfo info) {
        xhList = info.getXh_list();
        showXHUserNameListData();
    }

    @Override
    public void getCollectGameSuccess() {
        // Setting the icon's selected state makes the next game_service_btn tap uncollect. Only
        // type "11" posts "收藏刷新" so other screens can refresh.
        showShortToast(getString(R.string.yycollectioned));
        down_img.setSelected(true);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "CollectionGame", map);
        if ("11".equals(gameType)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    @Override
    public void getCancelCollectGameSuccess() {
        showShortToast(getString(R.string.yyqxsc));
        down_img.setSelected(false);
        if ("11".equals(gameType)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));
        // The reminder fires 30 minutes before the start. For example, a starting_time of 3600
        // seconds gives end = 3,600,000 ms and start = 3,600,000 − 1,800,000 = 1,800,000 ms. The
        // reminder is keyed by game_info's game_id.
        Long start = (Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000-30*60*1000);
        Long end = (Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000);
        long relaseTimestamp = TimeUtil.getOffectMinutesS(System.currentTimeMillis(), end);
        JpushUtil.addLocalJush(mContext,gameDetailInfo.getGame_info().getGame_id(),gameId,gameDetailInfo.getGame_info().getGame_name(),getString(R.string.yyzjdyhyyyx)+gameDetailInfo.getGame_info().getGame_name()+getString(R.string.yyjjkfjsxz),start,gameDetailInfo.getGame_info().getGame_image().getThumb());

        // Switching to the reserved text and hiding the time makes the next ll_yy tap cancel the
        // reservation.
        tv_yy.setText(getString(R.string.yyqxtx));
        tv_yy.setTextSize(17);
        tv_yytime.setVisibility(View.GONE);
    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // Removes the reminder under the same game_info id it was added with, then restores the
        // not-reserved text and the start time.
        JpushUtil.removeLocalJush(mContext,gameDetailInfo.getGame_info().getGame_id());

        tv_yy.setText(getString(R.string.yykqsftx));
        tv_yy.setTextSize(14);
        tv_yytime.setVisibility(View.VISIBLE);
        tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000) + getString(R.string.yyshoufa));

    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_detail;
    }


    /**
     * The order of the steps matters. EventBus is registered first (unregistered in onDestroy),
     * the Intent extras and paginations come before loadData, and any saved download is restored
     * so the button shows its progress before the detail arrives.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void initView() {
        EventBus.getDefault().register(this);
        gameId = getIntent().getStringExtra("gameId");
        maiyou_gameid = getIntent().getStringExtra("maiyou_gameid");
        gameType = getIntent().getStringExtra("type");
        commentPagination = new Pagination(1, 10);
        tradePagination = new Pagination(1, 10);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);

        // A saved download is looked up by the Intent's gameId. When found, the task is restored
        // with both listeners and the UI is refreshed at once.
        Progress progress = DownloadManager.getInstance().get(gameId);
        if (progress != null) {
            task = OkDownload.restore(progress)
                    .register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
        }
        if (task != null) {
            refreshUi(task.progress);
        }
        tradeAdapter = new TradeAdapter(mContext);
        tradeAdapter.setShowGameTypeTag(false);
        tradeListContentParent.setAdapter(tradeAdapter);
        tradeListContentParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TradeInfo.AccountListBean bean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
                TradeDetailActivity.startAction(mContext, bean.getTrade_id(), bean.getGame_name());
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldscrollX, int oldscrollY) {

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height; for example, 3000 − 1800 = 1200. The next trade page is loaded only
                // while the trade list is visible and the last reply reported more.
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    Log.i(TAG, "BOTTOM SCROLL");
                    if (tradeListContentParent.getVisibility() == View.VISIBLE && isMoreTrade) {
                        tradePagination.page++;
                        // Later trade pages are requested with the Intent's gameId. Each reply
                        // updates isMoreTrade and appends its rows.
                        DataRequestUtil.getInstance(mContext).getTradeListByGameId(gameId, tradePagination, new TradeInfoCallBack() {
                            @Override
                            public void getCallBack(TradeInfo tradeInfo) {
                                isMoreTrade = tradeInfo.getPaginated().getMore() == 1 ? true : false;
                                if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0) {
                                    tradeAdapter.addData(tradeInfo.getAccount_list());
                                    StringUtil.setListViewHeightBasedOnChildren(tradeListContentParent);
                                }
                            }
                        });
                    }
                }

            }
        });
        // With IS_SHOW_DOWNLOAD_BTN set to "1", the reserve entry and download button are shown
        // and the size label stacks vertically in small text. Otherwise both are hidden and the
        // row lays out horizontally.
        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
            ll_yy.setVisibility(View.VISIBLE);
            ll_xz.setOrientation(LinearLayout.VERTICAL);
            tv_size.setTextSize(10);
            tv_size.setPadding(0, -5, 0, 0);
            downBtn.setVisibility(View.VISIBLE);
        } else {
            ll_yy.setVisibility(View.GONE);
            ll_xz.setOrientation(LinearLayout.HORIZONTAL);
            tv_size.setTextSize(15);
            downBtn.setVisibility(View.GONE);
        }
        initExpandableListView();
        loadData();
        Rect outRect = new Rect();
        // getRectSize gives the display size in pixels. halfScreenHeight is half of its bottom
        // edge.
        getWindowManager().getDefaultDisplay().getRectSize(outRect);
        halfScreenHeight = outRect.bottom / 2;
        bt_qingjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Q&A page with the counts showView stored. It needs gameDetailInfo to
                // be loaded.
                GameAnswerActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getGame_image().getThumb(), gameDetailInfo.getGame_info().getGame_name(), playedCount, questionCount, answerCount);
            }
        });
        initRecycleView();
    }

    /**
     * Launches with NEW_TASK and CLEAR_TOP, so an existing instance above in the task is brought
     * forward and the activities above it are cleared.
     */
    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * The Double value is not read. This overload only launches without flags or type.
     */
    public static void startAction(Context context, String gameId, String gameName, Double skipMainActivity) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        context.startActivity(intent);
    }

    /**
     * isSkipMainActivity is read in onDestroy to open MainActivity when this page closes.
     */
    public static void startAction(Context context, String gameId, String gameName, boolean skipMainActivity) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("isSkipMainActivity", skipMainActivity);
        context.startActivity(intent);
    }

    /**
     * type becomes gameType and decides which id loadData sends.
     */
    public static void startAction(Context context, String gameId, String gameName, String type) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Needed when type is "11" or "12", since loadData then sends maiyou_gameid.
     */
    public static void startAction(Context context, String gameId, String maiyou_gameId, String gameName, String type) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("maiyou_gameid", maiyou_gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * One click handler for all annotated views. The tab cases keep one invariant: one indicator
     * is visible, the selected label is color_28 at 17 sp, the others are color_66 at 14 sp, and
     * only the selected tab's count badge gets the pressed background.
     */
    @OnClick({R.id.rl_backs, R.id.rl_search, R.id.rl_searchs, R.id.game_info_parent, R.id.game_libao_parent, R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text, R.id.kaifu_info_parent, R.id.gift_parent, R.id.kf_parent, R.id.game_service_btn, R.id.add_comment_img, R.id.comment_more, R.id.grounp_qq_btn, R.id.feature_open_parent, R.id.feature_close_parent, R.id.feature_open_parent1, R.id.feature_close_parent1, R.id.feature_open_parent2, R.id.feature_close_parent2, R.id.apply_fanli_btn, R.id.gold_hint_img, R.id.image_kefu, R.id.ll_gm, R.id.rl_back, R.id.ll_xiazai, R.id.ll_activity, R.id.ll_yy, R.id.rl_lishihuodong,R.id.text_zhankai,R.id.ll_zdfl, R.id.rl_mylibao, R.id.tv_huanyihuan})
    public void onViewClicked(View view) {
        switch ((view.getId())) {
            case R.id.rl_back:
                // Both back buttons finish in every branch. For type "1", a changed reservation is
                // also announced with "GameDetailActivity" first.
                if (!TextUtils.isEmpty(gameType) && "1".equals(gameType)) {
                    if (!TextUtils.isEmpty(reserveStatus)) {
                        if (!reserveStatus.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                            EventBus.getDefault().post("GameDetailActivity");
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.rl_backs:
                if (!TextUtils.isEmpty(gameType) && "1".equals(gameType)) {
                    if (!TextUtils.isEmpty(reserveStatus)) {
                        if (!reserveStatus.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                            EventBus.getDefault().post("GameDetailActivity");
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.rl_searchs:
                search();
                break;
            case R.id.rl_search:
                search();
                break;
            case R.id.text_zhankai:
                // Refills the article list from the collapsed or full list and flips the label and
                // arrow to match.
                if (isZhanKai) {
                    text_zhankai.setText("查看全部");
                    image_more.setImageResource(R.mipmap.image_zhankai);
                    articlesAdapter.clearData();
                    articlesAdapter.addData(limitedActivities.getList());
                    isZhanKai = false;
                } else {
                    articlesAdapter.clearData();
                    articlesAdapter.addData(allActivities.getList());
                    text_zhankai.setText("收起");
                    image_more.setImageResource(R.mipmap.image_shouqi);
                    isZhanKai = true;
                }
                break;
            case R.id.image_kefu:
                startActivity(new Intent(mContext, ServiceActivity.class));
                break;
            case R.id.tv_huanyihuan:
                whatlike();
                break;
            case R.id.ll_zdfl:
                // Shows the manual or automatic rebate explanation according to allow_rebate.
                // Other values show nothing.
                if (gameDetailInfo.getGame_info().getAllow_rebate() == 1) {
                    DialogUtil.showfanliDialogView(mContext, "充值达到返利标准后，需要通过APP手动申请返利，提交审核后24小时内到账");
                } else if (gameDetailInfo.getGame_info().getAllow_rebate() == 0){
                    DialogUtil.showfanliDialogView(mContext, "充值达到返利标准后，无须手动申请，游戏一般为次日0点会自动到账");
                }
                break;
            case R.id.ll_yy:
                if (DataUtil.isLogin(mContext)) {
                    // A hidden tv_yytime means the game is reserved (see showView and
                    // getreserveGameSuccess), so the tap cancels. Otherwise it reserves.
                    if (tv_yytime.getVisibility() == View.GONE) {
                        mPresenter.getcancelReserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
                    } else {
                        mPresenter.getreserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.gold_hint_img:
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_open_game_detail", false);
                goldHintParent.setVisibility(View.GONE);
                break;
            // Both activity entries log the same event and open articlesFragment's screen with the
            // whole detail.
            case R.id.rl_lishihuodong:
                GameDetailInfo.GameInfoBean gameInfo = gameDetailInfo.getGame_info();
                List<GameDetailInfo.GameInfoBean.ActivityListBean> activityListBeans = gameInfo.getGame_activity();
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickToViewGameActivitys", map);
                articlesFragment.startAction(mContext,gameDetailInfo);
                break;
            case R.id.ll_activity:
                GameDetailInfo.GameInfoBean gameInfoss = gameDetailInfo.getGame_info();
                List<GameDetailInfo.GameInfoBean.ActivityListBean> activityListBeanss = gameInfoss.getGame_activity();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                map1.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map1.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickToViewGameActivitys", map1);
                articlesFragment.startAction(mContext,gameDetailInfo);
                break;
            case R.id.ll_gm:
                if (DataUtil.isLogin(mContext)) {
                    // Asks for up to 100 entries in one page. The result arrives in
                    // getXHListSuccess.
                    mPresenter.getSelfXhUserNameList(false, gameDetailInfo.getGame_info().getMaiyou_gameid(), new Pagination(1, 100));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_mylibao:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(MyGiftActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.kaifu_info_parent:
                image_kefu.setVisibility(View.GONE);
                Map<String, Object> map11 = new HashMap<>();
                map11.put("age1", String.valueOf(Constants.age));
                map11.put("sex", Constants.sex);
                map11.put("level", Constants.level);
                map11.put("username", Constants.username);
                map11.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                map11.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map11.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickOnTheServerOpeningTimeTab", map11);
                chooseGameInfo.setVisibility(View.INVISIBLE);
                chooseKaifu.setVisibility(View.VISIBLE);
                chooseKf.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.INVISIBLE);
                chooseGift.setVisibility(View.INVISIBLE);
                chooseActivity.setVisibility(View.INVISIBLE);
                gameIntroContentParent.setVisibility(View.GONE);
                giftListContentParent.setVisibility(View.GONE);
                tv_libaots.setVisibility(View.GONE);
                ll_gift_title.setVisibility(View.GONE);
                commentListParent.setVisibility(View.GONE);
                tradeListContentParent.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                noCommentDataView.setVisibility(View.GONE);
                commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
                commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
                tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
                tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                gameInroText.setTextColor(getResources().getColor(R.color.color_66));
                kaifuText.setTextColor(getResources().getColor(R.color.color_28));
                giftText.setTextColor(getResources().getColor(R.color.color_66));
                kfText.setTextColor(getResources().getColor(R.color.color_66));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(14);
                kaifuText.setTextSize(17);
                giftText.setTextSize(14);
                kfText.setTextSize(14);
                game_libao_text.setTextSize(14);
                // The server-opening list's adapter is set in showView, so this case expects the
                // detail to be loaded.
                if (gameKFListView.getAdapter().getCount() > 0) {
                    gameKFListView.setVisibility(View.VISIBLE);
                    tv_kfts.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.game_info_parent:
                image_kefu.setVisibility(View.GONE);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("age1", String.valueOf(Constants.age));
                map2.put("sex", Constants.sex);
                map2.put("level", Constants.level);
                map2.put("username", Constants.username);
                map2.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                map2.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map2.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickTheGameDetailsTab", map2);
                chooseGameInfo.setVisibility(View.VISIBLE);
                chooseKaifu.setVisibility(View.INVISIBLE);
                chooseKf.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.INVISIBLE);
                chooseGift.setVisibility(View.INVISIBLE);
                chooseActivity.setVisibility(View.INVISIBLE);
                gameIntroContentParent.setVisibility(View.VISIBLE);
                gameKFListView.setVisibility(View.GONE);
                giftListContentParent.setVisibility(View.GONE);
                tv_libaots.setVisibility(View.GONE);
                tv_kfts.setVisibility(View.GONE);
                ll_gift_title.setVisibility(View.GONE);
                commentListParent.setVisibility(View.GONE);
                tradeListContentParent.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                noCommentDataView.setVisibility(View.GONE);
                gameInroText.setTextColor(getResources().getColor(R.color.color_28));
                kaifuText.setTextColor(getResources().getColor(R.color.color_66));
                giftText.setTextColor(getResources().getColor(R.color.color_66));
                kfText.setTextColor(getResources().getColor(R.color.color_66));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(17);
                kaifuText.setTextSize(14);
                giftText.setTextSize(14);
                kfText.setTextSize(14);
                game_libao_text.setTextSize(14);
                commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
                commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
                tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
                tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                break;
            case R.id.game_libao_parent:
                image_kefu.setVisibility(View.GONE);
                Map<String, Object> mapLibao = new HashMap<>();
                mapLibao.put("age1", String.valueOf(Constants.age));
                mapLibao.put("sex", Constants.sex);
                mapLibao.put("level", Constants.level);
                mapLibao.put("username", Constants.username);
                mapLibao.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                mapLibao.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                mapLibao.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickTheGamePackageTab", mapLibao);
                chooseGameInfo.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.VISIBLE);
                chooseKaifu.setVisibility(View.INVISIBLE);
                chooseKf.setVisibility(View.INVISIBLE);
                chooseGift.setVisibility(View.INVISIBLE);
                chooseActivity.setVisibility(View.INVISIBLE);
                gameIntroContentParent.setVisibility(View.GONE);
                tv_kfts.setVisibility(View.GONE);
                // The gift list shows only when an adapter exists with at least one row.
                if (giftListContentParent.getAdapter() != null) {
                    if (giftListContentParent.getAdapter().getCount() > 0) {
                        ll_gift_title.setVisibility(View.VISIBLE);
                        giftListContentParent.setVisibility(View.VISIBLE);
                        tv_libaots.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                    } else {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
                commentListParent.setVisibility(View.GONE);
                gameKFListView.setVisibility(View.GONE);
                tradeListContentParent.setVisibility(View.GONE);
                noCommentDataView.setVisibility(View.GONE);
                commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
                commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                libao_nums_text.setTextColor(Color.parseColor("#FFFFFF"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_press_bg);
                tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
                tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                gameInroText.setTextColor(getResources().getColor(R.color.color_66));
                kaifuText.setTextColor(getResources().getColor(R.color.color_66));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_28));
                giftText.setTextColor(getResources().getColor(R.color.color_66));
                kfText.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(14);
                kaifuText.setTextSize(14);
                giftText.setTextSize(14);
                kfText.setTextSize(14);
                game_libao_text.setTextSize(17);
                SPUtils.setSharedStringData(this, "sp_key_libao_first_open", TimeUtil.getCurrentDay3());
                break;
            case R.id.add_comment_img:
                if (DataUtil.isLogin(mContext)) {
                    if (gameDetailInfo == null) {
                        return;
                    }
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("age1", String.valueOf(Constants.age));
                    map3.put("sex", Constants.sex);
                    map3.put("level", Constants.level);
                    map3.put("username", Constants.username);
                    map3.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                    map3.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                    map3.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                    MobclickAgent.onEventObject(mContext, "ClickToReviewTheGame", map3);
                    // Request code 1000 is matched in onActivityResult, which reloads the comments
                    // when the comment screen returns OK.
                    GameCommentActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name(), 1000);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.kf_parent:
                image_kefu.setVisibility(View.VISIBLE);
                Map<String, Object> map4 = new HashMap<>();
                map4.put("age1", String.valueOf(Constants.age));
                map4.put("sex", Constants.sex);
                map4.put("level", Constants.level);
                map4.put("username", Constants.username);
                map4.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                map4.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                map4.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickTheGameCommentTab", map4);
                chooseGameInfo.setVisibility(View.INVISIBLE);
                chooseKaifu.setVisibility(View.INVISIBLE);
                chooseKf.setVisibility(View.VISIBLE);
                chooseGift.setVisibility(View.INVISIBLE);
                chooseActivity.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.INVISIBLE);
                gameKFListView.setVisibility(View.GONE);
                gameIntroContentParent.setVisibility(View.GONE);
                giftListContentParent.setVisibility(View.GONE);
                tv_libaots.setVisibility(View.GONE);
                tv_kfts.setVisibility(View.GONE);
                ll_gift_title.setVisibility(View.GONE);
                commentListParent.setVisibility(View.VISIBLE);
                if (commentAdapter == null) {
                    noCommentDataView.setVisibility(View.VISIBLE);
                    commentMore.setVisibility(View.GONE);
                } else {
                    // The "more" link shows only when at least 10 comments are loaded, one full
                    // page at the page size of 10.
                    int num = commentAdapter.getGroupCount();
                    if (num > 0) {
                        if (num >= 10) {
                            noCommentDataView.setVisibility(View.GONE);
                            commentMore.setVisibility(View.VISIBLE);
                        } else {
                            noCommentDataView.setVisibility(View.GONE);
                            commentMore.setVisibility(View.GONE);
                        }
                    } else {
                        noCommentDataView.setVisibility(View.VISIBLE);
                        commentMore.setVisibility(View.GONE);
                    }
                }
                tradeListContentParent.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                commentNumText.setTextColor(Color.parseColor("#FFFFFF"));
                commentNumText.setBackgroundResource(R.mipmap.comment_press_bg);
                libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
                tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
                tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                gameInroText.setTextColor(getResources().getColor(R.color.color_66));
                kaifuText.setTextColor(getResources().getColor(R.color.color_66));
                giftText.setTextColor(getResources().getColor(R.color.color_66));
                kfText.setTextColor(getResources().getColor(R.color.color_28));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_66));
                gameInroText.setTextSize(14);
                kaifuText.setTextSize(14);
                giftText.setTextSize(14);
                kfText.setTextSize(17);
                game_libao_text.setTextSize(14);
                break;
            // The three gift sub-tabs refilter giftAdapter to types 3, 2 and 1 and resize the
            // list. The giftBagList check holds exactly when showView created giftAdapter.
            case R.id.game_new_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);
                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);
                game_new_text.setTextColor(getResources().getColor(R.color.color_28));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_new_text.setTextSize(17);
                if (giftBagList != null && giftBagList.size() > 0) {
                    giftAdapter.clearData();
                    giftAdapter.addData(giftBagList, 3);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                } else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.game_rank_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_66));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_type_text.setTextSize(14);
                game_rank_text.setTextColor(getResources().getColor(R.color.color_28));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_rank_text.setTextSize(17);
                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftBagList != null && giftBagList.size() > 0) {
                    giftAdapter.clearData();
                    giftAdapter.addData(giftBagList, 2);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                } else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.game_type_text:
                game_type_text.setTextColor(getResources().getColor(R.color.color_28));
                game_type_view.setBackgroundColor(getResources().getColor(R.color.orange));
                game_type_text.setTextSize(17);
                game_rank_text.setTextColor(getResources().getColor(R.color.color_66));
                game_rank_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_rank_text.setTextSize(14);
                game_new_text.setTextColor(getResources().getColor(R.color.color_66));
                game_new_view.setBackgroundColor(getResources().getColor(R.color.transparent));
                game_new_text.setTextSize(14);
                if (giftBagList != null && giftBagList.size() > 0) {
                    giftAdapter.clearData();
                    giftAdapter.addData(giftBagList, 1);
                    ll_gift_title.setVisibility(View.VISIBLE);
                    StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
                } else {
                    ll_gift_title.setVisibility(View.GONE);
                }
                break;
            case R.id.gift_parent:
                image_kefu.setVisibility(View.GONE);
                Map<String, Object> mapxj = new HashMap<>();
                mapxj.put("age1", String.valueOf(Constants.age));
                mapxj.put("sex", Constants.sex);
                mapxj.put("level", Constants.level);
                mapxj.put("username", Constants.username);
                mapxj.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                mapxj.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                mapxj.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickTheGameTradingTab", mapxj);
                chooseKaifu.setVisibility(View.INVISIBLE);
                chooseGameInfo.setVisibility(View.INVISIBLE);
                chooseKf.setVisibility(View.INVISIBLE);
                chooseGift.setVisibility(View.VISIBLE);
                chooseActivity.setVisibility(View.INVISIBLE);
                choose_game_libao.setVisibility(View.INVISIBLE);
                gameKFListView.setVisibility(View.GONE);
                tv_kfts.setVisibility(View.GONE);
                ll_gift_title.setVisibility(View.GONE);
                gameIntroContentParent.setVisibility(View.GONE);
                commentListParent.setVisibility(View.GONE);
                noCommentDataView.setVisibility(View.GONE);
                giftListContentParent.setVisibility(View.GONE);
                tv_libaots.setVisibility(View.GONE);
                gameInroText.setTextColor(getResources().getColor(R.color.color_66));
                kaifuText.setTextColor(getResources().getColor(R.color.color_66));
                giftText.setTextColor(getResources().getColor(R.color.color_28));
                kfText.setTextColor(getResources().getColor(R.color.color_66));
                game_libao_text.setTextColor(getResources().getColor(R.color.color_66));
                commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
                commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);
                libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
                libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
                tradeNumText.setTextColor(Color.parseColor("#FFFFFF"));
                tradeNumText.setBackgroundResource(R.mipmap.comment_press_bg);
                // With no trade badge and no loaded trades, the empty view shows and the bottom
                // bar is hidden. No other tab case makes ll_bottom visible again; only showView
                // does.
                if (tradeNumText.getVisibility() != View.VISIBLE && tradeAdapter.getCount() == 0) {
                    noDataView.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    tradeListContentParent.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
                gameInroText.setTextSize(14);
                kaifuText.setTextSize(14);
                giftText.setTextSize(17);
                kfText.setTextSize(14);
                game_libao_text.setTextSize(14);
                break;
            case R.id.comment_more:
                if (gameDetailInfo == null) {
                    return;
                }
                CommentNewListActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name());
                break;
            case R.id.grounp_qq_btn:
                if (gameDetailInfo != null) {
                    // The join button works only when the app with this package id is installed
                    // and the game has a group key. Otherwise a toast explains the problem.
                    if (DeviceUtil.checkApkExist(mContext, "com.tencent.mobileqq")) {
                        if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_group_key())) {
                            showShortToast(getString(R.string.yywjljcawt));
                        } else {
                            DeviceUtil.joinQQGroup(mContext, gameDetailInfo.getGame_info().getGame_group_key());
                        }
                    } else {
                        showShortToast(getString(R.string.yybjwazqq));
                    }
                }
                break;
            case R.id.feature_open_parent:
                // The open toggles raise the line limit to 500 and the close toggles restore the 4
                // lines set in showView. Each pair swaps its own open and close views.
                featureText.setMaxLines(500);
                featureOpenParent.setVisibility(View.GONE);
                featureCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent:
                featureText.setMaxLines(4);
                featureOpenParent.setVisibility(View.VISIBLE);
                featureCloseParent.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent1:
                fanliContentText.setMaxLines(500);
                featureOpenParent1.setVisibility(View.GONE);
                featureCloseParent1.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent1:
                fanliContentText.setMaxLines(4);
                featureOpenParent1.setVisibility(View.VISIBLE);
                featureCloseParent1.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent2:
                gameIntroContentText.setMaxLines(500);
                featureOpenParent2.setVisibility(View.GONE);
                featureCloseParent2.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent2:
                gameIntroContentText.setMaxLines(4);
                featureOpenParent2.setVisibility(View.VISIBLE);
                featureCloseParent2.setVisibility(View.GONE);
                break;
            case R.id.apply_fanli_btn:
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, FlsqAlreadyActivity.class));
                }
                break;
            case R.id.game_service_btn:
                //收藏游戏
                if (DataUtil.isLogin(mContext)) {
                    // The icon's selected state, set in showView and the collect callbacks,
                    // decides whether the tap collects or uncollects.
                    if (!down_img.isSelected()) {
                        mPresenter.getCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    } else {
                        mPresenter.getCancelCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the comment screen started with 1000 reloads comments.
        // Resetting to page 1 makes getCommentListSuccess clear the list first.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            commentPagination.page = 1;
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pager adapter over cover image URLs. A tap opens the photo viewer at the ViewPager's current
     * item rather than the tapped position, and destroyItem leaves pages in the container.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private List<String> urlList;

        public MyPagerAdapter(List<String> urlList) {
            this.urlList = urlList;
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cover, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_cover);
            ImageLoaderUtils.displayCorners(mContext, imageView, urlList.get(position), R.mipmap.game_photo);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) urlList, viewPager.getCurrentItem(), gameDetailInfo.getGame_info().getGame_name());
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Shows the gift bags of one gift type. modelList is created only by addData, so addData must
     * run before clearData, getCount or addAllData.
     */
    public class GiftAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.GiftBagListBean> modelList;
        private List<Boolean> isClicks;

        public GiftAdapter(Context context) {
            super(context);
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> modelList) {
            clearData();
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        /**
         * Keeps the gifts of the given type in their original order and marks the first kept one
         * with setFistShow(true) on the shared bean. For example, types [1, 2, 1, 3, 1] with
         * giftType 1 keep items 0, 2 and 4 and mark item 0.
         */
        public void addData(List<GameDetailInfo.GameInfoBean.GiftBagListBean> modelList, int giftType) {
            List<GameDetailInfo.GameInfoBean.GiftBagListBean> modelListxj = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                GameDetailInfo.GameInfoBean.GiftBagListBean giftBagListBean = modelList.get(i);
                if (giftType == (modelList.get(i).getGift_type())) {
                    if (modelListxj.size() == 0) {
                        giftBagListBean.setFistShow(true);
                    }
                    modelListxj.add(giftBagListBean);
                }
            }
            isClicks = new ArrayList<>();
            // The first three kept gifts get true in isClicks and the rest get false.
            for (int i = 0; i < modelListxj.size(); i++) {
                if (i > 2) {
                    isClicks.add(false);
                } else {
                    isClicks.add(true);
                }
            }
            this.modelList = new ArrayList<>();
            if (modelListxj.size() > 0) {
                this.modelList.addAll(modelListxj);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the Holder. A VIP badge shows when is_vip is 2.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view;
            if (convertView == null) {
                holder = new Holder();
                view = layoutInflater.inflate(R.layout.item_game_gift, null);
                holder.bindViews(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (Holder) view.getTag();
            }
            final GameDetailInfo.GameInfoBean.GiftBagListBean giftBean = modelList.get(position);
            holder.game_name.setText(giftBean.getPackname());
            holder.gift_content.setText(giftBean.getPackcontent());
            if (giftBean.getIs_vip() == 2) {
                holder.image_vip.setVisibility(View.VISIBLE);
            } else {
                holder.image_vip.setVisibility(View.GONE);
            }
            // endtime is decoded as seconds and shown as a date. If parsing fails, the label keeps
            // whatever a reused row showed before.
            try {
                holder.gift_deadline.setText(getString(R.string.yyyxqmh) + TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(giftBean.getEndtime()) * 1000));
            } catch (Exception e) {

            }
            // A logged-in tap claims the gift by packid and shows the returned code in a dialog
            // with a paste label. Otherwise it opens login.
            holder.receive_bar.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View arg0) {
                    if (DataUtil.isLogin(mContext)) {
                        DataRequestUtil.getInstance(mContext).receiveGift(giftBean.getPackid(), new GiftCallBack() {
                            @Override
                            public void getCallBack(String code) {
                                DialogUtil.showEnsureDialogView(mContext, code, getString(R.string.yypaste), new CommonCallBack() {
                                    @Override
                                    public void getCallBack() {
                                    }
                                });
                            }
                        });
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            return view;
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        class Holder {
            private TextView game_name;
            private TextView gift_content;
            private TextView gift_deadline;
            private ImageView image_vip;
            private TextView receive_bar;

            void bindViews(View view) {
                game_name = (TextView) view.findViewById(R.id.game_name);
                gift_content = (TextView) view.findViewById(R.id.gift_content);
                gift_deadline = (TextView) view.findViewById(R.id.gift_deadline);
                receive_bar = (TextView) view.findViewById(R.id.receive_bar);
                image_vip = (ImageView) view.findViewById(R.id.image_vip);
            }
        }
    }

    /**
     * Lists server openings. It shares the list passed in, the one showView reversed, so clearData
     * and removeItem change the response's own list.
     */
    public class KaifuAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> allList;
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList;
        private boolean isShowAll = false;

        public KaifuAdapter(Context context, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList) {
            super(context);
            this.modelList = modelList;
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        public void addData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList) {
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList) {
            clearData();
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        /**
         * 展开或者收起
         *
         * @param showAll
         */
        public void setShowAll(boolean showAll) {
            // When not showing all and allList has more than two entries, modelList becomes a
            // subList view of its first two entries. Otherwise it is allList itself.
            isShowAll = showAll;
            if (!showAll && allList != null && allList.size() > 2) {
                this.modelList = allList.subList(0, 2);
            } else {
                this.modelList = allList;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * True when any opening's start time, decoded from seconds, is later than now.
         */
        public boolean isNewKF() {
            if (modelList != null && modelList.size() > 0) {
                int num = modelList.size();
                for (int i = 0; i < num; i++) {
                    Long startTime = Long.decode(modelList.get(i).getStarttime()) * 1000;
                    if (startTime > System.currentTimeMillis()) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view;
            if (convertView == null) {
                holder = new Holder();
                view = layoutInflater.inflate(R.layout.item_game_new_kaifu, null);
                holder.bindViews(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (Holder) view.getTag();
            }
            final GameDetailInfo.GameInfoBean.KaifuInfoBean kaifuInfo = modelList.get(position);
            holder.kf_name.setText(kaifuInfo.getKaifuname());
            // A start time of 0 hides the reminder button. Past starts show the opened label on a
            // grey, unclickable button and remove any leftover reminder for that server.
            final Long startTime = Long.decode(kaifuInfo.getStarttime()) * 1000;
            if (startTime != 0) {
                holder.kf_hint_btn.setVisibility(View.VISIBLE);
                holder.kf_date.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMD, startTime));
                if (startTime <= System.currentTimeMillis()) {
                    JpushUtil.removeLocalJush(mContext, kaifuInfo.getKaifuid());
                    holder.kf_hint_btn.setText(getString(R.string.yyykf));
                    holder.kf_hint_btn.setClickable(false);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_hui14);
                } else {
                    holder.kf_hint_btn.setClickable(true);
                    holder.kf_hint_btn.setBackgroundResource(R.drawable.botton_yuan_huang14);
                    // For future starts, the label reflects whether a reminder is already set for
                    // this kaifuid. A tap toggles it, and a new reminder is scheduled at the exact
                    // start time.
                    if (JpushUtil.isSetPush(mContext, kaifuInfo.getKaifuid())) {
                        holder.kf_hint_btn.setText(getString(R.string.yyqxtx));
                    } else {
                        holder.kf_hint_btn.setText(getString(R.string.yytx));
                    }
                    // The click handler updates the row it was created with, captured here as
                    // final.
                    final Holder itemHolder = holder;
                    holder.kf_hint_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            if (JpushUtil.isSetPush(mContext, kaifuInfo.getKaifuid())) {
                                JpushUtil.removeLocalJush(mContext, kaifuInfo.getKaifuid());
                                itemHolder.kf_hint_btn.setText(getString(R.string.yytx));
                            } else {
                                JpushUtil.addLocalJush(mContext, kaifuInfo.getKaifuid()
                                        , gameId, gameDetailInfo.getGame_info().getGame_name(), gameDetailInfo.getGame_info().getGame_name() + kaifuInfo.getKaifuname() + getString(R.string.yyjjkf)
                                        , startTime, gameDetailInfo.getGame_info().getGame_image().getThumb());
                                itemHolder.kf_hint_btn.setText(getString(R.string.yyqxtx));
                            }
                        }
                    });
                }
            } else {
                holder.kf_hint_btn.setVisibility(View.GONE);
            }
            return view;
        }

        class Holder {
            private TextView kf_date;
            private TextView kf_name;
            private Button kf_hint_btn;

            void bindViews(View view) {
                kf_date = (TextView) view.findViewById(R.id.kf_date);
                kf_name = (TextView) view.findViewById(R.id.kf_name);
                kf_hint_btn = (Button) view.findViewById(R.id.kf_hint_btn);
            }
        }
    }


    /**
     * Lists the game's activities, including any VIP entry showView added. A missing hint falls
     * back to a default label.
     */
    public class ActivityAdapter extends BaseAdapter {
        private List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList;

        public ActivityAdapter(Context context, List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList) {
            super(context);
            this.modelList = modelList;
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        public void addData(List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList) {
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        public void addAllData(List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList) {
            clearData();
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view;
            if (convertView == null) {
                holder = new Holder();
                view = layoutInflater.inflate(R.layout.item_game_activity, null);
                holder.bindViews(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (Holder) view.getTag();
            }
            GameDetailInfo.GameInfoBean.ActivityListBean activityInfo = modelList.get(position);
            if (!StringUtil.isEmpty(activityInfo.getHint())) {
                holder.activity_hint.setText(activityInfo.getHint());
            } else {
                holder.activity_hint.setText(getString(R.string.yyhd));
            }
            holder.activity_name.setText(activityInfo.getTitle());
            //活动时间
            if (!StringUtil.isEmpty(activityInfo.getDateLine()) && !"0".equals(activityInfo.getDateLine())) {
                holder.activity_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(activityInfo.getDateLine()) * 1000));
            }
            return view;
        }

        class Holder {
            private TextView activity_hint;
            private TextView activity_name;
            private TextView activity_date;

            void bindViews(View view) {
                activity_hint = (TextView) view.findViewById(R.id.activity_hint);
                activity_name = (TextView) view.findViewById(R.id.activity_name);
                activity_date = (TextView) view.findViewById(R.id.activity_date);
            }
        }
    }

    /**
     * Download listener registered under the tag "DesListener", which onDestroy uses to unregister
     * it. Progress goes to refreshUi and a finished file goes straight to the installer.
     */
    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            refreshUi(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            ApkUtils.installApk(GameDetailActivity.this, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Mirrors the download state on the button. The fraction (0 to 1) drives both the percent text
     * and a 0 to 1000 bar; for example, 0.4567 shows "45.67%" and bar value 456.
     */
    private void refreshUi(Progress progress) {
        String currentSize = Formatter.formatFileSize(this, progress.currentSize);
        String totalSize = Formatter.formatFileSize(this, progress.totalSize);
        String speed = Formatter.formatFileSize(this, progress.speed);
        String fraction = numberFormat.format(progress.fraction);
        if (tv_size != null) {
            tv_size.setText(fraction);
        }
        downProgress.setMax(1000);
        downProgress.setProgress((int) (progress.fraction * 1000));
        switch (progress.status) {
            case Progress.NONE:
                downText.setText("下载");
                break;
            case Progress.PAUSE:
                downText.setText("继续");
                break;
            case Progress.ERROR:
                downText.setText("继续");
                break;
            case Progress.LOADING:
                downText.setText("暂停");
                break;
            case Progress.WAITING:
                downText.setText("等待");
                break;
            // When finished, the label shows open if the app is installed and install if the file
            // is in the install path. Otherwise the label reverts to download and the task is
            // removed along with its file.
            case Progress.FINISH:
                if (ApkUtils.isAvailable(GameDetailActivity.this, new File(progress.filePath))) {
                    tv_size.setVisibility(View.GONE);
                    downText.setText("打开");
                } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                    tv_size.setVisibility(View.GONE);
                    downText.setText("安装");
                } else {
                    downText.setText("下载");
                    if (task != null) {
                        task.remove(true);
                    }
                    // If the record is gone after removal, task is cleared so the next click
                    // builds a fresh one. Otherwise it is rebuilt from this progress with both
                    // listeners.
                    if (DownloadManager.getInstance().get(gameId) == null) {
                        task = null;
                    } else {
                        if (task != null) {
                            task = OkDownload.restore(progress)
                                    .register(new DesListener("DesListener"))
                                    .register(new LogDownloadListener());
                        }
                    }

                }
                break;
        }
    }

    /**
     * EventBus 2 delivers String events to this method on the main thread. Only "刷新代金券列表" is
     * handled: it logs an event and rebinds the vouchers, so gameDetailInfo must be loaded.
     */
    public void onEventMainThread(String result) {
        switch (result) {
            case "刷新代金券列表":
                Map<String, Object> maps = new HashMap<>();
                maps.put("age1", String.valueOf(Constants.age));
                maps.put("sex", Constants.sex);
                maps.put("level", Constants.level);
                maps.put("username", Constants.username);
                maps.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                maps.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                maps.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickToGetAReplacementCoupon", maps);
                Djj_list();
                break;
        }
    }

    @Override
    protected void onPause() {
        // Playback pauses with the page and resumes in onResume.
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Each resume cancels any notification shown under id 111123.
        manager.cancel(111123);
    }

    @Override
    public void onAllTaskEnd() {

    }

    /**
     * Handles taps in the article list and opens the tapped article with the whole detail
     * attached.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityInfo.TopNewsListBeans newsListBeans = (ActivityInfo.TopNewsListBeans) articlesAdapter.getItem(position);
        NewsDetailGameActivity.startAction(mContext, newsListBeans.getNews_id(), newsListBeans.getNews_title(), newsListBeans.getNew_content(), false, false, gameDetailInfo);
    }

    /**
     * Shows the picture strip. Every getView inflates a new row without reusing convertView. It
     * shares the URL list passed in, so clearData and removeItem change the response's own list.
     */
    public class PicAdapter extends BaseAdapter {
        private List<String> modelList;

        public PicAdapter(Context context, List<String> modelList) {
            super(context);
            this.modelList = modelList;
            notifyDataSetChanged();
        }

        @Override
        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }

        @Override
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }

        public void addData(List<String> modelList) {
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        public void addAllData(List<String> modelList) {
            clearData();
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return modelList.size();
        }

        @Override
        public Object getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view;
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_cover, null);
            holder.bindViews(view);
            String pic = modelList.get(position);
            ImageLoaderUtils.displayFITXY(mContext, holder.imageView, pic, R.mipmap.game_photo);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return view;
        }

        class Holder {
            private ImageView imageView;
            private ImageView iv_bofang;

            void bindViews(View view) {
                imageView = (ImageView) view.findViewById(R.id.image_cover);
                iv_bofang = (ImageView) view.findViewById(R.id.iv_bofang);
            }
        }
    }
}
