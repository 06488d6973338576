/*
 * Runs a home tab of H5 games with a top banner, a row of recently played games, and two paged
 * lists, hot and new, only one of which is shown at a time. onLazyLoad creates both paginations at
 * page 1 and fires the presenter requests. The presenter answers through the MenuOneContract.View
 * callbacks, which fill the adapters and end the pull-to-refresh spinner. A pull-up advances the
 * pagination of the list that currentShowView selects and records it in pendingPagination so that
 * a failure can roll the page back.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Rect;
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseNewFragment;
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
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecentlyGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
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

/**
 * 首页--游戏界面
 */

public class HomePageNewH5Fragment extends BaseNewFragment<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, MenuOneContract.View {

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

    /**
     * Category sent with every presenter request and given to the hot adapter when it is built; it
     * stays 3 unless setGameClassifyType changes it.
     */
    private int gameClassifyType=3;
    HomeRecentlyGameAdapter recentlyGameAdapter;
    GameAdapter newGameAdapter;
    HomeHotGameAdapter hotGameAdapter;
    /**
     * Each list has its own page cursor, created at page 1 with 20 per page in onLazyLoad. A
     * result that arrives while a cursor is on page 1 rebuilds that list instead of appending to
     * it.
     */
    Pagination newGamePagination,hotGamePagination;
    /**
     * The pagination advanced by the last pull-up whose result has not arrived yet; a failed
     * request steps its page back.
     */
    private Pagination pendingPagination;

    /**
     * Being static, this list is shared by all instances and outlives the fragment. It holds the
     * ads from the latest game banner success whose data was non-null.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList=new ArrayList<>();

    public HomePageNewH5Fragment() {
    }

    /**
     * The hot adapter takes its value in initViewPage, so a later call changes only the requests
     * sent after it.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }


    /**
     * Reused on every scroll event so that each callback does not allocate a new Rect. getHitRect
     * fills it first, then getLocalVisibleRect overwrites it.
     */
    Rect visibleRect=new Rect();

    /**
     * Pull-down refreshes only the game banner ads, and pull-up loads the next page of the visible
     * list. When DeviceUtil.isLollipop is true, the floating search icon also shows or hides as
     * the search bar scrolls out of or into view.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollView() {
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The lists are not reloaded here. Either the success or the failure callback of
                // the game banner request ends the spinner.
                mPresenter.getGameBannerList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // currentShowView picks which tab pages on pull-up: 1 pages the hot list (tag 1),
                // anything else pages the new list (tag 3). The page is bumped before the request,
                // and a failed request steps it back.
                if (currentShowView==1){
                    hotGamePagination.page++;
                    pendingPagination = hotGamePagination;
                    // The tag argument, 1 or 3 on the two branches, is what getGameListSuccess
                    // later uses to route the result to the right adapter.
                    mPresenter.getGameList(gameClassifyType,0,1,"",hotGamePagination);
                }else {
                    newGamePagination.page++;
                    pendingPagination = newGamePagination;
                    mPresenter.getGameList(gameClassifyType,0,3,"",newGamePagination);
                }
            }
        });

        try {
            // The scroll listener is attached only when this check passes; otherwise searchImg
            // keeps the visibility it has in the layout.
            if (DeviceUtil.isLollipop()) {

                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        pullToRefreshScrollView.getHitRect(visibleRect);
                        // getLocalVisibleRect returns false once the search bar is entirely off
                        // screen, and the small icon then stands in for it. If the bar is still
                        // partly visible the icon is GONE, and if it has scrolled away the icon is
                        // VISIBLE.
                        if (homeSearchEdit.getLocalVisibleRect(visibleRect)) {
                            searchImg.setVisibility(View.GONE);
                        } else {
                            searchImg.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }catch (Exception e){

        }

    }


    /**
     * 1 means the hot list is shown and 2 the new list. The tab clicks set it and pull-up reads
     * it, so it must match the visible list. The default of 1 matches the hot tab.
     */
    private int currentShowView=1;
    /**
     * Used only to post the scroll-to-top runnable after a first page of new games. handleMessage
     * adds no behaviour of its own.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    List<BannerInfo.BannerListBean> bannerList;
    /**
     * Builds the three adapters and their click routes, each of which opens GameDetailActivity
     * with the game's id and name. The recent-games adapter is attached only later, by
     * loadRecentlyGameList, once data arrives.
     */
    private void initViewPage() {
        recentlyGameAdapter=new HomeRecentlyGameAdapter(mContext);

        newGameAdapter = new GameAdapter(mContext,true);
        newListView.setAdapter(newGameAdapter);

        hotGameAdapter = new HomeHotGameAdapter(mContext,true,gameClassifyType);
        hotGameAdapter.updateData(0);
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean bean) {
                // The hot adapter reports the tapped bean through this callback, and a null bean
                // opens nothing.
                if (bean!=null){
                    GameDetailActivity.startAction(mContext, bean.getGame_id(),bean.getGame_name());
                }
            }
        });
        hotListView.setAdapter(hotGameAdapter);


        recentlyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each click is reported to VdsAgent first. The item is then cast to GameListBean,
                // so the adapter must hold only that type.
                VdsAgent.onItemClick(this, parent, view, position, id);
                GameInfo.GameListBean bean = (GameInfo.GameListBean)recentlyGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, bean.getGame_id(),bean.getGame_name());
            }
        });

        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                GameInfo.GameListBean bean = (GameInfo.GameListBean) newGameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, bean.getGame_id(), bean.getGame_name());
            }
        });
    }


    /**
     * Requests the current page of each selected list, and the new-list request runs on a Timer
     * thread 1000 ms later. Neither request sets pendingPagination, so if one fails
     * getGameListFail leaves both pages as they are.
     */
    private void load(boolean isHot, boolean isNew) {
        if(isHot)
            mPresenter.getGameList(gameClassifyType,0,1,"",hotGamePagination);
        if (isNew){
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.getGameList(gameClassifyType,0,3,"",newGamePagination);
                }
            }, 1000);
        }
    }



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_h5;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initViewPage();
        initScrollView();
        bannerMainStack.setDelegate(this);
    }

    /**
     * Runs on the first lazy load. It resets both paginations to page 1 and size 20, then asks for
     * the top banner, recent games, game banner ads and both lists. The paginations must be
     * created before load(), because the requests carry them.
     */
    @Override
    protected void onLazyLoad() {
        newGamePagination=new Pagination(1,20);
        hotGamePagination=new Pagination(1,20);
        mPresenter.getBannerList(gameClassifyType);
        loadRecentlyGameList();
        mPresenter.getGameBannerList(gameClassifyType);
        load(true,true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A browse event is recorded on every resume, but recent games are reloaded only while the
        // fragment is visible to the user.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");
        if (getUserVisibleHint()){
            loadRecentlyGameList();
        }
    }


    /**
     * Asks DataRequestUtil for the recent games, passing 3. A non-empty result shows the row and
     * hands the games to the adapter before it is attached, while a null or empty list hides the
     * whole row.
     */
    private void loadRecentlyGameList() {
        DataRequestUtil.getInstance(mContext).getRecentlyGameList(3, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                if (gameInfo.getGame_list()!=null&&gameInfo.getGame_list().size()>0){
                    recentlGameParent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recentlGameParent, View.VISIBLE);
                    recentlyGameAdapter.addAllData(gameInfo.getGame_list());
                    recentlyListView.setAdapter(75, recentlyGameAdapter);
                }else {
                    recentlGameParent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recentlGameParent, View.GONE);
                }
            }
        });
    }




    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> data, BannerModel bannerModel) {
        // Kept so that onBannerItemClick can map a position to a bean. Because positions index
        // this list, bannerModel.imgs must line up with data entry by entry.
        bannerList=data;
        bannerMainStack.setAdapter(this);
        bannerMainStack.setData(bannerModel.imgs,bannerModel.tips);
    }

    @Override
    public void getBannerListFail() {

    }


    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> data, BannerModel bannerModel) {
        // The spinner stops whether or not data came back, and a null list leaves the previous ads
        // in place.
        pullToRefreshScrollView.onRefreshComplete();
        if (data!=null){
            gameBannerInfoList.clear();
            gameBannerInfoList.addAll(data);
        }

    }

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    @Override
    public void getGameBannerListFail() {
        // Ends the pull-down spinner so that a failed banner refresh does not leave it running.
        pullToRefreshScrollView.onRefreshComplete();
    }


    /**
     * Routes a list result by its tag. pendingPagination is cleared only if it is the cursor of
     * the list that answered, so a pending hot page survives a reply for the new list. On page 1
     * the list is emptied first, and each add is followed by setting the ListView height from its
     * children.
     */
    @Override
    public void getGameListSuccess(int tag, GameInfo gameInfo) {
        pullToRefreshScrollView.onRefreshComplete();
        if (pendingPagination == (tag == 1 ? hotGamePagination : newGamePagination)) pendingPagination = null;
        // tag 1: hot games, tag 3: new games
        switch (tag){
            case 1:
                if (hotGamePagination.page==1){
                    hotGameAdapter.clearData();
                }
                if (hotGamePagination.page==1) {
                    // Hot page 1 is added only inside the project-games callback, together with
                    // projectInfo, so after clearData the list stays empty until that request
                    // answers. Later pages are appended at once, without project data.
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo projectInfo) {
                            hotGameAdapter.addData(gameInfo.getGame_list(),gameClassifyType,null,projectInfo);
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                }else {
                    hotGameAdapter.addData(gameInfo.getGame_list(),gameClassifyType);
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                }
                break;
            case 3:
                if (newGamePagination.page==1){
                    newGameAdapter.clearData();
                }

                newGameAdapter.addData(gameInfo.getGame_list(),gameClassifyType);
                if (newGamePagination.page==1){
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                    // Posting to the handler lets the scroll run after the current work on the
                    // queue. A page-1 load of new games therefore ends with the view scrolled to
                    // the top.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshScrollView.getRefreshableView().scrollTo(0,0);
                        }
                    });

                }else {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                }
                break;

            // Other tags change no list, although the spinner has already been stopped above.
            default:

                break;
        }
    }

    /**
     * Undoes the page that the last pull-up advanced, so the next pull-up asks for the same page
     * again. For example, hot is at page 2, a pull-up makes it 3, the request fails, and the page
     * returns to 2.
     */
    @Override
    public void getGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        if (pendingPagination != null) {
            pendingPagination.page -= 1;
            pendingPagination = null;
        }
    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> data) {

    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> newsListBeanList) {

    }

    @Override
    public void getTopNewListFail() {

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }


    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // The position indexes bannerList, which only getBannerListSuccess fills, and that same
        // method is the only place the adapter is set. The bean's banner id is passed as the game
        // id, with an empty name.
        BannerInfo.BannerListBean bean = bannerList.get(position);
        GameDetailActivity.startAction(mContext,bean.getBanner_id(),"");
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Each banner model string is drawn into its ImageView by ImageLoaderUtils.displayFITXY,
        // along with R.mipmap.banner_photo.
        ImageLoaderUtils.displayFITXY(mContext,itemView, model, R.mipmap.banner_photo);
    }

    /**
     * home_search_edit and search_img open the same search screen with the same argument. The two
     * tab buttons swap text and underline colours and leave exactly one list visible, which keeps
     * currentShowView in step for pull-up paging.
     */
    @OnClick({R.id.home_search_edit, R.id.hot_recommend_btn, R.id.new_recommend_btn, R.id.search_img, R.id.more_new_game_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext,1);
                break;

            case R.id.hot_recommend_btn:
                currentShowView=1;
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));

                hotListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(hotListView, View.VISIBLE);
                newListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(newListView, View.GONE);
                break;
            case R.id.new_recommend_btn:
                currentShowView=2;
                // Opening the new tab hides its unread badge, and nothing in this class makes it
                // visible again.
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
                SearchGameActivity.startAction(mContext,1);
                break;
            case R.id.more_new_game_text:
                HomeRankActivity.startAction(mContext,true,2);
                break;
        }
    }

}
