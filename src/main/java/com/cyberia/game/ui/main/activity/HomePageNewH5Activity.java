/*
 * Shows a screen with a banner carousel, a recently played strip and two switchable game lists,
 * filled through the presenter and its success and fail callbacks. initView builds the adapters
 * and the pull-to-refresh listener, then requests banners, game banners, the recently played games
 * and the first page of both lists. Pull-down reloads only the game banners. Pull-up advances the
 * page of whichever list currentShowView selects and records it in pendingPagination, so
 * getGameListFail can step it back. getGameListSuccess clears a list on page 1 and appends
 * otherwise, then resizes the ListView to its children so it fits inside the scroll view.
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

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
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
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecentlyGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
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

//新推荐h5
public class HomePageNewH5Activity extends BaseActivity<MenuOnePresenter> implements
        BGABanner.Delegate<ImageView, String>,
        BGABanner.Adapter<ImageView, String>, MenuOneContract.View {


    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;

    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.newH5ListView)
    ListView newListView;
    @BindView(R.id.hotH5ListView)
    ListView hotListView;
    @BindView(R.id.recently_game_parent)
    LinearLayout recentlGameParent;
    @BindView(R.id.recentlyListView)
    HorizontalView recentlyListView;

    @BindView(R.id.hot_recommend_btn)
    LinearLayout hotRecommendBtn;
    @BindView(R.id.new_recommend_btn)
    LinearLayout newRecommendBtn;

    @BindView(R.id.hot_recommend_text)
    TextView hotRecommendText;
    @BindView(R.id.new_recommend_text)
    TextView newRecommendText;

    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.new_recommend_view)
    View newRecommendView;
    @BindView(R.id.new_recommend_unread_text)
    TextView newRecommendUnreadText;
    @BindView(R.id.more_new_game_text)
    TextView more_new_game_text;
    @BindView(R.id.search_img)
    ImageView searchImg;

    @BindView(R.id.back_img)
    TextView back_img;

    /**
     * Passed to the banner, game banner, game list and project requests and to the hot adapter; it
     * starts at 3 and only setGameClassifyType changes it.
     */
    private int gameClassifyType = 3;

    /**
     * Beans from the last getBannerListSuccess; onBannerItemClick indexes it by the clicked
     * position, so it must line up with the images handed to the banner.
     */
    List<BannerInfo.BannerListBean> bannerList;
    /**
     * Created at page 1 with size 20 in initView; pull-up changes the page in place on the same
     * objects the requests receive.
     */
    Pagination newPagination, hotPagination;
    /**
     * Reused on every scroll event instead of allocating a new Rect each time.
     */
    Rect visibleRect = new Rect();
    /**
     * 1 while the hot list is shown and 2 while the new list is shown; it picks which pagination
     * pull-up advances and whether request type 1 or 3 is sent.
     */
    private int currentShowView = 1;
    /**
     * The pagination advanced by the last pull-up whose result has not arrived yet; a failed
     * request steps its page back.
     */
    private Pagination pendingPagination;
    HomeRecentlyGameAdapter recentlyGameAdapter;
    HomeHotGameAdapter hotGameAdapter;
    GameAdapter newGameAdapter;
    /**
     * Static, so it outlives any one instance; each successful game banner response with a
     * non-null list replaces its whole contents.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList=new ArrayList();


    /**
     * getGameListSuccess posts the scroll-to-top onto this handler; handleMessage itself only
     * defers to the default handling.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };


    @Override
    public int getLayoutId() {
        //设置状态栏颜色
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.fragment_home_h5;
    }

    /**
     * Adapters and listeners are in place before any request goes out, and both paginations exist
     * before load passes them to the presenter.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initViewPage();
        initScrollView();
        bannerMainStack.setDelegate(this);
        newPagination = new Pagination(1, 20);
        hotPagination = new Pagination(1, 20);
        mPresenter.getBannerList(gameClassifyType);
        loadRecentlyGameList();
        mPresenter.getGameBannerList(gameClassifyType);
        load(true, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollView() {
        // BOTH turns on pull-down and pull-up at the same time.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Only the game banners reload here; both lists keep their current pages and
                // contents.
                mPresenter.getGameBannerList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with the hot list shown at page 2, pull-up sets it to 3 and requests
                // type 1; if that request fails, getGameListFail puts it back to 2.
                if (currentShowView == 1) {
                    hotPagination.page += 1;
                    pendingPagination = hotPagination;
                    mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPagination);
                } else {
                    newPagination.page += 1;
                    pendingPagination = newPagination;
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPagination);
                }
            }
        });
        // Any exception while registering the scroll listener is swallowed, and the search icon
        // then keeps whatever visibility the layout gave it.
        try {
            if (DeviceUtil.isLollipop()) {
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // visibleRect is seeded with the scroll view's hit rect;
                        // getLocalVisibleRect then reports whether any part of the search bar is
                        // still on screen, and the separate search icon appears only after the bar
                        // has scrolled fully out.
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

    /**
     * The recently played adapter is created here, but it is attached to its view only when data
     * arrives in loadRecentlyGameList.
     */
    private void initViewPage() {
        recentlyGameAdapter = new HomeRecentlyGameAdapter(mContext);
        newGameAdapter = new GameAdapter(mContext,true);
        newListView.setAdapter(newGameAdapter);
        hotGameAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        hotGameAdapter.updateData(0);
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean gameListBean) {
                // A null bean from the adapter callback is ignored instead of opening the detail
                // screen.
                if (gameListBean != null) {
                    GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
                }
            }
        });
        hotListView.setAdapter(hotGameAdapter);


        recentlyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameInfo.GameListBean gameInfo = (GameInfo.GameListBean) recentlyGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
            }
        });

        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameInfo.GameListBean gameInfo = (GameInfo.GameListBean) newGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
            }
        });
    }

    /**
     * isLoadTop sends the type 1 request at once; isLoadAll sends the type 3 request from a Timer
     * thread after 1000 ms, so the two requests go out about a second apart.
     */
    private void load(boolean isLoadTop, boolean isLoadAll) {
        if (isLoadTop) {
            mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPagination);
        }
        if (isLoadAll) {
            new Timer().schedule(new TimerTask() {
                public void run() {
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPagination);
                }
            }, 1000);
        }
    }

    /**
     * One handler serves all six bound clickable views; the two tab cases set currentShowView,
     * recolor the labels and underlines and swap the visible list, without reloading any data.
     */
    @OnClick({R.id.back_img,R.id.home_search_edit, R.id.hot_recommend_btn, R.id.new_recommend_btn, R.id.more_new_game_text, R.id.search_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.home_search_edit:
            case R.id.search_img:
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
            case R.id.new_recommend_btn:
                currentShowView = 2;
                // The unread badge is hidden on the first switch to this tab, and switching back
                // does not show it again.
                newRecommendUnreadText.setVisibility(View.GONE);
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newListView.setVisibility(View.VISIBLE);
                hotListView.setVisibility(View.GONE);
                break;
            case R.id.more_new_game_text:
                HomeRankActivity.startAction(mContext, true, 2);
                break;
        }
    }

    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerListBeanList, BannerModel bannerModel) {
        // The beans and the images are set in the same callback, so a click position maps to the
        // same item in both.
        bannerList = bannerListBeanList;
        bannerMainStack.setAdapter(this);
        bannerMainStack.setData(bannerModel.imgs, bannerModel.tips);
    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameListBeans) {

    }

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo generalSuccessbean) {

    }

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewList) {

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }

    @Override
    public void getBannerListFail() {
    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    @Override
    public void getTopNewListFail() {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Each slot loads its image URL string, with a bundled image as placeholder.
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Unknown banner types do nothing. inner_web opens the web view only when logged in and
        // the login screen otherwise; outer_web parses banner_id as a URI for an ACTION_VIEW
        // intent; the two detail types pass banner_id as the id.
        switch (bannerList.get(position).getBanner_type()) {
            case "inner_web":
                if (DataUtil.isLogin(mContext))
                    AdWebViewActivity.startAction(mContext, bannerList.get(position).getBanner_id());
                else
                    LoginActivity.startAction(mContext);
                break;
            case "outer_web":
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(bannerList.get(position).getBanner_id());
                intent.setData(content_url);
                startActivity(intent);
                break;
            case "game_info":
                GameDetailActivity.startAction(mContext, bannerList.get(position).getBanner_id(), "");
                break;
            case "news_info":
                NewsDetailActivity.startAction(mContext, bannerList.get(position).getBanner_id(), "", "", true, false);
                break;
        }
    }

    @Override
    public void getGameListSuccess(int type, GameInfo gameInfos) {
        // The refresh indicator ends on every response, including types that match neither case
        // below.
        pullToRefreshScrollView.onRefreshComplete();
        // pendingPagination is cleared only when this response is for the list it advanced, so a
        // response for the other list leaves the undo in place.
        if (pendingPagination == (type == 1 ? hotPagination : newPagination)) pendingPagination = null;
        switch (type) {
            case 1:
                // Page 1 replaces the hot list: its rows are added only after the project info
                // request returns, together with that info, and the list is resized then. Later
                // pages append and resize at once.
                if (hotPagination.page == 1)
                    hotGameAdapter.clearData();
                if (hotPagination.page == 1) {
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo projectInfo) {
                            hotGameAdapter.addData(gameInfos.getGame_list(), gameClassifyType, null, projectInfo);
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                } else {
                    hotGameAdapter.addData(gameInfos.getGame_list(), gameClassifyType);
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                }
                break;
            case 3:
                // On page 1 the new list is cleared first, so the first page replaces old rows and
                // later pages append.
                if (newPagination.page == 1)
                    newGameAdapter.clearData();
                newGameAdapter.addData(gameInfos.getGame_list(), gameClassifyType);
                if (newPagination.page == 1) {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                    // Posted so the scroll to the top runs after this callback returns, bringing
                    // the scroll view back to its top after a first-page load.
                    messageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshScrollView.getRefreshableView().scrollTo(0, 0);
                        }
                    });
                } else {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getGameListFail() {
        // A failure does not say which list failed, so the last advanced pagination is stepped
        // back: page 3 returns to 2 and the next pull-up asks for 3 again. With nothing pending,
        // as after the initial loads, no page changes.
        pullToRefreshScrollView.onRefreshComplete();
        if (pendingPagination != null) {
            pendingPagination.page -= 1;
            pendingPagination = null;
        }
    }

    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> gameBannerList, BannerModel gameBannerModel) {
        // The pull-down ends here even when the list is null; a null list leaves the previous
        // static contents in place.
        pullToRefreshScrollView.onRefreshComplete();
        if (gameBannerList!=null){
            HomePageNewH5Activity.gameBannerInfoList.clear();
            HomePageNewH5Activity.gameBannerInfoList.addAll(gameBannerList);
        }
    }

    @Override
    public void getGameBannerListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with StatService.onPause in onPause so the statistics library sees this page open
        // and close.
        StatService.onResume(this);
        // Records a browse task tagged "h5" on every resume.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");
        // Runs on every resume as well as from initView, so the strip is requested again each time
        // the user comes back to this screen.
        loadRecentlyGameList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 获取最近玩的游戏
     */
    private void loadRecentlyGameList() {
        // Asks for 3 recently played games. A null or empty list hides the whole section;
        // otherwise the items go to addAllData and the adapter is set on the horizontal view with
        // 75.
        DataRequestUtil.getInstance(mContext).getRecentlyGameList(3, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameListInfo) {
                if (gameListInfo.getGame_list() != null && gameListInfo.getGame_list().size() > 0) {
                    recentlGameParent.setVisibility(View.VISIBLE);
                    recentlyGameAdapter.addAllData(gameListInfo.getGame_list());
                    recentlyListView.setAdapter(75, recentlyGameAdapter);
                } else {
                    recentlGameParent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Affects only requests made after the call; lists already loaded are not reloaded.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

}
