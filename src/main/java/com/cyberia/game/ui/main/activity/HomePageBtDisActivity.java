/*
 * Home screen for one game category, chosen by gameClassifyType (2 unless setGameClassifyType
 * changes it). It shows an image banner, a rotating news and activity line, a horizontal recommend
 * row, and two tabbed game lists: hot (list type 1) and new (list type 3), inside one
 * pull-to-refresh scroll view. initView builds the adapters and starts the requests. Results come
 * back through the MenuOneContract.View callbacks, and some of them start the next request: banner
 * success asks for top news, and top news success asks for the recommend row. Each tab has its own
 * Pagination; pull-up advances the visible tab's page, and pendingPagination lets a failed request
 * undo that step.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecommendGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageBtDisActivity extends BaseActivity<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, MenuOneContract.View {
    /**
     * Category sent with every presenter request. It also decides which static banner list is
     * filled, whether recommend items show labels and the recommend row height, and the value
     * passed to HomeRankActivity and GameCenterActivity.
     */
    private int gameClassifyType = 2;
    @BindView(R.id.act_parent)
    LinearLayout actParent;
    @BindView(R.id.act_title_text)
    TextView actTitleText;
    @BindView(R.id.act_type_text)
    TextView actTypeText;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;
    @BindView(R.id.center_parent)
    LinearLayout centerParent;
    @BindView(R.id.down_img)
    ImageView downImg;
    @BindView(R.id.game_new_icon)
    ImageView gameNewIcon;
    @BindView(R.id.game_rank_icon)
    ImageView gameRankIcon;
    @BindView(R.id.game_type_img)
    LinearLayout gameTypeImg;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;
    @BindView(R.id.hotListView)
    ListView hotListView;
    @BindView(R.id.hot_recommend_btn)
    LinearLayout hotRecommendBtn;
    @BindView(R.id.hot_recommend_text)
    TextView hotRecommendText;
    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.more_new_game_text)
    TextView more_new_game_text;
    @BindView(R.id.newListView)
    ListView newListView;
    @BindView(R.id.new_recommend_btn)
    LinearLayout newRecommendBtn;
    @BindView(R.id.new_recommend_text)
    TextView newRecommendText;
    @BindView(R.id.new_recommend_unread_text)
    TextView newRecommendUnreadText;
    @BindView(R.id.new_recommend_view)
    View newRecommendView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.recommendListView)
    HorizontalView recommendListView;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.top_news_text)
    TextView topNewsText;
    private static Handler handlers = new Handler();

    /**
     * News items for the carousel, replaced on each top-news success; newsHandler reads it on the
     * main thread and the carousel timer reads it on its own thread.
     */
    List<TopNewInfo.TopNewsListBean> topNewsList;
    /**
     * Index of the next news item to display; newsHandler advances it and wraps it to 0 after the
     * last item.
     */
    int newsIndex = 0;
    /**
     * Id of the news item the carousel timer last picked, opened when the activity strip is
     * tapped; stays empty until the first tick.
     */
    String currentNewsId = "";
    /**
     * Reused scratch rectangle for the scroll listener's visibility test, so no Rect is allocated
     * on every scroll event.
     */
    Rect visibleRect = new Rect();
    /**
     * Banner entries in the same order as the images given to the banner, so a click position
     * indexes this list directly.
     */
    List<BannerInfo.BannerListBean> bannerList;
    /**
     * Visible tab: 1 means the hot list, 2 means the new list. It picks which list pull-up pages
     * and which adapter onResume refreshes.
     */
    private int currentShowView = 1;
    /**
     * The pagination advanced by the last pull-up whose result has not arrived yet; a failed
     * request steps its page back.
     */
    private Pagination pendingPagination;
    /**
     * Repeating timer that drives the news carousel; kept so it can be cancelled on a new news
     * result and in onDestroy.
     */
    Timer carouselTimer;

    /**
     * Game banner ads for category 1, shared by every instance and cleared and refilled on each
     * successful game-banner result of that category.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();

    /**
     * Game banner ads for category 2, filled the same way as the category 1 list.
     */
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollView() {
        // BOTH enables pull-down and pull-up, which the listener maps to reloading the recommend
        // row and to paging the visible tab.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down only reloads the recommend row; the refresh spinner is stopped in
                // the recommend-list callbacks, or in the game-list callbacks.
                mPresenter.getRecommendGameList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up loads the next page only of the tab now shown: 1 is the hot list (type
                // 1), otherwise the new list (type 3). The page counter is bumped before the call
                // and is rolled back on failure.
                if (currentShowView == 1) {
                    hotPagination.page++;
                    pendingPagination = hotPagination;
                    mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPagination);
                } else {
                    newPagination.page++;
                    pendingPagination = newPagination;
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPagination);
                }
            }
        });
        // Any exception while installing the scroll listener is swallowed, so the screen still
        // works without the floating search icon.
        try {
            // View.setOnScrollChangeListener exists only from API 23, so the listener is installed
            // only when the SDK check passes.
            if (DeviceUtil.isLollipop() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // getLocalVisibleRect overwrites the rectangle filled here and returns
                        // true while any part of the search field is on screen. So the separate
                        // search icon is shown only after the field scrolls out of view.
                        pullToRefreshScrollView.getHitRect(visibleRect);
                        if (homeSearchEdit.getLocalVisibleRect(visibleRect)) {
                            searchImg.setVisibility(View.GONE);
                        } else {
                            searchImg.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    private void initViewPage() {
        recommendGameAdapter = new HomeRecommendGameAdapter(mContext);
        // Labels are shown on recommend items only for category 1.
        recommendGameAdapter.setShowLableView(gameClassifyType == 1);
        if (gameClassifyType != 1) {
            // Any category other than 1 gets a fixed 85 dp tall recommend row, converted to pixels
            // for the layout params.
            recommendListView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(85)));
        }
        newGameAdapter = new GameAdapter(mContext, true);
        // Both list adapters get updateData(0) before their first data, the same call onResume
        // repeats on the visible one.
        newGameAdapter.updateData(0);
        newGameAdapter.setNewRecommend(true);
        newListView.setAdapter(newGameAdapter);


        hotGameAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        hotGameAdapter.updateData(0);
        // Hot list rows report taps through this callback rather than through an item click
        // listener; a null item is ignored.
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean gameListBean) {
                if (null != gameListBean) {
                    GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
                }
            }
        });
        hotListView.setAdapter(hotGameAdapter);

        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                VdsAgent.onItemClick(this, adapterView, view, position, l);
                // The recommend adapter's items are RecommendGameInfo beans, while the new list
                // below holds GameInfo beans, so each listener casts to its own type.
                RecommendGameInfo.GameListBean gameListBean = (RecommendGameInfo.GameListBean) recommendGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });

        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                VdsAgent.onItemClick(this, adapterView, view, position, l);
                GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) newGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });
    }


    @Override
    public int getLayoutId() {
        // Status bar is set to white when the layout id is requested.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.fragment_home_bt;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // Adapters must exist before the first results arrive, because the success callbacks write
        // into them without null checks.
        initViewPage();
        initScrollView();

        // Timestamp of the last day the new-tab badge was shown. If it is nonzero and falls on
        // today, the badge stays hidden. Otherwise the badge is shown and the current time is
        // stored, so later opens on the same day start with it hidden.
        long isToday = SPUtils.getSharedlongData(mContext, "sp_key_is_today");
        if (TimeUtil.isToday(isToday) && isToday != 0) {
            newRecommendUnreadText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(newRecommendUnreadText, View.GONE);
        } else {
            newRecommendUnreadText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(newRecommendUnreadText, View.VISIBLE);
            SPUtils.setSharedlongData(mContext, "sp_key_is_today", System.currentTimeMillis());
        }

        bannerMainStack.setDelegate(this);
        // Both paginations are created here, before load() and before any pull-up handler or
        // result callback reads them.
        newPagination = new Pagination(1, 20);
        hotPagination = new Pagination(1, 20);
        // Only the image banner starts the chain that ends at the recommend row: its success
        // requests top news, and top news success requests the recommend list.
        mPresenter.getBannerList(gameClassifyType);
        mPresenter.getGameBannerList(gameClassifyType);
        // Both tabs load at start, hot first and new after a delay.
        load(true, true);
    }

    Pagination newPagination;
    Pagination hotPagination;

    /**
     * Requests the first load of the chosen lists with their current paginations; the page counter
     * is not changed here, so paging relies on the pull-up handler.
     */
    private void load(boolean isHot, boolean isNew) {
        if (isHot) {
            mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPagination);
        }
        if (isNew) {
            // The new-list request goes out one second later on a one-shot java.util.Timer thread,
            // so it runs off the main thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPagination);
                }
            }, 1000);
        }
    }

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo info) {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    HomeHotGameAdapter hotGameAdapter;
    HomeRecommendGameAdapter recommendGameAdapter;
    GameAdapter newGameAdapter;

    /**
     * Stores the banner list for click lookup, then binds this activity as the banner's adapter
     * and loads images and tips from the model. After that it requests top news, the next step in
     * the request chain.
     */
    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> list, BannerModel model) {
        bannerList = list;
        bannerMainStack.setAdapter(this);
        bannerMainStack.setData(model.imgs, model.tips);
        bannerMainStack.setPageTransformer(new ScaleInTransformer());
        mPresenter.getTopNewList(gameClassifyType);
    }

    @Override
    public void getBannerListFail() {

    }

    /**
     * The parameter has the same name as the static field, which is why the static lists are
     * reached through the class name. A null result leaves both lists untouched, and a category
     * other than 1 or 2 stores nothing.
     */
    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> gameBannerInfoList, BannerModel model) {
        if (null != gameBannerInfoList) {
            if (gameClassifyType == 1) {
                HomePageBtDisActivity.gameBannerInfoList.clear();
                HomePageBtDisActivity.gameBannerInfoList.addAll(gameBannerInfoList);
            } else if (gameClassifyType == 2) {
                HomePageBtDisActivity.gameDisBannerInfoList.clear();
                HomePageBtDisActivity.gameDisBannerInfoList.addAll(gameBannerInfoList);

            }
        }
    }

    @Override
    public void getGameBannerListFail() {

    }

    /**
     * Requests the recommend row before looking at the news, so it is asked for even when the news
     * list is empty or null. An empty or null list hides the activity strip.
     */
    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewsList) {
        mPresenter.getRecommendGameList(gameClassifyType);
        this.topNewsList = topNewsList;
        if (null != topNewsList && topNewsList.size() > 0) {
            actParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(actParent, View.VISIBLE);
            // Any previous timer is cancelled and a new one is created, because a cancelled
            // java.util.Timer accepts no new tasks and would throw IllegalStateException.
            if (null != carouselTimer) {
                carouselTimer.cancel();
            }
            carouselTimer = new Timer();
            // First tick comes after 1 s, then one every 4 s. On the timer thread each tick
            // records the id of the item at newsIndex and posts message 0; the handler then shows
            // that same item and advances the index. With 3 items, the order shown is 0, 1, 2, 0,
            // and so on.
            carouselTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        currentNewsId = HomePageBtDisActivity.this.topNewsList.get(newsIndex).getNews_id();
                        Message message = new Message();
                        message.what = 0;
                        newsHandler.sendMessage(message);
                    } catch (Exception e) {

                    }

                }
            }, 1000, 4000);
        } else {
            actParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(actParent, View.GONE);
        }
    }

    @Override
    public void getTopNewListFail() {

    }

    /**
     * Stops the refresh spinner for pull-down and appends the recommended games. The row is then
     * rebound through HorizontalView.setAdapter, with 80 as its first argument.
     */
    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameListBean) {
        pullToRefreshScrollView.onRefreshComplete();
        recommendGameAdapter.addAllData(gameListBean);
        recommendListView.setAdapter(80, recommendGameAdapter);
    }

    @Override
    public void getRecommendGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    /**
     * The type argument says which list the result belongs to: 1 for hot, 3 for new. The spinner
     * is stopped for either one.
     */
    @Override
    public void getGameListSuccess(int type, GameInfo info_type) {
        pullToRefreshScrollView.onRefreshComplete();
        // Clears the pending marker only when the result is for the tab whose page was stepped, so
        // a success for the other list does not discard a pending undo.
        if (pendingPagination == (type == 1 ? hotPagination : newPagination)) pendingPagination = null;
        switch (type) {
            case 1:
                // A page-1 result replaces the current rows instead of appending to them; this is
                // the case on first load.
                if (hotPagination.page == 1) {
                    hotGameAdapter.clearData();
                }
                if(hotPagination.page == 1){
                    // On page 1 the hot rows are added only after the project games arrive,
                    // together with GameApplication.homeTradeInfo and that result. Later pages
                    // append the rows at once without them.
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo projectInfo) {
                            hotGameAdapter.addData(info_type.getGame_list(), gameClassifyType, GameApplication.homeTradeInfo,projectInfo);
                            // The list height is recomputed after each append, inside the callback
                            // for page 1, because the ListView sits inside the scroll view.
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                } else {
                    hotGameAdapter.addData(info_type.getGame_list(), gameClassifyType);
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                }

                break;
            case 3:
                if (newPagination.page == 1) {
                    newGameAdapter.clearData();
                }
                newGameAdapter.addData(info_type.getGame_list(), gameClassifyType);
                if (newPagination.page == 1) {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                    // On page 1 the scroll back to the top is posted to the main-thread handler,
                    // so it runs after the current message has handled the list height change.
                    newsHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshScrollView.getRefreshableView().scrollTo(0, 0);
                        }
                    });
                } else {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                }
                break;
        }

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo getXHListSuccess) {

    }

    /**
     * Undoes the page step made by the last pull-up, so the next pull-up requests the same page
     * again. Failures with nothing pending, such as the first load, change no page.
     */
    @Override
    public void getGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        if (pendingPagination != null) {
            pendingPagination.page -= 1;
            pendingPagination = null;
        }
    }

    /**
     * Stops the carousel timer and drops any pending carousel messages or posted scrolls, so no
     * handler work touches views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != carouselTimer) {
            carouselTimer.cancel();
        }
        newsHandler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Refreshes only the visible tab's adapter with updateData(0); the hidden tab is not refreshed
     * until a later resume while it is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        if (currentShowView == 1) {
            if (null != hotGameAdapter) {
                hotGameAdapter.updateData(0);
            }
        } else {
            if (null != newGameAdapter) {
                newGameAdapter.updateData(0);
            }
        }
        // A browse task is recorded with the data request helper only for category 2.
        if(gameClassifyType==2){
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "discount");
        }
    }

    // Rotates the top news / activity banner text on each timer tick
    Handler newsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    // An empty news title leaves the previous text in place, while empty activity
                    // title or type fields fall back to string resources.
                    if (!StringUtil.isEmpty(topNewsList.get(newsIndex).getNews_title())) {
                        topNewsText.setText(topNewsList.get(newsIndex).getNews_title());
                    }
                    if (!StringUtil.isEmpty(topNewsList.get(newsIndex).getAct_title())) {
                        actTitleText.setText(topNewsList.get(newsIndex).getAct_title());
                    } else {
                        actTitleText.setText(getString(R.string.yyhdhj));
                    }
                    if (!StringUtil.isEmpty(topNewsList.get(newsIndex).getAct_type())) {
                        actTypeText.setText(topNewsList.get(newsIndex).getAct_type());
                    } else {
                        actTypeText.setText(getString(R.string.yydjhd));
                    }
                    newsIndex++;
                    // Wraps the index; with 3 items, index 2 advances to 3 and is reset to 0.
                    if (newsIndex > topNewsList.size() - 1) {
                        newsIndex = 0;
                    }
                } catch (Exception e) {

                }
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.act_parent, R.id.back_img, R.id.down_img, R.id.game_new_icon, R.id.game_rank_icon, R.id.game_type_img, R.id.home_search_edit, R.id.hot_recommend_btn, R.id.more_new_game_text, R.id.new_recommend_btn, R.id.search_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the news item whose id the carousel timer last recorded; before the first tick
            // that id is still the empty string.
            case R.id.act_parent:
                try {
                    NewsDetailActivity.startAction(mContext, currentNewsId, "", "", false, false);
                } catch (Exception e) {

                }
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.down_img:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.game_new_icon:
                // The rank, new, more-new-games and game-type entries pass gameClassifyType - 1;
                // with the default category 2 that is 1.
                HomeRankActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.game_rank_icon:
                HomeRankActivity.startAction(mContext, true, gameClassifyType - 1);
                break;
            case R.id.game_type_img:

                GameCenterActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            // Switches to the hot tab: sets currentShowView, recolours the two tab headers and
            // swaps which list is visible. Data already loaded in either list is kept.
            case R.id.hot_recommend_btn:
                //首页热门推荐
                currentShowView = 1;
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                hotListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(hotListView, View.VISIBLE);
                newListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(newListView, View.GONE);
                break;
            case R.id.more_new_game_text:
                HomeRankActivity.startAction(mContext, true, gameClassifyType - 1);
                break;

            // Switches to the new tab, styled the same way as the hot tab, and also hides the
            // unread badge for the rest of this screen's life.
            case R.id.new_recommend_btn:
                //热门新游
                currentShowView = 2;
                newRecommendUnreadText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(newRecommendUnreadText, View.GONE);
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(newListView, View.VISIBLE);
                hotListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(hotListView, View.GONE);
                break;
            case R.id.search_img:
                SearchGameActivity.startAction(mContext, 1);
                break;
        }
    }


    /**
     * Changes the category for later requests; initView and initViewPage read it, so it must be
     * called before they run to affect the first load and the recommend row layout.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    /**
     * Banner images are drawn fit-to-XY from the model URL, with banner_photo as the placeholder.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    /**
     * The click position indexes bannerList. The banner type picks the action, and getBanner_id
     * supplies a URL for web types or an id for game and news types. Any type not listed does
     * nothing.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        switch (bannerList.get(position).getBanner_type()) {
            case "outer_web":
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // outer_web hands the id, parsed as a URI, to any app that handles ACTION_VIEW.
                intent.setData(Uri.parse(bannerList.get(position).getBanner_id()));
                startActivity(intent);
                return;
            case "inner_web":
                // inner_web opens the in-app web view only for a logged-in user; otherwise it
                // opens the login screen and does not return to the banner afterwards.
                if (DataUtil.isLogin(mContext)) {
                    AdWebViewActivity.startAction(mContext, bannerList.get(position).getBanner_id());
                    return;
                } else {
                    LoginActivity.startAction(mContext);
                    return;
                }

            case "game_info":
                GameDetailActivity.startAction(mContext, bannerList.get(position).getBanner_id(), "");
                return;
            case "news_info":
                NewsDetailActivity.startAction(mContext, bannerList.get(position).getBanner_id(), "", "", true, false);
                return;


        }
    }


}
