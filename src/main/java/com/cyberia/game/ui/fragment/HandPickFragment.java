/*
 * Renders the home page's hand-picked tab: it asks the presenter for the home list, and on success
 * it fills a horizontal icon strip, a top game banner, a featured card or activity banner, and a
 * vertical list of section beans. Each bean class in that list is drawn by its own item binder.
 * Beside rendering, it keeps one shared VideoView that autoplays inside a video section, drives a
 * per-second countdown for a welfare badge, and runs a delayed check on every resume that reads
 * login, notice and member state to pick the floating sign image and post integer events on
 * EventBus. initData calls initRv before the first request because ShowView reads the footer row
 * that initRv creates. Much of the state is shared between the binders and the callbacks: the
 * items list, the most recently bound adapters, the video fields and the type flag.
 */
package com.cyberia.game.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.cyberia.common.base.BaseVideoFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeBean;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.Model;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.ui.fragment.adapter.Game9917Adapter;
import com.cyberia.game.ui.fragment.adapter.RecyclerViewIndicator;
import com.cyberia.game.ui.main.activity.ForeshowsActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.pay.ProjectListsSpeActivity;
import com.cyberia.game.ui.main.adapter.GridFlViewAdapter;
import com.cyberia.game.ui.main.adapter.GridHhViewAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HotSaleAdapter;
import com.cyberia.game.ui.main.adapter.TheTopAdapter;
import com.cyberia.game.ui.main.adapter.TheYouLikeAdapter;
import com.cyberia.game.ui.main.adapter.TheyyAdapter;
import com.cyberia.game.ui.main.adapter.ToDayAdapter;
import com.cyberia.game.ui.main.adapter.ToVideosAdapter;
import com.cyberia.game.ui.main.adapter.YouLikeAdapter;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.ui.main.guidance.SimpleComponent;
import com.cyberia.game.ui.main.guidance.SimpleComponent1;
import com.cyberia.game.ui.main.guidance.SimpleComponent2;
import com.cyberia.game.ui.main.presenter.HandPickPresenter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.MyViewPagerLayoutManager;
import com.cyberia.game.ui.main.videogame.newvideo.OnViewPagerListener;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.BoutActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListsActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.RecyclerViewPageChangeListenerHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the image adapter for the activity banner through fillBannerItem, as the contract view
 * that receives list success or failure, as a download-end listener, and as the click target of
 * the icon strip through onClickInfo.
 */
public class HandPickFragment extends BaseVideoFragment<HandPickPresenter> implements BGABanner.Adapter<ImageView, String>,
        HandPickContract.View, XExecutor.OnAllTaskEndListener, Game9917Adapter.StartFavClick {

    /**
     * Both lists are static, so they are shared by every instance of the fragment and live as long
     * as the class is loaded.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();
    /**
     * Top banner image; initRv resizes it to a square as wide as the window before any data
     * arrives.
     */
    @BindView(R.id.iv_game_img)
    ImageView iv_game_img;
    @BindView(R.id.iv_bga_one)
    ImageView iv_bga_one;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.sign_image)
    ImageView signImage;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.down_text)
    TextView down_text;
    @BindView(R.id.tv_zbname)
    TextView tv_zbname;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.ll_ljzx)
    LinearLayout ll_ljzx;
    @BindView(R.id.ll_xinyou)
    LinearLayout ll_xinyou;
    @BindView(R.id.tv_new_hd)
    TextView tv_new_hd;
    @BindView(R.id.ll_zk)
    LinearLayout ll_zk;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    /**
     * Third stop of the guide chain started by showGuideView; ll_xinyou is the first stop and
     * ll_ljzx the last.
     */
    @BindView(R.id.zhjy)
    LinearLayout zhjy;
    /**
     * Recreated on every successful load in initViewPagerList, so it always holds the icon list of
     * the latest response.
     */
    private Game9917Adapter game9917Adapter;
    /**
     * A RecyclerView despite its name; initViewPagerList gives it a horizontal LinearLayoutManager
     * and the Game9917Adapter.
     */
    @BindView(R.id.viewpager)
    RecyclerView mPager;
    /**
     * Container of the top banner; ShowView replaces its click listener on every load so the
     * listener reads the latest banner data.
     */
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.tv_game_name)
    TextView game_name;
    @BindView(R.id.tv_game_js)
    TextView game_intro;
    @BindView(R.id.tv_game_nr)
    TextView intro_text;
    /**
     * Used only when activity_top has two or more entries; with one entry iv_bga_one is shown
     * instead.
     */
    @BindView(R.id.banner_main_zbtj)
    BGABanner banner_main_zbtj;
    /**
     * initView shows or hides it from AppConstant.IS_SHOW_DOWNLOAD_BTN; ShowView attaches its
     * click listener only for the game_info and news_info featured types.
     */
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.game_top_parent)
    LinearLayout game_top_parent;
    @BindView(R.id.welfare_parent)
    LinearLayout welfare_parent;
    /**
     * Icon entries after the feature-flag filter in initViewDataHome; handed to the
     * Game9917Adapter, and indexed by onClickInfo to look up an entry's type, param and name.
     */
    private List<Model> mDatas;
    private List<View> mPagerList;
    private LayoutInflater inflater;
    private int pageCount;
    HotSaleAdapter hotSaleAdapter;
    TheyyAdapter theyyAdapter;
    /**
     * Reassigned every time a recommend section is bound, so it refers to the adapter of the last
     * bound section; the refresh branch of ShowView appends to that instance and skips it while it
     * is still null.
     */
    TheTopAdapter theTopAdapter;
    TheYouLikeAdapter theYouLikeAdapter;
    ToDayAdapter toDayAdapter;
    ToVideosAdapter toVideosAdapter;
    GridFlViewAdapter gridFlViewAdapter;
    GridHhViewAdapter gridHhViewAdapter;
    /**
     * Shared by several binders and overwritten on each bind; the page listener in XYYYBinder
     * reads this field when a page is selected rather than a local copy.
     */
    RecyclerView secondRecyclerView;
    HomeHotGameAdapter hotGameAdapter;
    /**
     * Vertical list that hosts the binder adapter together with its header and footer views.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    /**
     * Window width in pixels taken from the display rect; KNXHBinder overwrites it with the width
     * minus dip2px(50).
     */
    int screenWidth;
    /**
     * Footer row inflated in initRv; ShowView makes it visible, so initRv has to run before the
     * first ShowView.
     */
    LinearLayout bottomLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Gate for showShouChongView: it is set to false while a reject or notice message is pending
     * and to true otherwise, and event 8 is posted only while it is true.
     */
    private boolean type = true;
    /**
     * Page indicator bound to mPager in initViewPagerList.
     */
    @BindView(R.id.hIndicator)
    RecyclerViewIndicator hIndicator;
    @BindView(R.id.rl_quanbu)
    RelativeLayout rl_quanbu;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Chooses a binder by the class of each item; initRv registers one QuickItemBinder per
     * HomeBean section class.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();
    /**
     * 记录自动播放的索引
     */
    protected int playPosition = -1;
    /**
     * Keeps the position that was playing when the player went idle, since playPosition is reset
     * to -1 at that moment.
     */
    protected int lastPlayPosition;
    /**
     * One player shared by the whole page; each bind of a video section releases the old instance
     * and creates a new one, and startPlay moves it between item containers.
     */
    VideoView videoView;
    StandardVideoController videoController;
    /**
     * Layout manager of the current video row; startPlay uses it to find the item view at a
     * position, and finds nothing until that row is laid out.
     */
    LinearLayoutManager videoLayoutManager;
    /**
     * A new Handler is created on every onResume to post the delayed resume work.
     */
    private Handler handlers;
    @BindView(R.id.rl_flk)
    RelativeLayout rl_flk;
    @BindView(R.id.iv_yingdi)
    ImageView iv_yingdi;
    @BindView(R.id.iv_yingdi02)
    ImageView iv_yingdi02;
    @BindView(R.id.iv_djs)
    ImageView iv_djs;
    @BindView(R.id.rl_zbtj)
    RelativeLayout rl_zbtj;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Passed to HomeHotGameAdapter in initViewPage, so it only takes effect when set before
     * initData runs.
     */
    private int gameClassifyType = 1;
    /**
     * Cast from the host activity in initView; the scroll listener moves its title bar.
     */
    HomeActivity homeActivity;

    /**
     * fullScroll(FOCUS_UP) jumps the NestedScrollView to the top; each binder and ShowView call it
     * after binding so that a rebind does not leave the page scrolled down.
     */
    public void scrollToTop() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    public void setOvalLayout() {
    }

    /**
     * Only re-requests the list; the answer arrives through getHomeGameListSuccess, which rebuilds
     * every section.
     */
    public void Refresh() {
        mPresenter.getHomeGameList();
    }

    /**
     * 下拉刷新
     */
    public void ToRefresh() {

        // Only pull-down refresh is used, and load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts the request and then ends the refresh animation at once, so the spinner
                // stops before the new data arrives.
                Refresh();
                refreshLayout.finishRefresh();

            }
        });
    }

    /**
     * Stores the classify type that initViewPage later passes to HomeHotGameAdapter.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    /**
     * Turns the server top list into Model entries, then drops the discount, H5 and GM entries
     * whose feature flags in DataUtil are off; the result replaces mDatas.
     */
    private void initViewDataHome(List<HomeListBean.TopList> Datas) {

        // A new list is created on each call, so the strip gets a fresh list on every load.
        mDatas = new ArrayList<>();
        List<Model> data = new ArrayList<>();
        for (int i = 0; i < Datas.size(); i++) {
            int resId = getResources().getIdentifier("ic_category_" + i, "mipmap",
                    ContextUtil.getPackageName());
            data.add(new Model(Datas.get(i).getName(), Datas.get(i).getIcon(), Datas.get(i).getType(),
                    Datas.get(i).getParam(), Datas.get(i).getSpecialList()));
        }
        // Walks backwards so that a removal cannot shift an entry that has not been checked yet:
        // with [A, H5, GM] and both flags off, index 2 removes GM, index 1 removes H5, and [A]
        // remains; a forward walk would step past the entry after each removal.
        for (int i = data.size() - 1; i >= 0; i--) {
            // Matches on the display name against the localized R.string.yydiscount text, so a
            // change to either the server name or that resource stops the filter from applying.
            if (getString(R.string.yydiscount).equals(data.get(i).getName())) {
                boolean isOpenDis = DataUtil.getIsOpenDis(mContext);
                if (!isOpenDis) {
                    data.remove(i);
                }
            } else if ("H5".equals(data.get(i).getName())) {
                boolean isOpenDis = DataUtil.getIsOpenH5(mContext);
                if (!isOpenDis) {
                    data.remove(i);
                }
            } else if ("GM".equals(data.get(i).getName())) {
                boolean isOpenDis = DataUtil.getIsOpenGm(mContext);
                if (!isOpenDis) {
                    data.remove(i);
                }
            }
        }

        // Only entries that passed the filter reach mDatas.
        mDatas.addAll(data);

    }

    /**
     * One-time setup from initData: it fetches the notice message, prepares the hot-game adapter,
     * pauses downloads and, on API 23 and up, binds the title bar to the scroll position.
     */
    private void initViewPage() {
        // A reject message takes priority and is shown as its own dialog; the general notice is
        // shown only when DataUtil.getIsActivity is false. The callback expects getReject() and
        // getNotice() to be non-null and checks only their content.
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo noticeInfo) {
                if (noticeInfo.getReject().getContent() != null) {
                    DialogUtil.showNoticeViews(mContext, noticeInfo.getReject());
                } else if (!DataUtil.getIsActivity(getActivity())) {
                    if (noticeInfo.getNotice().getContent() != null) {
                        DialogUtil.showNoticeView(mContext, noticeInfo.getNotice());
                    }
                }
            }
        });

        // The same adapter is refreshed again from the delayed resume work through updateData(0).
        hotGameAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        hotGameAdapter.updateData(0);
        // A tap on a game opens its detail page; a null game is ignored.
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean gameListInfo) {
                if (gameListInfo != null) {
                    GameDetailActivity.startAction(mContext, gameListInfo.getGame_id(), gameListInfo.getGame_name());
                }
            }
        });

        //初始化下载
        okDownload = OkDownload.getInstance();
        // Registers the fragment for the all-tasks-ended callback and pauses any download tasks
        // that are running when the page initializes.
        okDownload.addOnAllTaskEndListener(this);
        okDownload.pauseAll();

        // View.setOnScrollChangeListener exists only from API 23, so on older systems the title
        // bar does not follow the scroll.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //23，Android 6.0系统
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //上滑，y值增加，下滑y值减小
                    if (scrollY <= DisplayUtil.dip2px(75)) {
                        // Band one, up to dip2px(75): the bar moves up by exactly scrollY with
                        // mode 0.
                        homeActivity.setTitleBarPosition(-scrollY, 0);
                    } else if (DisplayUtil.dip2px(75) < scrollY && scrollY < DisplayUtil.dip2px(170)) {
                        // Band two, between dip2px(75) and dip2px(170): the bar stays at
                        // -dip2px(75) with mode 1.
                        homeActivity.setTitleBarPosition(-DisplayUtil.dip2px(75), 1);
                    } else if (DisplayUtil.dip2px(170) <= scrollY && scrollY < DisplayUtil.dip2px(245)) {
                        // Band three slides the bar back down: with dip2px(170)=340 and
                        // dip2px(245)=490, scrollY 400 gives -(490-400) = -90, reaching 0 at 490.
                        homeActivity.setTitleBarPosition(-(DisplayUtil.dip2px(245) - scrollY), 1);
                    } else if (scrollY >= DisplayUtil.dip2px(245) && oldScrollY < DisplayUtil.dip2px(245)) {
                        // Past dip2px(245) the bar is reset to 0 only on the event that crosses
                        // the edge from below, so it is not called again on every further scroll
                        // event.
                        homeActivity.setTitleBarPosition(0, 1);
                    }
                }

            });
        }
    }

    /**
     * Shows a confirm popup built from layout pop_newfl that cannot be closed by back or by a
     * touch outside; confirming logs an analytics event and opens the welfare web page under the
     * pay_server base address.
     */
    private void NewfuliPop() {
        LogUtils.loge("打开信任福利");
        ConfirmPopupView popupView = (ConfirmPopupView) new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // Records today's day when the popup is created; onResume compares this
                        // value with today to decide whether the welfare popup has already been
                        // shown today.
                        SPUtils.setSharedStringData(getActivity(), "sp_key_first_newfl_open_day", TimeUtil.getCurrentDay3());
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning true consumes the back press, so back does not close the
                        // popup.
                        return true;
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                })
                .asConfirm("", "",
                        "",
                        "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Every analytics event in this class carries the same four
                                // profile fields read from Constants; some add a title, type or
                                // id.
                                Map<String, Object> map = new HashMap<>();
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                MobclickAgent.onEventObject(getActivity(), "ClickNewPeopleWelfare", map);
                                AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/novicefuli/index");

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false, R.layout.pop_newfl)
                .show();
    }

    /**
     * First of three chained guide overlays: each overlay's onDismiss opens the next, in the order
     * ll_xinyou, zhjy, ll_ljzx, and the third ends the chain.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        // setAlpha(150) sets how dark the mask around the highlighted target is, and graph style 1
        // is passed through unchanged to GuideBuilder.
        builder.setTargetView(ll_xinyou)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideView1();
            }
        });
        SimpleComponent SimpleComponent = new SimpleComponent();
        builder.addComponent(SimpleComponent);
        // Casts mContext to Activity, so the context has to be an Activity here; the two later
        // guides use getActivity() instead.
        builder.createGuide().show((Activity) mContext);
    }

    /**
     * Second guide, highlighting zhjy; its dismissal opens the third.
     */
    public void showGuideView1() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(zhjy)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideView2();
            }
        });
        SimpleComponent1 SimpleComponent1 = new SimpleComponent1();
        builder.addComponent(SimpleComponent1);
        // Needs the fragment to be attached, since getActivity() is used as the host of the
        // overlay.
        builder.createGuide().show(getActivity());
    }

    /**
     * Last guide, highlighting ll_ljzx; its dismiss callback starts nothing.
     */
    public void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(ll_ljzx)
                .setAlpha(150)
                .setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {

            }
        });
        SimpleComponent2 SimpleComponent2 = new SimpleComponent2();
        builder.addComponent(SimpleComponent2);
        builder.createGuide().show(getActivity());
    }

    /**
     * Seconds left on the welfare countdown; set from member info, and decremented by
     * countdownRunnable before each display.
     */
    int countdownSeconds = 0;
    private int pageSize = 5;
    /**
     * Not changed anywhere in this class, so every curIndex * 5 offset in onClickInfo is 0 and
     * those lookups reduce to mDatas.get(position).
     */
    private int curIndex = 0;

    /**
     * Central renderer. It fills the top banner and its click, shows either the intro text or
     * welfare tags, rebuilds the section list (isFresh false) or appends to existing adapters
     * (isFresh true), picks the featured card or activity banner, then shows the footer and
     * scrolls to the top. It expects the banner, banner_list, gameinfo and popularGame objects to
     * be non-null, because their chains are read without checks.
     */
    private void ShowView(HomeListBean homeListBean, boolean isFresh) {
        // Loads the banner image with zhan_banner as the placeholder.
        ImageLoaderUtils.displayCor(getActivity(), iv_game_img, homeListBean.getBanner().getBanner_list().getImg(), R.mipmap.zhan_banner);
        // Logs that the featured banner was shown, tagged with the game's species type, classify
        // names and name.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_species_type()));
        map.put("game_classify_names", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_classify_type());
        map.put("gameName", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_name());
        MobclickAgent.onEventObject(getActivity(), "ShowHomeFeaturedBanner", map);
        LogUtils.loge("homeListBean===getBanner_type " + homeListBean.getBanner().getBanner_list().getBanner_type());
        LogUtils.loge("homeListBean===getUrl " + homeListBean.getBanner().getBanner_list().getUrl());
        // The listener captures this response's homeListBean, so a click always acts on the data
        // of the load that set it; OnNoDoubleClickListener filters rapid repeat taps.
        rl_image.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Every banner tap needs a login; without one the login screen opens instead.
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // inner_web opens the URL in AdWebViewActivity, outer_web opens it in the same
                    // activity with the outer_web flag, and any other type falls through to the
                    // game detail page.
                    if (homeListBean.getBanner().getBanner_list().getBanner_type().equals("inner_web")) {//跳转内部网页
                        AdWebViewActivity.startAction(mContext, homeListBean.getBanner().getBanner_list().getUrl());
                    } else if (homeListBean.getBanner().getBanner_list().getBanner_type().equals("outer_web")) {//打开第三方网页
                        AdWebViewActivity.startAction(mContext, homeListBean.getBanner().getBanner_list().getUrl(), "outer_web");
                    } else {
                        // Only the game-detail path logs a click event; the two web paths open
                        // without one.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_species_type()));
                        map.put("game_classify_names", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_classify_type());
                        map.put("gameName", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_name());
                        MobclickAgent.onEventObject(getActivity(), "ClickHomeFeaturedBanner", map);
                        GameDetailActivity.startAction(getActivity(), homeListBean.getBanner().getBanner_list().getGameinfo().getGame_id()
                                , homeListBean.getBanner().getBanner_list().getGameinfo().getGame_name());
                    }
                }
            }
        });
        // Title under the image; the line below joins the classify type and the Android package
        // size with a bullet, for example "RPG•1.2G".
        game_name.setText(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_name());
        game_intro.setText(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_classify_type() + "•"
                + homeListBean.getBanner().getBanner_list().getGameinfo().getGama_size().getAndroid_size());
        // A non-empty introduction wins: it is shown as text and the welfare tag row is hidden.
        String introduction = homeListBean.getBanner().getBanner_list().getGameinfo().getIntroduction();
        if (!StringUtil.isEmpty(introduction)) {
            intro_text.setText(introduction);
            intro_text.setVisibility(View.VISIBLE);
            welfare_parent.setVisibility(View.GONE);
        } else {
            // With no introduction, welfare tags are built from game_desc, which must then be
            // non-null because split is called on it directly.
            welfare_parent.setVisibility(View.VISIBLE);
            intro_text.setVisibility(View.GONE);
            String game_desc = homeListBean.getBanner().getBanner_list().getGameinfo().getGame_desc();
            // Splits on a literal plus sign; the backslashes escape + because split takes a regex.
            // "A+B+C" gives three tags, while a string without a plus gives one element and falls
            // to the single-tag branch.
            String[] str = game_desc.split("\\+");
            if (str != null && str.length > 1) {
                // Old tags are removed first, since ShowView runs on every load and would
                // otherwise stack tag rows.
                welfare_parent.removeAllViews();
                for (int i = 0, len = str.length; i < len; i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Padding of dip2px(3) horizontally and dip2px(1) vertically, with a dip2px(5)
                    // right margin between tags.
                    int paddingInPixels = DisplayUtil.dip2px(3);
                    int paddingInPixelss = DisplayUtil.dip2px(1);
                    textView.setPadding(paddingInPixels, paddingInPixelss, paddingInPixels, paddingInPixelss);

                    params.setMargins(0, 0, DisplayUtil.dip2px(5), 0);
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    // The size is given in raw pixels from dip2px(11), so it is not scaled by the
                    // system font size setting.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                    textView.setText(str[i]);
                    // Indexes 0 to 3 get the backgrounds text_yuan_lan, text_yuan_fhong,
                    // text_yuan_huang and text_yuan_lv, and any index from 4 on reuses
                    // text_yuan_lv; every tag has white text.
                    if (i == 0) {
                        textView.setBackgroundResource(R.drawable.text_yuan_lan);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else if (i == 1) {
                        textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else if (i == 2) {
                        textView.setBackgroundResource(R.drawable.text_yuan_huang);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else if (i == 3) {
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                    }

                    welfare_parent.addView(textView);
                }
            } else if (!StringUtil.isEmpty(game_desc)) {
                // Single-tag case for a non-empty description without a plus: one larger tag with
                // dip2px(5) by dip2px(3) padding and dip2px(12) text.
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int paddingInPixels = DisplayUtil.dip2px(5);
                int paddingInPixelss = DisplayUtil.dip2px(3);
                textView.setPadding(paddingInPixels, paddingInPixelss, paddingInPixels, paddingInPixelss);
                textView.setLayoutParams(params);
                textView.setSingleLine(true);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(game_desc);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                // Drawable alpha runs from 0 to 255, so 40 draws the background at about 16
                // percent opacity.
                textView.getBackground().setAlpha(40);
                welfare_parent.removeAllViews();
                welfare_parent.addView(textView);
            } else {
                // An empty description leaves the tag row empty.
                welfare_parent.removeAllViews();
            }
        }

        // Full rebuild: items is cleared, the sections are sorted, each known tag becomes its
        // section bean, and the adapter receives the new list.
        if (!isFresh) {
            if (items.size() > 0) {
                items.clear();
            }
            for (int a = 0; a < 30; a++) {
            }
            // 对 homeListBean 中的列表按照 Sort 字段进行排序
            Collections.sort(homeListBean.getList(), new Comparator<HomeListBean.ListBeanX>() {
                // Ascending order of sort; for example sorts 3, 1, 2 come out as 1, 2, 3, and the
                // sort reorders the response's own list in place.
                @Override
                public int compare(HomeListBean.ListBeanX o1, HomeListBean.ListBeanX o2) {
                    // Subtraction gives the right sign as long as the difference of two sort
                    // values fits in an int.
                    return o1.getSort() - o2.getSort();
                }
            });

            // Each tag is tested on its own, and a section whose list is null or empty adds no
            // bean, so empty sections disappear from the page.
            for (int i = 0; i < homeListBean.getList().size(); i++) {
                if ("recommendGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getRecommendGameslist() != null
                            && homeListBean.getList().get(i).getRecommendGameslist().size() > 0) {
                        // The item type number is stored on the server bean, while the adapter
                        // picks its binder by the class of the bean added to items.
                        homeListBean.getList().get(i).setItemType(6);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.JPHYBean jphyBean = new HomeBean.JPHYBean();
                        jphyBean.setTitle(homeListBean.getList().get(i).getTitle());
                        jphyBean.setList(homeListBean.getList().get(i).getRecommendGameslist());
                        // The bean keeps the full recommend list; JPHYBinder shows at most six of
                        // it.
                        items.add(jphyBean);
                    }
                }
                if ("youLikeGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getYouLikeGameslist() != null
                            && homeListBean.getList().get(i).getYouLikeGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(13);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.KNXHBean jphyBean = new HomeBean.KNXHBean();
                        jphyBean.setTitle(homeListBean.getList().get(i).getTitle());
                        jphyBean.setList(homeListBean.getList().get(i).getYouLikeGameslist());
                        items.add(jphyBean);
                    }
                }
                if ("hotGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getHotGameslist() != null
                            && homeListBean.getList().get(i).getHotGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(7);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.RMTJBean hotSaleBean = new HomeBean.RMTJBean();
                        hotSaleBean.setTitle(homeListBean.getList().get(i).getTitle());
                        hotSaleBean.setList(homeListBean.getList().get(i).getHotGameslist());
                        items.add(hotSaleBean);
                    }
                }
                if ("specialBanner".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getSpecialBannerlist() != null
                            && homeListBean.getList().get(i).getSpecialBannerlist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(8);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.BannerBean bannerBean = new HomeBean.BannerBean();
                        bannerBean.setTitle(homeListBean.getList().get(i).getTitle());
                        bannerBean.setSpecialBannerlist(homeListBean.getList().get(i).getSpecialBannerlist());
                        items.add(bannerBean);
                    }
                }
                // Topic sections of type "1" to "5" all become the same ZTBean and differ only in
                // the stored item type; any other type string adds nothing.
                if ("projectGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getProjectGameslist() != null
                            && homeListBean.getList().get(i).getProjectGameslist().size() > 0) {
                        HomeBean.ZTBean ztBean = new HomeBean.ZTBean();
                        // The type is compared as a string, so "1" matches and a numeric 1 sent as
                        // "01" would not.
                        switch (homeListBean.getList().get(i).getType()) {
                            case "1":
                                homeListBean.getList().get(i).setItemType(1);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                items.add(ztBean);
                                ztBeans.add(ztBean);
                                break;
                            case "2":
                                homeListBean.getList().get(i).setItemType(2);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                items.add(ztBean);
                                ztBeans.add(ztBean);
                                break;
                            case "3":
                                homeListBean.getList().get(i).setItemType(3);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                items.add(ztBean);
                                ztBeans.add(ztBean);
                                break;
                            case "4":
                                homeListBean.getList().get(i).setItemType(4);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                items.add(ztBean);
                                ztBeans.add(ztBean);
                                break;
                            case "5":
                                homeListBean.getList().get(i).setItemType(5);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setTitle(homeListBean.getList().get(i).getTitle());
                                ztBean.setListBeanX(homeListBean.getList().get(i));
                                ztBean.setList(homeListBean.getList().get(i).getProjectGameslist());
                                items.add(ztBean);
                                ztBeans.add(ztBean);
                                break;
                            // Unknown topic types are silently dropped from the page.
                            default:
                                break;
                        }
                    }
                }
                // Reservation sections keep both the section bean and its game list, so the header
                // click can open the full page.
                if ("reserverGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getReserverGameslist() != null
                            && homeListBean.getList().get(i).getReserverGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(9);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.XYYYBean xyyyBean = new HomeBean.XYYYBean();
                        xyyyBean.setTitle(homeListBean.getList().get(i).getTitle());
                        xyyyBean.setListBeanX(homeListBean.getList().get(i));
                        xyyyBean.setList(homeListBean.getList().get(i).getReserverGameslist());
                        items.add(xyyyBean);
                    }
                }

                if ("startingGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getStartingGameslist() != null
                            && homeListBean.getList().get(i).getStartingGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(10);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.JRSFBean jrsfBean = new HomeBean.JRSFBean();
                        jrsfBean.setTitle(homeListBean.getList().get(i).getTitle());
                        jrsfBean.setListBeanX(homeListBean.getList().get(i));
                        jrsfBean.setList(homeListBean.getList().get(i).getStartingGameslist());
                        items.add(jrsfBean);
                    }
                }
                // Video sections become SPBean, which SPBinder binds to the shared VideoView.
                if ("videoList".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getVideoListlist() != null
                            && homeListBean.getList().get(i).getVideoListlist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(11);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeListBean.ListBeanX listBeanX = homeListBean.getList().get(i);
                        HomeBean.SPBean spBean = new HomeBean.SPBean();
                        spBean.setTitle(homeListBean.getList().get(i).getTitle());
                        spBean.setListBeanX(homeListBean.getList().get(i));
                        spBean.setList(homeListBean.getList().get(i).getVideoListlist());
                        items.add(spBean);
                    }
                }

                if ("hotCategory".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getHotCategorylist() != null
                            && homeListBean.getList().get(i).getHotCategorylist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(12);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.RMFLBean rmflBean = new HomeBean.RMFLBean();
                        rmflBean.setTitle(homeListBean.getList().get(i).getTitle());
                        rmflBean.setListBeanX(homeListBean.getList().get(i));
                        rmflBean.setList(homeListBean.getList().get(i).getHotCategorylist());
                        items.add(rmflBean);
                    }
                }

                // Custom category sections keep the section bean, whose target type decides where
                // the header click leads.
                if ("diycategory".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getDiycategorylist() != null
                            && homeListBean.getList().get(i).getDiycategorylist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(13);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        HomeBean.HHBean hhBean = new HomeBean.HHBean();
                        hhBean.setTitle(homeListBean.getList().get(i).getTitle());
                        hhBean.setListBeanX(homeListBean.getList().get(i));
                        hhBean.setList(homeListBean.getList().get(i).getDiycategorylist());
                        items.add(hhBean);
                    }
                }
            }

            final Iterator<Object> it1 = items.iterator();
            while (it1.hasNext()) {
                if (it1.next().equals("1")) {
                    it1.remove();
                }
            }

            // Replaces the adapter's data with the rebuilt sections, so every binder runs again
            // for the new response.
            adapter.setList(items);
        } else {

            // Refresh mode changes only the recommend and you-like sections, appending their games
            // to the adapters bound last; all other sections are left as they were.
            for (int i = 0; i < homeListBean.getList().size(); i++) {
                if ("recommendGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getRecommendGameslist() != null
                            && homeListBean.getList().get(i).getRecommendGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(6);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        // Skipped until a recommend section has been bound at least once.
                        if (theTopAdapter != null) {
                            theTopAdapter.addData(homeListBean.getList().get(i).getRecommendGameslist(), homeListBean.getList().get(i).getTitle());
                        }
                    }
                }

                if ("youLikeGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getYouLikeGameslist() != null
                            && homeListBean.getList().get(i).getYouLikeGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(14);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        if (theYouLikeAdapter != null) {
                            theYouLikeAdapter.addData(homeListBean.getList().get(i).getYouLikeGameslist(), homeListBean.getList().get(i).getTitle());
                        }
                    }
                }
            }

        }

        // A recommend_top card takes priority over activity_top, and the activity banner is hidden
        // while the card is shown.
        if (homeListBean.getPopularGame().getRecommend_top() != null) {
            rl_zbtj.setVisibility(View.VISIBLE);
            banner_main_zbtj.setVisibility(View.GONE);
            game_top_parent.setVisibility(View.VISIBLE);
            ll_biaoqian.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, gameIcon, homeListBean.getPopularGame().getRecommend_top().getImg(), R.mipmap.game_icon);
            gameName.setText(homeListBean.getPopularGame().getRecommend_top().getTitle());
            gameIntro.setText(homeListBean.getPopularGame().getRecommend_top().getInfo());
            down_text.setText(homeListBean.getPopularGame().getRecommend_top().getBtn());
            tv_zbname.setText(homeListBean.getPopularGame().getRecommend_top().getName());
            // game_info routes both the button and the whole card to the game detail page,
            // news_info routes both to the news page, and any other type attaches no listener
            // here.
            switch (homeListBean.getPopularGame().getRecommend_top().getType()) {
                case "game_info":
                    // getValue() supplies the id passed to the detail page.
                    downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(),
                                    homeListBean.getPopularGame().getRecommend_top().getTitle());
                        }
                    });
                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(),
                                    homeListBean.getPopularGame().getRecommend_top().getTitle());
                        }
                    });
                    break;
                // News items pass the card's title and info to the news page, with two false
                // flags.
                case "news_info":
                    downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(),
                                    homeListBean.getPopularGame().getRecommend_top().getTitle(),
                                    homeListBean.getPopularGame().getRecommend_top().getInfo(), false, false);
                        }
                    });
                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(),
                                    homeListBean.getPopularGame().getRecommend_top().getTitle(),
                                    homeListBean.getPopularGame().getRecommend_top().getInfo(), false, false);
                        }
                    });
                    break;
                // Unknown card types get no click listener on either view.
                default:
                    break;
            }

        } else if (homeListBean.getPopularGame().getActivity_top() != null && homeListBean.getPopularGame().getActivity_top().size() > 0) {
            // Activity banner path: the show is logged once per load, and the game card and tag
            // row are hidden.
            Map<String, Object> map1 = new HashMap<>();
            map1.put("age1", String.valueOf(Constants.age));
            map1.put("sex", Constants.sex);
            map1.put("level", Constants.level);
            map1.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ShowHomePageActivityBanner", map1);
            rl_zbtj.setVisibility(View.VISIBLE);
            ll_biaoqian.setVisibility(View.GONE);
            game_top_parent.setVisibility(View.GONE);
            // Exactly one entry uses the plain image view; two or more use the swiping banner.
            if (homeListBean.getPopularGame().getActivity_top().size() == 1) {
                iv_bga_one.setVisibility(View.VISIBLE);
                banner_main_zbtj.setVisibility(View.GONE);

                LogUtils.loge("新用户 UM getImg:00   " + homeListBean.getPopularGame().getActivity_top().get(0).getImg());
                ImageLoaderUtils.displayCorners(mContext, iv_bga_one,
                        homeListBean.getPopularGame().getActivity_top().get(0).getImg(), R.color.white);
                // Logs the tap with the entry's type and value, then routes by type.
                iv_bga_one.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("type", homeListBean.getPopularGame().getActivity_top().get(0).getType());
                        map.put("id", homeListBean.getPopularGame().getActivity_top().get(0).getValue());
                        MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivityBanners", map);
                        // outer_web hands the URL to the system, inner_web needs a login,
                        // game_info opens the detail page with an empty title, and news_info opens
                        // the news page; any other type does nothing.
                        switch (homeListBean.getPopularGame().getActivity_top().get(0).getType()) {
                            case "outer_web":
                                // An ACTION_VIEW intent with the parsed URI lets the system pick
                                // the handling app; startActivity throws ActivityNotFoundException
                                // when no app can handle it.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri contentUrl = Uri.parse(homeListBean.getPopularGame().getActivity_top().get(0).getValue());
                                intent.setData(contentUrl);
                                startActivity(intent);
                                break;
                            // Without a login the login screen opens instead of the web page.
                            case "inner_web":
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext,
                                            homeListBean.getPopularGame().getActivity_top().get(0).getValue());
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                                break;
                            case "game_info":
                                GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(0).getValue(), "");
                                break;
                            case "news_info":
                                NewsDetailActivity.startAction(mContext, "" + homeListBean.getPopularGame().getActivity_top().get(0).getValue(), "", "", false, false);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                // Multi-entry case: only the image URLs are collected and given to the banner.
                iv_bga_one.setVisibility(View.GONE);
                banner_main_zbtj.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (int a = 0; a < homeListBean.getPopularGame().getActivity_top().size(); a++) {
                    LogUtils.loge("新用户 UM getImg: " + homeListBean.getPopularGame().getActivity_top().get(a).getImg());
                    list.add(homeListBean.getPopularGame().getActivity_top().get(a).getImg());
                }
                // With the fragment as adapter, the banner calls fillBannerItem to load each
                // page's image.
                banner_main_zbtj.setAdapter(this);
                // The models are the image URL strings, and null is passed for the per-page tips.
                banner_main_zbtj.setData(list, null);
                // ScaleInTransformer scales pages as they swipe in and out.
                banner_main_zbtj.setPageTransformer(new ScaleInTransformer());
                // The tap handler receives the page position and routes with the entry at that
                // position.
                banner_main_zbtj.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("type", homeListBean.getPopularGame().getActivity_top().get(0).getType());
                        map.put("id", homeListBean.getPopularGame().getActivity_top().get(0).getValue());
                        MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivitys", map);
                        // Uses the same type routing as the single-image case, reading the entry
                        // at the tapped position.
                        switch (homeListBean.getPopularGame().getActivity_top().get(position).getType()) {
                            case "outer_web":
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri contentUrl = Uri.parse(homeListBean.getPopularGame().getActivity_top().get(position).getValue());
                                intent.setData(contentUrl);
                                startActivity(intent);
                                break;
                            case "inner_web":
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext,
                                            homeListBean.getPopularGame().getActivity_top().get(position).getValue());
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                                break;
                            case "game_info":
                                GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue(), "");
                                break;
                            case "news_info":
                                NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue(), "", "", true, false);
                                break;
                            default:
                                break;
                        }
                    }
                });

            }

        } else {
            // With neither a card nor activities, the whole area is hidden.
            rl_zbtj.setVisibility(View.GONE);
        }
        // bottomLayout is created in initRv, which initData runs before the first request.
        bottomLayout.setVisibility(View.VISIBLE);

        // The preference defaults to true when missing; only an explicit false posts integer 16,
        // the same event the failure path posts.
        if (!SPUtils.getSharedBooleanData(mContext, "sp_xingqu_xuanze", true)) {
            EventBus.getDefault().post(16);
        }
        // Returns to the top after the list and header changed size.
        scrollToTop();
    }

    /**
     * 倒计时
     */
    Handler countdownHandler = new Handler() {
    };

    /**
     * Each run first decrements countdownSeconds, then formats and shows it, then posts itself
     * again after 1000 ms, so the display counts down once per second while the value stays
     * positive; at zero it only sets the fjhd background and stops.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Any exception thrown during a tick is swallowed, and the chain then ends because
            // postDelayed is not reached.
            try {
                // A positive value keeps ticking; zero or less ends the chain.
                if (countdownSeconds > 0) {
                    countdownSeconds--;

                    // Splits the remaining seconds into parts: 90061 decremented to 90060 gives
                    // days 1, hours (90060-86400)/3600 = 1, minutes (3660-3600)/60 = 1, and
                    // seconds 0.
                    int days = countdownSeconds / (60 * 60 * 24);
                    int hours = (countdownSeconds - days * 24 * 3600) / 3600;
                    int minutes = (countdownSeconds - days * 24 * 3600 - hours * 3600) / 60;
                    int seconds = countdownSeconds - days * 24 * 3600 - hours * 3600 - minutes * 60;

                    StringBuilder timeBuilder = new StringBuilder();

                    // Under a day the text is hours, minutes and seconds joined by colons; from
                    // one day up it is the day count, 天, then hours and minutes without seconds.
                    if (days == 0) {
                        timeBuilder.append(DeviceUtil.frontCompWithZore(2,hours)).append(":");
                        timeBuilder.append(DeviceUtil.frontCompWithZore(2,minutes)).append(":");
                        timeBuilder.append(DeviceUtil.frontCompWithZore(2,seconds));
                    } else {
                        timeBuilder.append(String.valueOf(days)).append("天").append(" ").append(DeviceUtil.frontCompWithZore(2,hours)).append(":");
                        timeBuilder.append(DeviceUtil.frontCompWithZore(2,minutes));
                    }
                    // The text is replaced on every tick.
                    tv_time.setText(timeBuilder.toString());

                    // 一秒钟后再次运行该Runnable
                    countdownHandler.postDelayed(this, 1000);
                } else {
                    // 倒计时结束
                    iv_djs.setBackground(getResources().getDrawable(R.mipmap.fjhd));

                }
            } catch (Exception e) {
            }
        }
    };


    /**
     * ButterKnife routes taps on the eight listed ids here; each case either needs a login, logs
     * an analytics event, or opens its page, in that order.
     */
    @OnClick({R.id.sign_image, R.id.ll_xinyou, R.id.ll_vip, R.id.zhjy, R.id.ll_ljzx, R.id.ll_zk, R.id.iv_djs, R.id.rl_flk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Needs a login; once logged in it logs the ad click and opens a fixed new-user web
            // page in AdWebViewActivity with its own title.
            case R.id.iv_djs:
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickPop-upAds", map);
                    LogUtils.loge("getIsActivity==3333333");
                    AdWebViewActivity.startAction(mContext,
                            "https://sys.app.example/home/NewPerson2",
                            "新人");
                }


                break;
            // Opens the new game release page without a login check, logging the icon click first.
            case R.id.ll_xinyou://新游戏首发
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_NewGameFirstRelease", map);
                startActivity(NewGameStartActivity.class);
                break;
            // Member benefits need a login; PayWebActivity is opened with the value 4.
            case R.id.ll_vip:
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> map22 = new HashMap<>();
                    map22.put("age1", String.valueOf(Constants.age));
                    map22.put("sex", Constants.sex);
                    map22.put("level", Constants.level);
                    map22.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickIcon_MemberBenefits", map22);

                    PayWebActivity.startAction(mContext, 4);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Opens the today's servers page; no login check.
            case R.id.ll_zk://开服
                Map<String, Object> map1 = new HashMap<>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_OpenServiceToday", map1);
                HomeKFActivity.startAction(getActivity());
                break;
            case R.id.ll_ljzx://领劵中心
                Map<String, Object> maps = new HashMap<>();
                maps.put("age1", String.valueOf(Constants.age));
                maps.put("sex", Constants.sex);
                maps.put("level", Constants.level);
                maps.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_CouponCenter", maps);
                BringStockCenterActivity.startAction(getActivity());
                break;
            case R.id.zhjy://交易中心
                Map<String, Object> mapa = new HashMap<>();
                mapa.put("age1", String.valueOf(Constants.age));
                mapa.put("sex", Constants.sex);
                mapa.put("level", Constants.level);
                mapa.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_AccountTransaction", mapa);
                startActivity(HomeTradeActivity.class);
                break;
            // The floating sign image requires a login and a bound mobile number; without a number
            // a toast is shown and the bind phone screen opens.
            case R.id.sign_image:
                if (!DataUtil.isLogin(mContext)) {
                    startActivity(LoginActivity.class);
                } else {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        showShortToast(getString(R.string.yyqxbdsjh));
                        startActivity(BindPhoneActivity.class);
                    } else {
                        Map<String, Object> map11 = new HashMap<>();
                        map11.put("age1", String.valueOf(Constants.age));
                        map11.put("sex", Constants.sex);
                        map11.put("level", Constants.level);
                        map11.put("username", Constants.username);
                        LogUtils.loge("getIsActivity==4444444");
                        MobclickAgent.onEventObject(mContext, "ClickFloatingWindowAd", map11);
                        // With both present, integer 11 is posted on EventBus for a subscriber to
                        // act on.
                        EventBus.getDefault().post(11);
                    }
                }
                break;
        }
    }

    /**
     * Called by Game9917Adapter with the tapped Model and its position; routes by model.type,
     * which must be non-null because equals is called on it.
     */
    @Override
    public void onClickInfo(Model model, int position) {
        // Reads mDatas at curIndex * 5 + position for the log; position must be a valid index into
        // mDatas or this line throws.
        Log.e("onItemClick", "mDatas.get(position).type===" + mDatas.get(curIndex * 5 + position).type);
        // newGame, couponCore, accountTransaction and todayKaifu each log their icon event and
        // open their page without a login check.
        if (model.type.equals("newGame")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_NewGameFirstRelease", map);
            startActivity(NewGameStartActivity.class);
        } else if (model.type.equals("couponCore")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_CouponCenter", map);
            BringStockCenterActivity.startAction(getActivity());
        } else if (model.type.equals("btSpecial")) {
            // btSpecial logs with the Model's bean title and opens the special topic list for the
            // matching mDatas entry.
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("title", model.getHomeListBean01().getTitle());
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
            Log.e("adasdddsx", "onNoDoubleClick: "
                    + (HomeListBean.ListBeanX) SPUtils.getSharedObjectData(mContext, "sp_key_project"));
            // Passes the home bean of the tapped entry, found through the offset lookup.
            ProjectListsSpeActivity.startAction(mContext, mDatas.get(position + curIndex * 5).getHomeListBean01());
        } else if (mDatas.get(curIndex * 5 + position).type.equals("integral")) {
            // The points mall needs a login.
            if (DataUtil.isLogin(mContext)) {
                startActivity(PointsMallActivity.class);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (model.type.equals("accountTransaction")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_AccountTransaction", map);
            startActivity(HomeTradeActivity.class);
        } else if (model.type.equals("todayKaifu")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_OpenServiceToday", map);
            HomeKFActivity.startAction(getActivity());
        } else if (model.type.equals("h5")) {
            // h5 entries need a login and open the entry's param as the URL, with its name as the
            // page title.
            if (DataUtil.isLogin(mContext)) {
                AdWebViewActivity.startAction(mContext, mDatas.get(position).param, mDatas.get(position).name);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }

    /**
     * Layout inflated by the base fragment for this page.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend;
    }

    /**
     * Setup order matters: initViewPage binds listeners and adapters, initRv builds the list and
     * footer, and only then is the list requested, because ShowView uses what initRv created.
     */
    @Override
    protected void initData() {


        // The scroll listener set here calls homeActivity, which initView assigns.
        initViewPage();
        initRv();
        //请求网络数据
        mPresenter.getHomeGameList();

        // Logs the page appearance once per initData.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "HomeViewAppear", map);

        // Registers pull-to-refresh, which repeats the same full request.
        ToRefresh();
        // Logged-out users see the first-charge icon at once; the delayed resume work may change
        // it later.
        if (!DataUtil.isLogin(mContext)) {
            LogUtils.loge("isLogin===000000");
            signImage.setImageResource(R.mipmap.shouchong_icon);
            signImage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Success path: the top list goes through the filter into mDatas, the icon strip is rebuilt
     * from mDatas, and then ShowView rebuilds everything else.
     */
    @Override
    public void getHomeGameListSuccess(HomeListBean homeListBean) {
        // getTopList() must be non-null, since its size is read for the log.
        LogUtils.loge("homeListBean   "+homeListBean.getTopList().size());
        // Has to run before initViewPagerList, which hands mDatas to the strip adapter.
        initViewDataHome(homeListBean.getTopList());
        initViewPagerList(homeListBean);
        // false selects the full rebuild of the section list.
        ShowView(homeListBean, false);

    }

    /**
     * Requires HomeActivity as the host; any other activity throws ClassCastException on the cast.
     */
    @Override
    public void initView() {
        homeActivity = (HomeActivity) getActivity();
        // The string "1" shows the featured download button; any other value hides it.
        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
            downBtn.setVisibility(View.VISIBLE);
        } else {
            downBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Topic beans collected during each rebuild, in addition to being added to items.
     */
    List<HomeBean.ZTBean> ztBeans = new ArrayList<>();
    /**
     * Set from the member info callback and reset to false by showShouChongView.
     */
    boolean newTaskFinished;

    /**
     * Gives the strip a fresh horizontal layout manager and a fresh adapter on each load, and
     * makes the fragment its click target.
     */
    private void initViewPagerList(HomeListBean homeListBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mPager.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        game9917Adapter = new Game9917Adapter(getActivity());
        mPager.setAdapter(game9917Adapter);
        game9917Adapter.setStartClick(this);
        LogUtils.loge("mDatas=="+mDatas.size());
        game9917Adapter.setData(mDatas);

        // Attaches the indicator to mPager with 0 as its second argument.
        hIndicator.setWithRecyclerView(mPager, 0);

        setOvalLayout();
    }

    /**
     * Failure only posts integer 16 on EventBus; the page keeps whatever it showed before.
     */
    @Override
    public void getHomeGameListFail() {
        Log.e("dasdascd", "getHomeGameListFail: ");
        // Same event ShowView posts when the interest selection flag is false.
        EventBus.getDefault().post(16);
    }

    /**
     * Download manager singleton that initViewPage pauses and onResume restores tasks from.
     */
    private OkDownload okDownload;

    /**
     * Defers all resume work by 2000 ms, then restores download tasks, resumes video, updates
     * badges and reloads notice and member state to pick the floating image and prompts.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A new Handler on each resume; the run clears this handler's messages when it finishes.
        handlers = new Handler();
        handlers.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rebuilds download tasks from every record DownloadManager holds.
                List<DownloadTask> result = OkDownload.restore(DownloadManager.getInstance().getAll());
                if (result != null) {
                    result.size();
                }

                // Logged-out users get the first-charge prompt at most once per day: it fires only
                // when the stored day differs from today.
                if (!DataUtil.isLogin(mContext)) {
                    if (!TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                        type = true;
                        showShouChongView();
                    }
                }
                // Resumes the shared player if a video section has created one.
                if (videoView != null) {
                    videoView.resume();
                }

                if (hotGameAdapter != null) {
                    hotGameAdapter.updateData(0);
                }

                // The new badge shows until the stored newgame day equals today; the null checks
                // guard views that may already be unbound when the delayed run fires.
                if (!TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_newgame_first_open"))) {
                    if (tv_new_hd != null) {
                        tv_new_hd.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tv_new_hd != null) {
                        tv_new_hd.setVisibility(View.GONE);
                    }
                }
                // Reports the browseDesignationUI task with the gm tag on every resume.
                DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "gm");
                // Recomputes type: a reject message sets false; otherwise, while getIsActivity is
                // false, a notice with content sets false and an empty notice sets true. When
                // getIsActivity is true and there is no reject, type keeps its earlier value.
                DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
                    @Override
                    public void getCallBack(NoticeInfo noticeInfo) {
                        if (noticeInfo.getReject().getContent() != null) {
                            type = false;
                        } else if (!DataUtil.getIsActivity(getActivity())) {
                            if (noticeInfo.getNotice().getContent() != null) {
                                type = false;
                            } else {
                                type = true;
                            }
                        }
                        // The flag defaults to true, so until it is stored as false every resume
                        // logs the popup ad show and re-chooses the floating sign image.
                        if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(mContext, "ShowPop-upAds", map);
                            // Locally stored member info; it must be non-null because
                            // getIs_finish_newtask is read from it below.
                            MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
                            LogUtils.loge(" 新用户: 003  " + SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true));
                            LogUtils.loge(" isLogin  getIsActivity  : " + DataUtil.activity_thumb(mContext));
                            LogUtils.loge(" isLogin  getIsActivity00 : " + memberInfo.getIs_finish_newtask());
                            LogUtils.loge("isLogin===1111111" + TextUtils.isEmpty(DataUtil.activity_thumb(mContext)));

                            // A non-empty activity thumb shows the wyhb image; otherwise an
                            // unfinished new-user task shows the first-charge icon, and a finished
                            // one hides the image.
                            if (!TextUtils.isEmpty(DataUtil.activity_thumb(mContext))) {//新用户
                                LogUtils.loge(" 新用户: " + DataUtil.activity_thumb(mContext));
                                signImage.setVisibility(View.VISIBLE);
                                signImage.setImageResource(R.mipmap.wyhb);
                            } else {
                                LogUtils.loge("isLogin===1111111" );
                                if (!memberInfo.getIs_finish_newtask()) {
                                    LogUtils.loge("isLogin===000000");
                                    signImage.setVisibility(View.VISIBLE);
                                    signImage.setImageResource(R.mipmap.shouchong_icon);
                                } else {
                                    LogUtils.loge("isLogin===9090909");
                                    // The image is also cleared to transparent so no earlier icon
                                    // stays in place.
                                    signImage.setVisibility(View.GONE);
                                    signImage.setImageResource(R.color.transparent);
                                }
                            }
                        }

                        // Only logged-in users fetch fresh member info for the welfare countdown
                        // and the first-charge check.
                        if (DataUtil.isLogin(mContext)) {
                            //用户信息
                            DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                                @Override
                                public void getCallBack(MemberInfo memberInfo) {
                                    // Any exception inside the member callback is caught and
                                    // ignored, so a bad response leaves the countdown and prompts
                                    // as they were.
                                    try {
                                        // A value of 1 enables the welfare countdown; any other
                                        // value hides rl_flk.
                                        if (memberInfo.getNovice_fuli_show() == 1) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("age1", String.valueOf(Constants.age));
                                            map.put("sex", Constants.sex);
                                            map.put("level", Constants.level);
                                            map.put("username", Constants.username);
                                            MobclickAgent.onEventObject(getActivity(), "ShowNewPeopleWelfare", map);
                                            // The expire time is taken as seconds: 3600 shows
                                            // hours 0, minutes 59 and seconds 59 on the first
                                            // tick, because the runnable decrements before
                                            // formatting.
                                            countdownSeconds = memberInfo.getNovice_fuli_expire_time();
                                            iv_djs.setVisibility(View.VISIBLE);
                                            iv_djs.setBackground(getResources().getDrawable(R.mipmap.fjhd));
                                            // Removing pending ticks first keeps a single
                                            // countdown chain when resume runs again; run() is
                                            // then called directly for the first tick.
                                            countdownHandler.removeCallbacks(countdownRunnable);
                                            countdownRunnable.run();
                                        } else {
                                            rl_flk.setVisibility(View.GONE);
                                        }
                                        // Stored for the prompt decision below and reset by
                                        // showShouChongView.
                                        newTaskFinished = memberInfo.getIs_finish_newtask();
                                        String newFl = SPUtils.getSharedStringData(mContext, "sp_key_first_newfl_open_day");

                                        // While the welfare offer is on, time remains and its
                                        // popup has not been recorded today, the first-charge
                                        // check is skipped; otherwise, when type is true,
                                        // first-charge is offered if the new-user task is
                                        // unfinished and not yet shown today.
                                        if (memberInfo.getNovice_fuli_show() == 1 && countdownSeconds != 0 && !TimeUtil.getCurrentDay3().equals(newFl)) {

                                        } else if (type) {
                                            if (!newTaskFinished && !TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                                                showShouChongView();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }

                                }
                            });


                        }
                    }
                });
                // Clears every callback and message still queued on this resume's handler.
                handlers.removeCallbacksAndMessages(null);
            }
        }, 2000);
    }

    /**
     * Pauses the shared player with the page so sound and decoding stop while hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Releases the shared player's resources when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    //首充活动
    private void showShouChongView() {
        // Resets the task flag before deciding; integer 8 is posted only while type is true.
        newTaskFinished = false;
        if (type) {
            EventBus.getDefault().post(8);
        }
    }

    /**
     * Moves the single shared VideoView into the item at position and starts it muted and looping;
     * a repeat call for the current position does nothing.
     */
    private void startPlay(int position, String url) {
        // Prevents restarting the same video when a page selection fires again for it.
        if (playPosition == position) {
            return;
        }
        // A different video was playing, so it is released first and playPosition returns to -1.
        if (playPosition != -1) {
            releaseVideoView();
        }
        // The URL is set before the item lookup, so if the item is not laid out yet the player
        // holds the URL but does not start, and playPosition stays -1.
        videoView.setUrl(url);
        // Returns null until the row has laid out that position, which is why SPBinder posts the
        // first call.
        View itemView = videoLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        // Expects ToVideosAdapter to store its TypeHolder as each item view's tag.
        ToVideosAdapter.TypeHolder viewHolder = (ToVideosAdapter.TypeHolder) itemView.getTag();
        videoController.addControlComponent(viewHolder.mTikTokView, true);
        // Detaches the player from its previous container, since a view can have only one parent,
        // then adds it as the bottom child of the new item.
        VideoUtils.removeViewFormParent(videoView);
        viewHolder.mPlayerContainer.addView(videoView, 0);
        // Registers the player with VideoViewManager under the list tag.
        VideoViewManager.instance().add(videoView, "list");
        // Looping and mute are applied to the player right around start.
        videoView.setLooping(true);
        videoView.start();
        videoView.setMute(true);
        // Set last, so an early return above never marks a position as playing.
        playPosition = position;
    }

    /**
     * Releases the player and marks that no position is playing.
     */
    private void releaseVideoView() {
        videoView.release();
        playPosition = -1;
    }

    @Override
    public void onAllTaskEnd() {
    }

    /**
     * Called by the activity banner for each page; model is the image URL passed to setData,
     * loaded with banner_photo as the placeholder.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);

    }

    /**
     * Builds the section list once: it registers one binder per section bean class, adds the
     * header and footer, and sizes the top banner image.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter looks binders up by the item's class, so every bean type ShowView adds to
        // items needs a binder registered here.
        adapter.addItemBinder(HomeBean.JPHYBean.class, new JPHYBinder())

                .addItemBinder(HomeBean.BannerBean.class, new BannerBinder())
                .addItemBinder(HomeBean.KNXHBean.class, new KNXHBinder())
                .addItemBinder(HomeBean.RMTJBean.class, new RMTJBinder())
                .addItemBinder(HomeBean.ZTBean.class, new ZTBinder())
                .addItemBinder(HomeBean.XYYYBean.class, new XYYYBinder())
                .addItemBinder(HomeBean.JRSFBean.class, new JRSFBinder())
                .addItemBinder(HomeBean.SPBean.class, new SPBinder())
                .addItemBinder(HomeBean.RMFLBean.class, new RMFLBinder())
                .addItemBinder(HomeBean.HHBean.class, new HHBinder());
        // Inflated with a null parent, so the root attributes of these layouts get no parent
        // layout params.
        View headerView = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        View footerView = getLayoutInflater().inflate(R.layout.activity_bottom, null, false);
        // Kept in a field so ShowView can make the footer visible after each load.
        bottomLayout = (LinearLayout) footerView.findViewById(R.id.ll_bottom);
        bottomLayout.setVisibility(View.VISIBLE);
        TextView textView = (TextView) footerView.findViewById(R.id.tv_bottom);
        textView.setText("更多游戏请到游戏大厅中查看");
        // The header sits above the first section and the footer below the last.
        adapter.setHeaderView(headerView);
        adapter.setFooterView(footerView);

        // Squares the top banner to the window width; for a width of 1080 the image becomes 1080
        // by 1080.
        ViewGroup.LayoutParams layoutParams = iv_game_img.getLayoutParams();
        // 获取设备尺寸
        Rect windowRect = new Rect();
        // getRectSize fills the rect from 0, so right equals the width in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getRectSize(windowRect);
        screenWidth = windowRect.right;

        // 计算新的高度和宽度
        int newWidth = screenWidth;
        int newHeight = screenWidth;
        // 获取 ImageView 的布局参数并更新宽度和高度
        layoutParams.height = newHeight;
        layoutParams.width = newWidth;
        // 设置新的布局参数
        iv_game_img.setLayoutParams(layoutParams);
        // Replaces the vertical manager set at the top of this method with a default
        // LinearLayoutManager, which is also vertical.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);

    }

    /**
     * Recommend section: a grid through a new TheTopAdapter showing at most six games; the field
     * keeps this adapter for the refresh branch of ShowView.
     */
    private class JPHYBinder extends QuickItemBinder<HomeBean.JPHYBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.JPHYBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());
            GridView gridView = (GridView) helper.getView(R.id.gridview);
            theTopAdapter = new TheTopAdapter(getActivity());
            gridView.setAdapter(theTopAdapter);
            // Caps the grid at six; a list of nine shows games 0 to 5, using a subList view of the
            // bean's list.
            if (data.getList().size() > 6) {
                theTopAdapter.addData(data.getList().subList(0, 6), data.getTitle());
            } else {
                theTopAdapter.addData(data.getList(), data.getTitle());
            }
            // Every binder ends by jumping to the top, as does ShowView.
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jphy_nh;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.JPHYBean data, int position) {

        }
    }

    /**
     * Special banner section: up to two images, each opening a topic list or a web page; both
     * require a login.
     */
    private class BannerBinder extends QuickItemBinder<HomeBean.BannerBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.BannerBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());
            // The container shows only when the list has entries.
            if (data.getSpecialBannerlist() != null && data.getSpecialBannerlist().size() > 0) {
                LogUtils.loge("");
                View ll_yiyuan = helper.getView(R.id.ll_yiyuan);
                ll_yiyuan.setVisibility(View.VISIBLE);
                ImageView banner01 = helper.getView(R.id.banner01_img);
                ImageLoaderUtils.displayCorners(getActivity(), banner01, data.getSpecialBannerlist().get(0).getBanner_img(), R.mipmap.banner_photo);
                ImageView banner02 = helper.getView(R.id.banner02_img);
                // The second banner image shows only when the list has a second entry.
                if (data.getSpecialBannerlist().size() > 1) {
                    banner02.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(getActivity(), banner02, data.getSpecialBannerlist().get(1).getBanner_img(), R.mipmap.banner_photo);
                } else {
                    banner02.setVisibility(View.GONE);
                }
            } else {
                View ll_yiyuan = helper.getView(R.id.ll_yiyuan);
                ll_yiyuan.setVisibility(View.GONE);
            }

            // Reads entry 1; the second image is visible only when that entry exists.
            helper.getView(R.id.banner02_img).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // btSpecial opens the topic list with the entry's special list; any other
                        // type opens its param in AdWebViewActivity.
                        if (data.getSpecialBannerlist().get(1).getType().equals("btSpecial")) {
                            ProjectListsActivity.startAction(mContext, data.getSpecialBannerlist().get(1).getSpecialList());
                        } else {
                            AdWebViewActivity.startAction(mContext, data.getSpecialBannerlist().get(1).getParam());
                        }

                    }
                }
            });

            // The first image routes entry 0 the same way.
            helper.getView(R.id.banner01_img).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        if (data.getSpecialBannerlist().get(0).getType().equals("btSpecial")) {
                            ProjectListsActivity.startAction(mContext, data.getSpecialBannerlist().get(0).getSpecialList());
                        } else {
                            AdWebViewActivity.startAction(mContext, data.getSpecialBannerlist().get(0).getParam());
                        }
                    }
                }
            });

            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zt7;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.BannerBean data, int position) {
        }
    }


    /**
     * You-like section: a horizontal row whose item width is a third of the window width minus
     * dip2px(50).
     */
    private class KNXHBinder extends QuickItemBinder<HomeBean.KNXHBean> {

        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.KNXHBean data) {
            // Overwrites the shared screenWidth field on every bind.
            Rect windowRect = new Rect();
            getActivity().getWindowManager().getDefaultDisplay().getRectSize(windowRect);
            screenWidth = windowRect.right;
            // With a 1080 window and dip2px(50)=100 the width is 980, and 980 / 3 is integer
            // division giving 326 before Math.round.
            screenWidth = screenWidth - DisplayUtil.dip2px(50);
            helper.setText(R.id.tv_rm_name, data.getTitle());
            secondRecyclerView = (RecyclerView) helper.getView(R.id.rv_off);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            secondRecyclerView.setLayoutManager(layoutManager);
            // A new adapter per bind, sized by that item width.
            YouLikeAdapter mAdapter = new YouLikeAdapter(getActivity(), Math.round(screenWidth / 3));
            secondRecyclerView.setAdapter(mAdapter);
            // At most the first three games are shown.
            mAdapter.addData(data.getList().subList(0, Math.min(3, data.getList().size())), data.getTitle());
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_you_like;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.KNXHBean data, int position) {

        }
    }

    /**
     * Hot section: a ViewPager of games with a circle indicator.
     */
    private class RMTJBinder extends QuickItemBinder<HomeBean.RMTJBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.RMTJBean data) {
            // Two specific server titles are shown under replacement titles; any other title is
            // shown as sent.
            if ("小编推荐".equals(data.getTitle())) {
                helper.setText(R.id.tv_rm_name, "酷游天地");
            } else if ("人气推荐".equals(data.getTitle())) {
                helper.setText(R.id.tv_rm_name, "人气热游");
            } else {
                helper.setText(R.id.tv_rm_name, data.getTitle());
            }
            //人气推荐
            ViewPager viewPager = (ViewPager) helper.getView(R.id.viewpager1);
            // The indicator follows the pager, and the observer below updates it whenever the
            // adapter's data changes.
            CircleIndicator indicator = (CircleIndicator) helper.getView(R.id.indicator);
            hotSaleAdapter = new HotSaleAdapter(getActivity());
            // Keeps two pages on each side of the current one alive, so near swipes do not rebuild
            // pages.
            viewPager.setOffscreenPageLimit(2);// 缓存两个页面
            viewPager.setAdapter(hotSaleAdapter);
            hotSaleAdapter.addData(data.getList(), data.getTitle());
            indicator.setViewPager(viewPager);
            // Registered after addData, so the indicator is also told of later changes.
            hotSaleAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jphy;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.RMTJBean data, int position) {
        }
    }

    /**
     * Topic section: the top image and the header both open the topic list, and only the header
     * logs an analytics event.
     */
    private class ZTBinder extends QuickItemBinder<HomeBean.ZTBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.ZTBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());

            // The banner container inside this layout is always hidden here.
            View ll_yiyuan = helper.getView(R.id.ll_yiyuan);
            ll_yiyuan.setVisibility(View.GONE);
            ImageView banner_img = helper.getView(R.id.banner_img);
            ImageLoaderUtils.displayCorners(getActivity(), banner_img, data.getListBeanX().getTop_image(), R.mipmap.banner_photo);


            // Passes the whole section bean so the topic page has the full list.
            helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("title", data.getTitle());
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                    ProjectListsActivity.startAction(mContext, data.getListBeanX());
                }
            });

            helper.getView(R.id.banner_img).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ProjectListsActivity.startAction(mContext, data.getListBeanX());
                }
            });
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zt3;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.ZTBean data, int position) {
        }
    }


    /**
     * Video section: builds a new shared player and controller on each bind, a snapping horizontal
     * row, and autoplay of the first and then the selected page.
     */
    private class SPBinder extends QuickItemBinder<HomeBean.SPBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.SPBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());
            RecyclerView rl_video = (RecyclerView) helper.getView(R.id.rl_video);
            // Releases the previous player, since only one is kept and its fields are reused.
            if (videoView != null) {
                videoView.release();
            }
            videoView = new VideoView(getActivity());
            // When the player goes idle it leaves its container, keeps its position in
            // lastPlayPosition and resets playPosition, so startPlay will not skip that position
            // next time.
            videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    //监听VideoView播放状态
                    if (playState == VideoView.STATE_IDLE) {
                        VideoUtils.removeViewFormParent(videoView);
                        lastPlayPosition = playPosition;
                        playPosition = -1;
                    }
                }
            });
            // Gestures are off so horizontal swipes reach the list, and an error view handles
            // playback errors.
            videoController = new StandardVideoController(getActivity());
            videoController.setGestureEnabled(false);
            ErrorView errorView = new ErrorView(getActivity());
            videoController.addControlComponent(errorView);
            videoView.setVideoController(videoController);
            toVideosAdapter = new ToVideosAdapter(getActivity());
            // 0 and the title are passed through with the list.
            toVideosAdapter.addData(data.getList(), 0, data.getTitle());
            // The first page gets a dip2px(14) left inset; other pages get none.
            rl_video.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
            videoLayoutManager = new LinearLayoutManager(getActivity());
            videoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rl_video.setLayoutManager(videoLayoutManager);
            // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
            // already has a fling listener, so clearing it first allows a rebind of the same row.
            rl_video.setOnFlingListener(null);

            // 创建SnapHelper
            SnapHelper snapHelper = new PagerSnapHelper();
            // 关键代码：把RecyclerView 和 SnapHelper 关联起来
            snapHelper.attachToRecyclerView(rl_video);
            // PagerSnapHelper settles on one item per swipe, which the page helper below turns
            // into page selections.
            rl_video.setAdapter(toVideosAdapter);
            // Posted so that the row has laid out item 0 before startPlay looks it up; the list is
            // non-empty because ShowView only adds video sections with entries.
            rl_video.post(new Runnable() {
                @Override
                public void run() {
                    //需要手动播放第一条
                    startPlay(0, data.getList().get(0).getVideo_url());

                }
            });

            // Releases the player when the item holding it scrolls out, unless it is in
            // fullscreen.
            rl_video.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // The player is the first child of layout_top while attached, so comparing
                    // that child to videoView finds the playing item.
                    FrameLayout frameLayout = view.findViewById(R.id.layout_top);
                    if (frameLayout != null) {
                        View v = frameLayout.getChildAt(0);
                        if (v != null) {
                            if (v == videoView && !videoView.isFullScreen()) {//退出在播放
                                releaseVideoView();
                            }
                        }
                    }
                }
            });
            // On each settled page the inset is adjusted and that page's video is started.
            rl_video.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        rl_video.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    } else {
                        rl_video.setPadding(0, 0, 0, 0);
                    }
                    // startPlay ignores a repeat of the current position.
                    startPlay(position, data.getList().get(position).getVideo_url());

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }
            }));

            scrollToTop();

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_videos;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.SPBean data, int position) {

        }
    }

    /**
     * Opening-today section: a horizontal ToDayAdapter row; the header logs and opens the new game
     * release page.
     */
    private class JRSFBinder extends QuickItemBinder<HomeBean.JRSFBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.JRSFBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());
            secondRecyclerView = (RecyclerView) helper.getView(R.id.rv_off);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            secondRecyclerView.setLayoutManager(layoutManager);
            // A new adapter per bind, kept in the field.
            toDayAdapter = new ToDayAdapter(getActivity());
            secondRecyclerView.setAdapter(toDayAdapter);
            toDayAdapter.addData(data.getList(), data.getTitle());

            helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("title", data.getTitle());
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                    startActivity(NewGameStartActivity.class);
                }
            });
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jrsfs;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.JRSFBean data, int position) {

        }
    }

    /**
     * Reservation section: a paging horizontal row whose first page has a left inset; the header
     * opens the preview list.
     */
    private class XYYYBinder extends QuickItemBinder<HomeBean.XYYYBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.XYYYBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());
            secondRecyclerView = (RecyclerView) helper.getView(R.id.rv_off);
            // MyViewPagerLayoutManager supplies the page selection callbacks used below.
            MyViewPagerLayoutManager layoutManager = new MyViewPagerLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL);
            secondRecyclerView.setLayoutManager(layoutManager);
            theyyAdapter = new TheyyAdapter(getActivity());
            theyyAdapter.addData(data.getList(), data.getTitle());
            // Set before the adapter, matching the inset for page 0.
            secondRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
            secondRecyclerView.setAdapter(theyyAdapter);
            // The inset is toggled through the shared secondRecyclerView field when a page is
            // selected.
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {

                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    if (position == 0) {
                        secondRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    } else {
                        secondRecyclerView.setPadding(0, 0, 0, 0);
                    }
                }
            });
            // Logs the topic click with the section title, then opens ForeshowsActivity.
            helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("title", data.getTitle());
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                    ForeshowsActivity.startAction(mContext);
                }
            });
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jphygd;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.XYYYBean data, int position) {

        }
    }

    /**
     * Hot category section: a grid in which a tap selects a category for the app through a static
     * id and an event.
     */
    private class RMFLBinder extends QuickItemBinder<HomeBean.RMFLBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.RMFLBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());
            GridView gridView = (GridView) helper.getView(R.id.gridview1);
            // A new adapter per bind; the click handler reads the field, which holds the adapter
            // of the last bound grid.
            gridFlViewAdapter = new GridFlViewAdapter(getActivity());
            gridView.setAdapter(gridFlViewAdapter);
            gridFlViewAdapter.addData(data.getList());
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid item at position is cast to the category bean.
                    HomeListBean.ListBeanX.HotCategorylistBean hotCategorylistBean = (HomeListBean.ListBeanX.HotCategorylistBean) gridFlViewAdapter.getItem(position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("title", hotCategorylistBean.getGame_classify_name());
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickThePopularCategories", map);
                    // The id is written to Constants.ClassId before integer 14 is posted, so any
                    // subscriber that reads ClassId on that event sees the new value.
                    Constants.ClassId = hotCategorylistBean.getGame_classify_id();
                    EventBus.getDefault().post(14);
                }
            });
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fl;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.RMFLBean data, int position) {

        }
    }

    /**
     * Custom category section: a grid of at most six entries, with a header that either selects a
     * category or opens the section page.
     */
    private class HHBinder extends QuickItemBinder<HomeBean.HHBean> {
        @Override
        public void convert(@NotNull BaseViewHolder helper, HomeBean.HHBean data) {
            helper.setText(R.id.tv_rm_name, data.getTitle());
            GridView gridView = (GridView) helper.getView(R.id.gridview2);
            gridHhViewAdapter = new GridHhViewAdapter(getActivity());
            gridView.setAdapter(gridHhViewAdapter);
            List<HomeListBean.ListBeanX.DiycategorylistBean> list = data.getList();
            List<HomeListBean.ListBeanX.DiycategorylistBean> newList = new ArrayList<>();
            // More than six entries are cut to the first six; a null or shorter list goes to
            // addData as it is.
            if (list != null && list.size() > 6) {

                newList = list.subList(0,6);
            }else {
                newList = list;
            }
            gridHhViewAdapter.addData(newList);
            helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("title", data.getTitle());
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                    // Target type "2" selects a game category through Constants.ClassId and event
                    // 14; any other value opens BoutActivity with the section bean.
                    if (data.getListBeanX().getTarget_type().equals("2")) {
                        Constants.ClassId = data.getListBeanX().getTarget_game_cate();
                        EventBus.getDefault().post(14);
                    } else {
                        BoutActivity.startAction(mContext, data.getListBeanX());
                    }
                }
            });
            scrollToTop();
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hh;
        }

        @Override
        public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, HomeBean.HHBean data, int position) {

        }
    }

    /**
     * Section beans for the list, cleared and refilled in ShowView, then handed to the adapter
     * through setList.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Overwritten from items whenever ContentItemBinder creates a view holder.
     */
    HomeListBean.ListBeanX currentListBean = new HomeListBean.ListBeanX();

    /**
     * Renders a raw ListBeanX by its stored item type number, choosing the layout in
     * onCreateViewHolder and the section logic in convert.
     */
    private class ContentItemBinder extends BaseItemBinder<HomeListBean.ListBeanX, BaseViewHolder> {
        @NotNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
            View view;
            int i = viewGroup.getChildCount()-1;
            currentListBean = null;
            currentListBean = (HomeListBean.ListBeanX) items.get(i);

            switch (currentListBean.getItemType()) {
                case 1:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zt3, viewGroup, false);
                    break;
                case 2:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zt3, viewGroup, false);
                    break;
                case 3:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zt3, viewGroup, false);
                    break;
                case 4:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zt3, viewGroup, false);
                    break;
                case 5:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zt3, viewGroup, false);
                    break;
                case 6:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jphy_nh, viewGroup, false);
                    break;
                case 7:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jphy, viewGroup, false);
                    break;
                case 8:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jphygd, viewGroup, false);
                    break;
                case 9:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jrsfs, viewGroup, false);
                    break;
                case 10:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_videos, viewGroup, false);
                    break;
                case 11:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fl, viewGroup, false);
                    break;
                case 12:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hh, viewGroup, false);
                    break;
                case 13:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_you_like, viewGroup, false);
                    break;
                default:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zt3, viewGroup, false);
                    break;
            }

            return new BaseViewHolder(view);
        }

        /**
         * Each case repeats the logic of the matching class binder but reads the list from the
         * ListBeanX getter for that section.
         */
        @Override
        @SuppressLint("NewApi")
        public void convert(@NotNull BaseViewHolder helper, HomeListBean.ListBeanX data) {
            // One horizontal-capable manager is created per call and used by the cases that need a
            // plain LinearLayoutManager.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // Cases 6 to 13 match section kinds, and any other number falls to the topic layout in
            // the default case.
            switch (data.getItemType()) {
                case 6:
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridView = (GridView) helper.getView(R.id.gridview);
                    theTopAdapter = new TheTopAdapter(getActivity());
                    gridView.setAdapter(theTopAdapter);

                    if (data.getRecommendGameslist().size() > 6) {
                        theTopAdapter.addData(data.getRecommendGameslist().subList(0, 6), data.getTitle());
                    } else {
                        theTopAdapter.addData(data.getRecommendGameslist(), data.getTitle());
                    }
                    scrollToTop();
                    break;
                case 7:
                    //人气推荐
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    ViewPager viewPager = (ViewPager) helper.getView(R.id.viewpager1);
                    CircleIndicator indicator = (CircleIndicator) helper.getView(R.id.indicator);
                    hotSaleAdapter = new HotSaleAdapter(getActivity());

                    viewPager.setOffscreenPageLimit(2);// 缓存两个页面
                    viewPager.setAdapter(hotSaleAdapter);
                    hotSaleAdapter.addData(data.getHotGameslist(), data.getTitle());
                    indicator.setViewPager(viewPager);
                    hotSaleAdapter.registerDataSetObserver(indicator.getDataSetObserver());
                    scrollToTop();
                    break;
                case 8:
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    secondRecyclerView = (RecyclerView) helper.getView(R.id.rv_off);
                    MyViewPagerLayoutManager vlayoutManager = new MyViewPagerLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL);
                    secondRecyclerView.setLayoutManager(vlayoutManager);
                    theyyAdapter = new TheyyAdapter(getActivity());
                    theyyAdapter.addData(data.getReserverGameslist(), data.getTitle());
                    secondRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    secondRecyclerView.setAdapter(theyyAdapter);
                    vlayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                        @Override
                        public void onInitComplete() {
                        }

                        @Override
                        public void onPageRelease(boolean isNext, int position) {

                        }

                        @Override
                        public void onPageSelected(int position, boolean isBottom) {
                            if (position == 0) {
                                secondRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                            } else {
                                secondRecyclerView.setPadding(0, 0, 0, 0);
                            }
                        }
                    });
                    helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("title", data.getTitle());
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            ForeshowsActivity.startAction(mContext);
                        }
                    });
                    scrollToTop();
                    break;

                case 9:
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    secondRecyclerView = (RecyclerView) helper.getView(R.id.rv_off);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    secondRecyclerView.setLayoutManager(layoutManager);
                    toDayAdapter = new ToDayAdapter(getActivity());
                    secondRecyclerView.setAdapter(toDayAdapter);
                    toDayAdapter.addData(data.getStartingGameslist(), data.getTitle());

                    helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("title", data.getTitle());
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            startActivity(NewGameStartActivity.class);
                        }
                    });
                    scrollToTop();
                    break;
                // Same video setup as SPBinder, reading getVideoListlist.
                case 10:
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    RecyclerView rl_video = (RecyclerView) helper.getView(R.id.rl_video);
                    if (videoView != null) {
                        videoView.release();
                    }
                    videoView = new VideoView(getActivity());
                    videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                        @Override
                        public void onPlayStateChanged(int playState) {
                            //监听VideoView播放状态
                            if (playState == VideoView.STATE_IDLE) {
                                VideoUtils.removeViewFormParent(videoView);
                                lastPlayPosition = playPosition;
                                playPosition = -1;
                            }
                        }
                    });
                    videoController = new StandardVideoController(getActivity());
                    videoController.setGestureEnabled(false);
                    ErrorView errorView = new ErrorView(getActivity());
                    videoController.addControlComponent(errorView);
                    videoView.setVideoController(videoController);
                    toVideosAdapter = new ToVideosAdapter(getActivity());
                    toVideosAdapter.addData(data.getVideoListlist(), 0, data.getTitle());
                    rl_video.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    videoLayoutManager = new LinearLayoutManager(getActivity());
                    videoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rl_video.setLayoutManager(videoLayoutManager);
                    rl_video.setOnFlingListener(null);

                    // 创建SnapHelper
                    SnapHelper snapHelper = new PagerSnapHelper();
                    // 关键代码：把RecyclerView 和 SnapHelper 关联起来
                    snapHelper.attachToRecyclerView(rl_video);
                    rl_video.setAdapter(toVideosAdapter);
                    rl_video.post(new Runnable() {
                        @Override
                        public void run() {
                            //需要手动播放第一条
                            startPlay(0, data.getVideoListlist().get(0).getVideo_url());


                        }
                    });

                    rl_video.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                        @Override
                        public void onChildViewAttachedToWindow(@NonNull View view) {

                        }

                        @Override
                        public void onChildViewDetachedFromWindow(@NonNull View view) {
                            FrameLayout frameLayout = view.findViewById(R.id.layout_top);
                            if (frameLayout != null) {
                                View v = frameLayout.getChildAt(0);
                                if (v != null) {
                                    if (v == videoView && !videoView.isFullScreen()) {//退出在播放
                                        releaseVideoView();
                                    }
                                }
                            }
                        }
                    });
                    rl_video.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            if (position == 0) {
                                rl_video.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                            } else {
                                rl_video.setPadding(0, 0, 0, 0);
                            }
                            startPlay(position, data.getVideoListlist().get(position).getVideo_url());

                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        }
                    }));
                    scrollToTop();
                    break;
                case 11:
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridView1 = (GridView) helper.getView(R.id.gridview1);
                    gridFlViewAdapter = new GridFlViewAdapter(getActivity());
                    gridView1.setAdapter(gridFlViewAdapter);
                    gridFlViewAdapter.addData(data.getHotCategorylist());
                    gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            HomeListBean.ListBeanX.HotCategorylistBean hotCategorylistBean = (HomeListBean.ListBeanX.HotCategorylistBean) gridFlViewAdapter.getItem(position);
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("title", hotCategorylistBean.getGame_classify_name());
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(getActivity(), "ClickThePopularCategories", map);
                            Constants.ClassId = hotCategorylistBean.getGame_classify_id();
                            EventBus.getDefault().post(14);
                        }
                    });
                    scrollToTop();
                    break;
                case 12:
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridView2 = (GridView) helper.getView(R.id.gridview2);
                    gridHhViewAdapter = new GridHhViewAdapter(getActivity());
                    gridView2.setAdapter(gridHhViewAdapter);
                    List<HomeListBean.ListBeanX.DiycategorylistBean> list = data.getDiycategorylist();
                    List<HomeListBean.ListBeanX.DiycategorylistBean> newList = new ArrayList<>();
                    if (list != null && list.size() > 6) {

                        newList = list.subList(0,6);
                    }else {
                        newList = list;
                    }
                    gridHhViewAdapter.addData(newList);
                    helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("title", data.getTitle());
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            if (data.getTarget_type().equals("2")) {
                                Constants.ClassId = data.getTarget_game_cate();
                                EventBus.getDefault().post(14);
                            } else {
                                BoutActivity.startAction(mContext, data);
                            }
                        }
                    });
                    scrollToTop();
                    break;
                // Same width rule as KNXHBinder: window width minus dip2px(50), divided by three.
                case 13:
                    Rect windowRect = new Rect();
                    getActivity().getWindowManager().getDefaultDisplay().getRectSize(windowRect);
                    screenWidth = windowRect.right;
                    screenWidth = screenWidth - DisplayUtil.dip2px(50);
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    secondRecyclerView = (RecyclerView) helper.getView(R.id.rv_off);

                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    secondRecyclerView.setLayoutManager(layoutManager);
                    YouLikeAdapter mAdapter = new YouLikeAdapter(getActivity(), Math.round(screenWidth / 3));
                    secondRecyclerView.setAdapter(mAdapter);
                    // Takes exactly the first three games, so the list must hold at least three or
                    // subList throws.
                    mAdapter.addData(data.getYouLikeGameslist().subList(0, 3), data.getTitle());

                    scrollToTop();
                    break;
                // Topic layout: the header logs and opens the topic list; the image opens it
                // without logging.
                default:
                    helper.setText(R.id.tv_rm_name, data.getTitle());
                    ImageView banner_img = helper.getView(R.id.banner_img);
                    ImageLoaderUtils.displayCorners(getActivity(), banner_img, data.getTop_image(), R.mipmap.banner_photo);
                    helper.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {

                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("title", data.getTitle());
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            ProjectListsActivity.startAction(mContext, data);
                        }
                    });
                    banner_img.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            ProjectListsActivity.startAction(mContext, data);
                        }
                    });
                    scrollToTop();
                    break;
            }
        }

    }

}
