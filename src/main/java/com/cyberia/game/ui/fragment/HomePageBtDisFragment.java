/*
 * Builds a game home page: a banner carousel, a rotating top-news strip, a horizontal
 * recommended-games row, and two switchable vertical lists (hot and new) inside one
 * pull-to-refresh scroll view. Loading runs as a chain of presenter callbacks. onLazyLoad asks for
 * banners and both lists, a banner success asks for top news, and a top-news success asks for
 * recommended games. A pull-up advances the page of whichever list is shown, and pendingPagination
 * remembers it so that a failed request can step the page back. Top news rotates on a Timer
 * thread, which posts a message to topNewsHandler, and the handler updates the text views and
 * advances topNewsIndex.
 */
package com.cyberia.game.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.cyberia.common.base.BaseNewFragment;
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
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecommendGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageBtDisFragment extends BaseNewFragment<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, MenuOneContract.View {
    /**
     * Static, so every instance of this fragment shares these lists. getGameBannerListSuccess
     * fills the first for classify type 1 and the second for type 2.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();
    /**
     * Indexed by banner position in onBannerItemClick, so its order must match the image list
     * given to the banner in getBannerListSuccess.
     */
    List<BannerInfo.BannerListBean> bannerList;
    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;
    @BindView(R.id.down_img)
    ImageView downImg;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.new_recommend_text)
    TextView newRecommendText;
    @BindView(R.id.new_recommend_view)
    View newRecommendView;
    @BindView(R.id.new_recommend_unread_text)
    TextView newRecommendUnreadText;
    @BindView(R.id.new_recommend_btn)
    LinearLayout newRecommendBtn;
    @BindView(R.id.center_parent)
    LinearLayout centerParent;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.more_new_game_text)
    TextView more_new_game_text;
    @BindView(R.id.game_new_icon)
    ImageView gameNewIcon;
    @BindView(R.id.game_rank_icon)
    ImageView gameRankIcon;
    @BindView(R.id.game_type_img)
    LinearLayout gameTypeImg;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.recommendListView)
    HorizontalView recommendListView;
    @BindView(R.id.hot_recommend_text)
    TextView hotRecommendText;
    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.hot_recommend_btn)
    LinearLayout hotRecommendBtn;
    @BindView(R.id.act_type_text)
    TextView actTypeText;
    @BindView(R.id.act_title_text)
    TextView actTitleText;
    @BindView(R.id.top_news_text)
    TextView topNewsText;
    @BindView(R.id.act_parent)
    LinearLayout actParent;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;
    @BindView(R.id.hotListView)
    ListView hotListView;
    @BindView(R.id.newListView)
    ListView newListView;
    /**
     * Replaced on each top-news success and cancelled in onDestroy.
     */
    Timer topNewsTimer;
    List<TopNewInfo.TopNewsListBean> topNewsList;
    /**
     * Index of the news item the handler shows next; it wraps to 0 after the last item.
     */
    int topNewsIndex = 0;
    /**
     * Read by initViewPage to configure adapters, so it has to be set through setGameClassifyType
     * before the view is built. Type 1 shows recommend labels, type 2 records a discount browse
     * task on resume, and activities receive it minus one.
     */
    private int gameClassifyType = 1;
    /**
     * Both paginations are created afresh in onLazyLoad. getGameListSuccess compares their page
     * against 1 to decide whether to clear a list before adding rows.
     */
    Pagination newGamePagination;
    Pagination hotGamePagination;
    /**
     * The pagination advanced by the last pull-up whose result has not arrived yet; a failed
     * request steps its page back.
     */
    private Pagination pendingPagination;

    GameAdapter newGameAdapter;
    HomeHotGameAdapter hotGameAdapter;

    HomeRecommendGameAdapter recommendGameAdapter;

    private static Handler handlers = new Handler();

    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }


    /**
     * Written by the top-news timer thread just before each display update, and read when the news
     * strip is clicked.
     */
    String currentNewsId = "";

    @Override

    public void initView() {

        // The adapters and list listeners must exist before the scroll listeners and before any
        // presenter callback can deliver data.
        initViewPage();

        initScrollView();

        // The badge appears when no timestamp has been saved (0) or the saved one is not today.
        // Saving now means later opens on the same day hide it.
        long dateTime = SPUtils.getSharedlongData(mContext, "sp_key_is_today");
        if (!TimeUtil.isToday(dateTime) || dateTime == 0) {
            newRecommendUnreadText.setVisibility(View.VISIBLE);
            SPUtils.setSharedlongData(mContext, "sp_key_is_today", System.currentTimeMillis());
        } else {
            newRecommendUnreadText.setVisibility(View.GONE);
        }
        bannerMainStack.setDelegate(this);

    }

    /**
     * The two tab buttons switch which list is visible and set currentShowView, which decides
     * which list a pull-up pages. The rank, new and type shortcuts pass gameClassifyType minus
     * one, so type 2 is passed as 1.
     */
    @OnClick({R.id.act_parent, R.id.down_img, R.id.search_img, R.id.new_recommend_btn, R.id.game_rank_icon, R.id.game_new_icon, R.id.game_type_img, R.id.home_search_edit, R.id.hot_recommend_btn, R.id.more_new_game_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_parent:
                // Any exception thrown while opening the news detail is caught and ignored, so a
                // tap before the first rotation tick (empty id) does nothing visible beyond the
                // call.
                try {
                    NewsDetailActivity.startAction(mContext, currentNewsId, "", "", false,false);
                } catch (Exception e) {
                }
                break;
            case R.id.down_img:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.search_img:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.new_recommend_btn:
                // Value 2 points the next pull-up at the new-games list.
                currentShowView = 2;
                newRecommendUnreadText.setVisibility(View.GONE);
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));

                newRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newListView.setVisibility(View.VISIBLE);
                hotListView.setVisibility(View.GONE);

                break;
            case R.id.game_rank_icon:
                HomeRankActivity.startAction(mContext, true, gameClassifyType - 1);
                break;
            case R.id.game_new_icon:
                HomeRankActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.game_type_img:
                GameCenterActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.hot_recommend_btn:
                currentShowView = 1;
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));

                newRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                hotListView.setVisibility(View.VISIBLE);
                newListView.setVisibility(View.GONE);
                break;
            case R.id.more_new_game_text:
                HomeRankActivity.startAction(mContext, true, gameClassifyType - 1);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    private void initScrollView() {

        // BOTH enables pull-down (reload the recommended row) and pull-up (next page of the
        // visible list) on the same scroll view.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Only the recommended games are reloaded here; the hot and new lists keep their
                // current pages.
                mPresenter.getRecommendGameList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with the hot tab showing at page 1, the page becomes 2 and is recorded
                // as pending. If getGameListFail follows, it drops back to 1.
                if (currentShowView == 1) {
                    hotGamePagination.page = ++hotGamePagination.page;
                    pendingPagination = hotGamePagination;
                    mPresenter.getGameList(gameClassifyType, 0, 1, "", hotGamePagination);
                } else {
                    newGamePagination.page = ++newGamePagination.page;
                    pendingPagination = newGamePagination;
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newGamePagination);
                }
            }
        });

        // The scroll listener is registered only when DeviceUtil.isLollipop() holds, and any
        // exception during registration is swallowed, leaving the search icon unchanged.
        try {
            if (DeviceUtil.isLollipop()) {
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Show the floating search icon only while the search box is scrolled out of view
                        pullToRefreshScrollView.getHitRect(hitRect);
                        if (homeSearchEdit.getLocalVisibleRect(hitRect)) {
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

    /**
     * One Rect reused by every scroll event instead of allocating a new one each time.
     */
    Rect hitRect = new Rect();

    private void initViewPage() {
        recommendGameAdapter = new HomeRecommendGameAdapter(mContext);
        // Labels in the recommended row appear only for classify type 1. Other types shrink the
        // row to 85dp, since the row is built without them.
        recommendGameAdapter.setShowLableView(gameClassifyType == 1);
        if (gameClassifyType != 1) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(85));
            recommendListView.setLayoutParams(mParams);

        }
        newGameAdapter = new GameAdapter(mContext, true);
        newGameAdapter.updateData(0);
        newGameAdapter.setNewRecommend(true);
        newListView.setAdapter(newGameAdapter);
        hotGameAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        hotGameAdapter.updateData(0);
        // Hot-list taps come through the adapter's callback rather than an item click listener,
        // and a null game is ignored.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The recommended adapter is attached to the row only in
                // getRecommendGameListSuccess, so this listener assumes the row's items come from
                // recommendGameAdapter.
                RecommendGameInfo.GameListBean gameListBean = (RecommendGameInfo.GameListBean) recommendGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });
        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) newGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });

    }


    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Loads the image URL into the page, with a placeholder until it arrives.
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // The banner's id is passed as the game id, so a banner tap opens that game's detail page
        // with an empty name.
        BannerInfo.BannerListBean bannerBean = bannerList.get(position);
        GameDetailActivity.startAction(mContext, bannerBean.getBanner_id(), "");
    }


    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerListBeans, BannerModel bannerModel) {
        // The list is stored before data is set, because clicks index into it by the same
        // positions as bannerModel.imgs.
        bannerList = bannerListBeans;
        bannerMainStack.setAdapter(HomePageBtDisFragment.this);
        bannerMainStack.setData(bannerModel.imgs, bannerModel.tips);
        bannerMainStack.setPageTransformer(new ScaleInTransformer());
        // The next step in the loading chain. A banner failure does nothing, so top news and the
        // recommended row are not loaded on that path.
        mPresenter.getTopNewList(gameClassifyType);
    }

    @Override
    public void getBannerListFail() {

    }

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewsListBeans) {
        // Recommended games are requested whether or not any news came back.
        mPresenter.getRecommendGameList(gameClassifyType);
        topNewsList = topNewsListBeans;
        if (topNewsList != null && topNewsList.size() > 0) {
            actParent.setVisibility(View.VISIBLE);
            // Cancelling the previous timer stops repeated successes from stacking several
            // rotations that would advance the index faster.
            if (topNewsTimer != null) {
                topNewsTimer.cancel();
            }
            topNewsTimer = new Timer();
            // The first tick comes after 1 second and later ticks every 4 seconds. The timer
            // thread only picks the id and sends a message, and all view changes happen in the
            // handler.
            topNewsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // The id is read at the same index the handler is about to show, so a
                        // click opens the item currently being displayed.
                        currentNewsId = topNewsList.get(topNewsIndex).getNews_id();
                        Message m = new Message();
                        m.what = 0;
                        topNewsHandler.sendMessage(m);
                    } catch (Exception e) {

                    }

                }
            }, 1 * 1000, 4 * 1000);
        } else {
            actParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTopNewListFail() {

    }

    /**
     * Receives messages from the timer thread and runs them on the thread this handler was created
     * on, which is where the text views get updated.
     */
    Handler topNewsHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    // An empty news title keeps the previous text, while an empty activity title
                    // or type falls back to a string resource.
                    if (!StringUtil.isEmpty(topNewsList.get(topNewsIndex).getNews_title()))
                        topNewsText.setText(topNewsList.get(topNewsIndex).getNews_title());
                    if (!StringUtil.isEmpty(topNewsList.get(topNewsIndex).getAct_title())) {
                        actTitleText.setText(topNewsList.get(topNewsIndex).getAct_title());
                    } else {
                        actTitleText.setText(getString(R.string.gpprohj));
                    }
                    if (!StringUtil.isEmpty(topNewsList.get(topNewsIndex).getAct_type())) {
                        actTypeText.setText(topNewsList.get(topNewsIndex).getAct_type());
                    } else {
                        actTypeText.setText(getString(R.string.gpdjhd));
                    }
                    // Example with 3 items: the index goes 0, 1, 2, then wraps to 0.
                    topNewsIndex++;
                    if (topNewsIndex > topNewsList.size() - 1) {
                        topNewsIndex = 0;
                    }
                } catch (Exception e) {

                }

            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {

    }

    @Override
    public void gettypeGeneralFail() {

    }


    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameListBeanList) {
        // Ends the refresh indicator whether the refresh came from a pull or from the loading
        // chain.
        pullToRefreshScrollView.onRefreshComplete();
        recommendGameAdapter.addAllData(gameListBeanList);
        // The adapter is set again after the data changes so the horizontal view rebuilds its
        // children.
        recommendListView.setAdapter(80, recommendGameAdapter);
    }

    @Override
    public void getRecommendGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }

    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> adListBeans, BannerModel bannerModel) {
        // A null list is ignored, and classify types other than 1 and 2 are dropped. Clearing then
        // adding replaces the shared list's contents.
        if (null != adListBeans) {
            if (gameClassifyType == 1) {
                gameBannerInfoList.clear();
                gameBannerInfoList.addAll(adListBeans);

            } else if (gameClassifyType == 2) {
                gameDisBannerInfoList.clear();
                gameDisBannerInfoList.addAll(adListBeans);
            }
        }
    }

    @Override
    public void getGameBannerListFail() {

    }

    @Override
    public void getGameListSuccess(int requestType, GameInfo gameInfo) {
        pullToRefreshScrollView.onRefreshComplete();
        // The pending marker is cleared only when this response is for the same list. requestType
        // 1 is hot and 3 is new, so a late new-list response cannot clear a pending hot-list page.
        if (pendingPagination == (requestType == 1 ? hotGamePagination : newGamePagination)) pendingPagination = null;
        if (requestType == 3) {
            // Page 1 means a first load, so old rows are removed before adding.
            if (newGamePagination.page == 1) {//刷新
                newGameAdapter.clearData();
            }
            newGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
            if (newGamePagination.page == 1) {
                StringUtil.setListViewHeightBasedOnChildren(newListView);
                // Scrolling to the top is posted rather than done immediately, so it runs after
                // the current message has finished, once the list height has been updated.
                topNewsHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshScrollView.getRefreshableView().scrollTo(0, 0);
                    }
                });
            } else {
                StringUtil.setListViewHeightBasedOnChildren(newListView);
            }

        } else if (requestType == 1) {
            if (hotGamePagination.page == 1) {
                hotGameAdapter.clearData();
            }
            if (hotGamePagination.page == 1) {
                // The first hot page is added only after the project games arrive, because that
                // data and the trade info go into the adapter together. Later pages are added
                // directly.
                DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                    @Override
                    public void getCallBack(ProjectInfo info) {
                        hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType, GameApplication.homeTradeInfo, info);
                        StringUtil.setListViewHeightBasedOnChildren(hotListView);
                    }
                });

            } else {
                hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                StringUtil.setListViewHeightBasedOnChildren(hotListView);
            }


        }


    }


    @Override
    public void getGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        if (pendingPagination != null) {
            // Undoes the increment made by the pull-up, for example page 3 back to 2, so the next
            // pull-up asks for the same page again. With nothing pending, no page changes.
            pendingPagination.page -= 1;
            pendingPagination = null;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_bt;
    }


    @Override
    protected void onLazyLoad() {

        // Each lazy load restarts both lists from a new pagination, so pull-up paging begins again
        // from the start.
        newGamePagination = new Pagination(1, 20);
        hotGamePagination = new Pagination(1, 20);
        mPresenter.getBannerList(gameClassifyType);
        mPresenter.getGameBannerList(gameClassifyType);
        load(true, true);
    }

    /**
     * 1 makes pull-up page the hot list and 2 the new list; the tab buttons switch it.
     */
    private int currentShowView = 1;

    private void load(boolean hot, boolean newPage) {
        if (hot)
            mPresenter.getGameList(gameClassifyType, 0, 1, "", hotGamePagination);
        if (newPage) {
            // The new-list request is delayed by one second and issued from a Timer thread, not
            // the main thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newGamePagination);
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != topNewsTimer) {
            topNewsTimer.cancel();
        }
        // Cancelling the timer and clearing queued messages keeps rotation updates from reaching
        // views after the fragment is destroyed.
        topNewsHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both adapters are refreshed on return, for example so download state shown in rows is
        // redrawn.
        if (hotGameAdapter != null) hotGameAdapter.notifyDataSetChanged();
        if (newGameAdapter != null) newGameAdapter.updateData(0);
        // Only the discount classify type (2) records the browse task.
        if (gameClassifyType == 2) {
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "discount");
        }
    }
}
