/*
 * Drives a home screen that stacks a top banner carousel, a paged icon grid, a featured slot, four
 * recommended games, a rotating news ticker and a paged hot-game list inside one pull-to-refresh
 * scroll view. initView sends the MenuOnePresenter requests, and each result comes back through a
 * matching Success or Fail method that fills views and ends the refresh. Shared state ties the
 * parts together: pagination is advanced by pull-up and rolled back on failure, and curIndex is
 * written by the grid pager and read by grid clicks. topNewsList and topNewsIndex are shared
 * between a Timer thread and topNewsHandler. onResume re-checks downloads, notices and the sign
 * icon each time the screen returns.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.Model;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.DJJCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.main.adapter.GeneralAdapter;
import com.cyberia.game.ui.main.adapter.GridLAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.ViewPagsAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.AntiShake;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.DragView;
import com.cyberia.game.util.OnDragViewClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as its own banner adapter through fillBannerItem and as the presenter's view through the
 * MenuOneContract callbacks. It is also the OkDownload listener that initViewPage registers and
 * onDestroy removes.
 */
public class HandPickActivity extends BasefActivity<MenuOnePresenter> implements BGABanner.Adapter<ImageView, String>, MenuOneContract.View, View.OnClickListener, XExecutor.OnAllTaskEndListener{

    /**
     * Holds the ad list from getGameBannerListSuccess when gameClassifyType is 1. Because it is
     * static, every instance shares it and it keeps its contents after this activity is destroyed;
     * each successful non-null result replaces it whole.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();

    /**
     * Counterpart of gameBannerInfoList for gameClassifyType 2, filled by the same callback and
     * replaced the same way.
     */
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();

    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.hotListView)
    ListView hotListView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.DragView)
    DragView dragView;
    @BindView(R.id.sign_image)
    ImageView signImage;
    @BindView(R.id.down_text)
    TextView down_text;
    @BindView(R.id.top_news_text)
    TextView topNewsText;
    @BindView(R.id.act_title_text)
    TextView actTitleText;
    @BindView(R.id.act_type_text)
    TextView actTypeText;
    @BindView(R.id.act_parent)
    LinearLayout actParent;
    /**
     * Drives the news ticker from its own thread. getTopNewListSuccess cancels and replaces it,
     * and onDestroy cancels it so no further ticker messages are posted.
     */
    Timer autoScrollTimer;
    @BindView(R.id.to_page)
    RelativeLayout to_page;

    @BindView(R.id.banner_main_zbtj)
    BGABanner banner_main_zbtj;

    @BindView(R.id.rl_zbtj)
    RelativeLayout rl_zbtj;
    @BindView(R.id.rl_lbt)
    RelativeLayout rl_lbt;
    @BindView(R.id.rl_sxbg)
    RelativeLayout rl_sxbg;
    @BindView(R.id.game_top_parent)
    LinearLayout game_top_parent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.iv_bga_one)
    ImageView iv_bga_one;

    @BindView(R.id.so)
    ImageView so;
    /**
     * Created in initView as page 1 with size 20 before the first game-list request. Pull-up
     * increments page, getGameListFail decrements it while it is above 1, and getGameListSuccess
     * treats page 1 as a fresh list.
     */
    Pagination pagination;
    /**
     * Built in initViewPage. It receives rows from getGameListSuccess and is refreshed with
     * updateData(0) on each onResume.
     */
    HomeHotGameAdapter hotGameAdapter;
    @BindView(R.id.tv_zbname)
    TextView tv_zbname;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.iv_tj1)
    ImageView ivTj1;
    @BindView(R.id.iv_tj2)
    ImageView ivTj2;
    @BindView(R.id.iv_tj3)
    ImageView ivTj3;
    @BindView(R.id.iv_tj4)
    ImageView ivTj4;

    @BindView(R.id.tv_game1)
    TextView tvGame1;

    @BindView(R.id.tv_game2)
    TextView tvGame2;

    @BindView(R.id.tv_game3)
    TextView tvGame3;
    @BindView(R.id.tv_game4)
    TextView tvGame4;

    @BindView(R.id.tv_jianjie1)
    TextView tvJianjie1;

    @BindView(R.id.tv_jianjie2)
    TextView tvJianjie2;

    @BindView(R.id.tv_jianjie3)
    TextView tvJianjie3;
    @BindView(R.id.tv_jianjie4)
    TextView tvJianjie4;

    @BindView(R.id.ll_game1)
    LinearLayout llGame1;
    @BindView(R.id.ll_game2)
    LinearLayout llGame2;
    @BindView(R.id.ll_game3)
    LinearLayout llGame3;
    @BindView(R.id.ll_game4)
    LinearLayout llGame4;

    @BindView(R.id.iv_yingdi)
    ImageView iv_yingdi;

    /**
     * Sent with every presenter request and used to choose which static banner list gets filled.
     * It defaults to 1, and setGameClassifyType changes it only for requests made after the call.
     */
    private int gameClassifyType = 1;

    /**
     * Set in fanye from the item count; one GridView is built for each page.
     */
    private int pageCount; // 总页数
    private int pageSize = 4; // 每页显示的最大的数量
    @BindView(R.id.viewpager)
    ViewPager mPager; // 用来放置GridView
    private LayoutInflater inflater;
    private List<View> mPagerList;
    private ImageView imageView;
    private List<Model> mDatas; // 总的数据源
    /**
     * Written only by the pager listener in setOvalLayout. The grid click handler reads it to tell
     * the first page from later ones.
     */
    private int curIndex = 0; // 当前显示的在第几屏显示

    @BindView(R.id.new_down_hint)
    ImageView new_down_hint;

    /**
     * Obtained in initViewPage, which also pauses every task; onDestroy uses it to unregister this
     * activity.
     */
    private OkDownload okDownload;

    /**
     * Last list from getRecommendGameListSuccess; onViewClicked reads entries 0 to 3 from it when
     * a recommended slot is tapped.
     */
    List<RecommendGameInfo.GameListBean> recommendGameList;

    /**
     * Rebuilds mDatas for the icon grid. Seven models are made from two parallel arrays, and each
     * icon is resolved by name to a mipmap id and wrapped in an android.resource URI. Entries
     * whose feature is switched off are then dropped, and the page arrow is shown or hidden from
     * the remaining count.
     */
    private void initDatas() {

        Resources res = getResources();

        String regulation_Str = res.getString(R.string.yyxysf);
        String singleMachine_Str = res.getString(R.string.yyrwzj);
        String cooperationPartner_Str = res.getString(R.string.gyhyfl);
        String discount_Str = res.getString(R.string.gyflzx);
        String disCount_s = getString(R.string.yydiscount);
        String zxw_Str = res.getString(R.string.gyzxw);

        mDatas = new ArrayList<Model>();

        List<Model> mineList = new ArrayList<>();
        String[] pictures = {"ic_category_0","ic_category_1","ic_category_2","ic_category_3"
                ,"ic_category_4","ic_category_5","ic_category_6"};
        // One entry per picture, in the order that the grid's click handler reads them.
        String[] names = {regulation_Str, singleMachine_Str, cooperationPartner_Str, discount_Str, disCount_s, zxw_Str, "GM"};
        for (int i = 0; i < pictures.length; i++) {
            int iconId = getResources().getIdentifier(pictures[i], "mipmap", getPackageName());
            mineList.add(new Model(names[i], "android.resource://" + getPackageName() + "/" + iconId, "", "", null));
        }

        // Each entry is compared against three labels. An entry matching a label whose DataUtil
        // flag is off is removed, so switched-off screens are taken out of the grid.
        for (int i = 0; i < mineList.size(); i++) {
            if (getString(R.string.yydiscount).equals(mineList.get(i).getName())&&!DataUtil.getIsOpenDis(mContext)) {
                mineList.remove(i);
            }
            if ("H5".equals(mineList.get(i).getName())&&!DataUtil.getIsOpenH5(mContext)) {
                mineList.remove(i);
            }
            if ("GM".equals(mineList.get(i).getName())&&!DataUtil.getIsOpenGm(mContext)) {
                mineList.remove(i);
            }
        }

        // With pageSize 4, a fifth entry forces a second grid page, so the arrow hint is shown
        // from five entries up. Seven entries give two pages and a visible arrow; four entries
        // give one page and a hidden arrow.
        if (mineList.size()<5)
            iv_yingdi.setVisibility(View.GONE);
        else
            iv_yingdi.setVisibility(View.VISIBLE);

        // mDatas now holds the filtered order that GridLAdapter pages through and that the
        // later-page click branches index into.
        mDatas.addAll(mineList);
    }

    /**
     * Sets up both pull directions, plus the scroll listener that swaps the inline search bar for
     * a floating search icon.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollView() {
        // BOTH enables pull-down and pull-up. Each callback sends requests whose Success or Fail
        // methods call onRefreshComplete to release the indicator.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down refreshes just the recommended games and the featured section. The
                // banner, news and hot list are not requested again, and pagination keeps its
                // page.
                mPresenter.getRecommendGameList(gameClassifyType);
                 mPresenter.gettypeGeneralList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is advanced before the request is sent. A failed request moves the
                // counter back, so the next pull asks for that page again.
                pagination.page++;
                // load(true) sends the game-list request with the page that was just advanced.
                load(true);
            }
        });
        // Any exception while registering the scroll listener is swallowed, which leaves the
        // search icon in its layout state.
        try {
            if (DeviceUtil.isLollipop()) {
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                        // hitRect is a reused field, so no Rect is allocated for each scroll
                        // event. getHitRect fills it, then getLocalVisibleRect overwrites it and
                        // returns false once no part of the search bar is visible; that is when
                        // the floating search icon appears.
                        pullToRefreshScrollView.getHitRect(hitRect);
                        if (!homeSearchEdit.getLocalVisibleRect(hitRect)) {
                            searchImg.setVisibility(View.VISIBLE);
                        }else{
                            searchImg.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows a startup notice, prepares the hot-game list and hooks into OkDownload. A reject
     * notice with content takes priority. The ordinary notice is shown only when there is no
     * reject content and DataUtil.getIsActivity is false.
     */
    private void initViewPage() {
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo noticeInfo) {
                if (noticeInfo.getReject().getContent() != null) {
                    DialogUtil.showNoticeViews(mContext, noticeInfo.getReject());
                } else {
                    if (!DataUtil.getIsActivity(HandPickActivity.this)) {
                        if (noticeInfo.getNotice().getContent() != null) {
                            DialogUtil.showNoticeView(mContext, noticeInfo.getNotice());
                        }
                    }
                }
            }
        });

        // The classify type is fixed into the adapter here; rows added later pass the current type
        // through addData.
        hotGameAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);

        // The same updateData(0) call runs again in every onResume.
        hotGameAdapter.updateData(0);

        // Row taps come back through this callback. A null item is ignored; otherwise the game
        // detail screen opens with the item's id and name.
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean info) {
                if (info != null) {
                    GameDetailActivity.startAction(mContext, info.getGame_id(), info.getGame_name());
                }
            }
        });

        hotListView.setAdapter(hotGameAdapter);

        // Registering for the all-tasks-ended event and pausing every task happen once per
        // creation of the activity; onDestroy undoes the registration.
        okDownload = OkDownload.getInstance();

        okDownload.addOnAllTaskEndListener(this);

        okDownload.pauseAll();
    }

    /**
     * Does nothing when isRefresh is false. The request carries the shared pagination, so the page
     * it asks for is whatever the pull-up handler left there.
     */
    private void load(boolean isRefresh) {
        if (isRefresh) {
            //上拉加载更多
            mPresenter.getGameList(gameClassifyType, 0, 1, "", pagination);
        }
    }

    /**
     * Builds the paged icon grid. initDatas fills mDatas, the page count is the item count divided
     * by pageSize rounded up, and one GridView per page is handed to ViewPagsAdapter. For seven
     * items, 7 * 1.0 / 4 = 1.75 rounds up to two pages; multiplying by 1.0 keeps the division from
     * truncating to 1.
     */
    public void fanye() {
        initDatas();
        inflater = LayoutInflater.from(HandPickActivity.this);

        // 总页数=总数/每页数量，并取整
        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);

        mPagerList = new ArrayList<View>();

        // Every GridLAdapter receives the whole mDatas along with its page index and pageSize, so
        // every grid works from the same list.
        for (int i = 0; i < pageCount; i++) {
            // 每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
            gridView.setAdapter(new GridLAdapter(this, mDatas, i, pageSize));
            mPagerList.add(gridView);
            // A transparent selector removes the default highlight behind tapped cells.
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // position is relative to the tapped page, so the handler combines it with curIndex.
            // On the first page, positions 0 to 3 map to fixed screens. On later pages, mDatas
            // entries 4 and 5 are checked to find which screen survived filtering.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // VdsAgent is told about the tap before any branch runs, including taps that
                    // AntiShake then discards.
                    VdsAgent.onItemClick(this, parent, view, position, id);

                    if (0 == curIndex) {
                        if (0 == position) {
                            // A true result from AntiShake.check for this view id ends the tap
                            // without opening anything.
                            if (AntiShake.check(view.getId())) {
                                return;
                            }
                            startActivity(NewGameStartActivity.class);

                        } else if (1 == position) {
                            if (AntiShake.check(view.getId())) {
                                return;
                            }
                            // Positions 1 to 3 on the first page need a logged-in user; otherwise
                            // the login screen opens in place of the target.
                            if (DataUtil.isLogin(mContext)) {
                                startActivity(EarnGoldActivity.class);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        } else if (2 == position) {
                            if (AntiShake.check(view.getId())) {
                                return;
                            }
                            if (DataUtil.isLogin(mContext)) {
                                PayWebActivity.startAction(mContext, 4);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        } else if (3 == position) {
                            if (AntiShake.check(view.getId())) {
                                return;
                            }
                            if (DataUtil.isLogin(mContext)) {
                                startActivity(new Intent(mContext, FlsqAlreadyActivity.class));
                            } else {
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }
                        }

                    } else {
                        // On later pages, position 0 is matched against mDatas entry 4 and
                        // position 1 against entry 5, so the target depends on which names
                        // survived filtering. For example, with the discount entry filtered out,
                        // index 4 holds the zxw entry and index 5 the GM entry. Position 0 then
                        // opens HomePageNewH5Activity and position 1 opens HomePageNewGMActivity.
                        if (0 == position) {
                            if (AntiShake.check(view.getId())) {
                                return;
                            }
                            if (mDatas.size() > 3) {
                                if (getString(R.string.yydiscount).equals(mDatas.get(4).getName())) {
                                    startActivity(HomePageBtDisActivity.class);
                                } else if (getString(R.string.gyzxw).equals(mDatas.get(4).getName())) {
                                    startActivity(HomePageNewH5Activity.class);
                                } else if ("GM".equals(mDatas.get(4).getName())) {
                                    startActivity(HomePageNewGMActivity.class);
                                }
                            }
                        } else if (1 == position) {
                            if (AntiShake.check(view.getId())) {
                                return;
                            }
                            if (mDatas.size() > 4) {
                                if (getString(R.string.gyzxw).equals(mDatas.get(5).getName())) {
                                    startActivity(HomePageNewH5Activity.class);
                                } else if ("GM".equals(mDatas.get(5).getName())) {
                                    startActivity(HomePageNewGMActivity.class);
                                }
                            }
                        } else if (2 == position) {
                            if (AntiShake.check(view.getId())) {
                                return;
                            }
                            // Position 2 on a later page opens the GM screen without looking at
                            // mDatas.
                            startActivity(HomePageNewGMActivity.class);
                        }
                    }
                }
            });
        }
        // 设置适配器
        mPager.setAdapter(new ViewPagsAdapter(mPagerList));
        // setOvalLayout attaches the page listener that keeps curIndex and the arrow image in step
        // with the pager.
        setOvalLayout();
    }

    /**
     * Starts the screen in this order: list and scroll setup; then the banner, featured,
     * recommended and first-page game requests; then the icon grid and the floating service
     * button. pagination has to exist before getGameList, which receives it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initViewPage();
        initScrollView();
        mPresenter.getBannerList(gameClassifyType);
        mPresenter.gettypeGeneralList(gameClassifyType);


        mPresenter.getRecommendGameList(gameClassifyType);

        pagination = new Pagination(1, 20);
        // This first request uses page 1, so its success path clears the hot list and attaches
        // project info.
        mPresenter.getGameList(gameClassifyType, 0, 1, "", pagination);

        fanye();


        // The drag view reports taps as a string tag. Only "pic" is acted on, and it opens the
        // service screen.
        dragView.SetClickListener(new OnDragViewClickListener() {
            @Override
            public void onDragViewListener(String position, String Info) {//页面跳转
                if (position.equals("pic")) {
                    startActivity(ServiceActivity.class);
                }
            }
        });
        // Analytics event carrying age, sex, level and username from Constants. Age is converted
        // to a string; the other values are sent as stored.
        Map<String,Object> target = new HashMap();
        target.put("age1",String.valueOf(Constants.age));
        target.put("sex",Constants.sex);
        target.put("level",Constants.level);
        target.put("username",Constants.username);
        MobclickAgent.onEventObject(this,"HomeViewAppear",target);

        // The download entry shows only when AppConstant.IS_SHOW_DOWNLOAD_BTN equals "1"; any
        // other value, null included, hides it. Each downBtn visibility change is mirrored to
        // VdsAgent.
        if("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)){
            share_img.setVisibility(View.VISIBLE);
            downBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(downBtn, View.VISIBLE);
        }else{
            share_img.setVisibility(View.GONE);
            downBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(downBtn, View.GONE);
        }


    }

    /**
     * Cancelling the timer stops new ticker messages. Removing the handler's messages drops any
     * already queued, so no view is touched after destruction. The OkDownload listener added in
     * initViewPage is released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != autoScrollTimer) {
            autoScrollTimer.cancel();
        }
        topNewsHandler.removeCallbacksAndMessages(null);
        if (okDownload != null) {
            okDownload.removeOnAllTaskEndListener(this);
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Runs on every return to the screen. It refreshes the download hint, the hot list and the
     * notice-dependent sign icon, and records a browse task.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // OkDownload.restore rebuilds tasks from the saved download records. The hint dot shows
        // when at least one task exists; a null or empty result hides it.
        List<DownloadTask> download = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (download != null && download.size() > 0) {
            new_down_hint.setVisibility(View.VISIBLE);
        }else{
            new_down_hint.setVisibility(View.GONE);

        }
        if (hotGameAdapter != null) {
            hotGameAdapter.updateData(0);
        }
        // Reports a visit to this screen as a task on each resume.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "gm");

        // The sign-icon logic is nested inside this callback, so the notice result sets type
        // before that logic runs. type becomes false when a reject or an ordinary notice has
        // content, and true when neither has. It stays as it was when DataUtil.getIsActivity is
        // true and there is no reject.
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo noticeInfo) {

                if (noticeInfo.getReject().getContent() != null) {
                    type = false;
                } else {
                    if (!DataUtil.getIsActivity(HandPickActivity.this)) {
                        if (noticeInfo.getNotice().getContent() != null) {
                            type = false;
                        }else{
                            type = true;
                        }
                    }
                }
                // When DataUtil.getIsActivity is false, djjCount from this request chooses the
                // sign icon.
                DataRequestUtil.getInstance(mContext).gettypeGeneralS(new DJJCallBack() {
                    @Override
                    public void getCallBack(int djjCount) {
                        if(DataUtil.getIsActivity(HandPickActivity.this)){
                            // The first-open flag defaults to true and is written false right
                            // away. This block therefore runs once per stored preferences rather
                            // than once per resume, and the log line reads back false.
                            if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true)) {
                                SPUtils.setSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", false);
                                LogUtils.loge(" 新用户: 002  " + SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true));

                                // Posts the integer 8 on the default EventBus only when no notice
                                // took the screen and the stored first-open day differs from
                                // today's string from TimeUtil.getCurrentDay3.
                                if (type) {
                                    if (!TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open_day"))) {
                                        EventBus.getDefault().post(8);
                                    }
                                }
                                // The activity thumbnail URL is used when present; wyhb serves as
                                // both its placeholder and the fallback image.
                                if (!TextUtils.isEmpty(DataUtil.activity_thumb(mContext))) {
                                    ImageLoaderUtils.display(mContext, signImage, DataUtil.activity_thumb(mContext), R.mipmap.wyhb);
                                }else{
                                    signImage.setImageResource(R.mipmap.wyhb);
                                }
                            }
                        }else{
                            // A positive count shows home_djj and skips the rest. With zero,
                            // showShouChongView runs when the stored sp_key_first_open day is not
                            // today, and a logged-in user's icon is then set from member info.
                            if (djjCount > 0) {
                                signImage.setImageResource(R.mipmap.home_djj);
                            } else {
                                if (!TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                                    showShouChongView();
                                }
                                if (DataUtil.isLogin(mContext)) {
                                    DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                                        @Override
                                        public void getCallBack(MemberInfo memberInfo) {
                                            try {
                                                // Any exception, such as one from a null memberInfo,
                                                // is caught, which leaves the icon as it was.
                                                finishNewTask = memberInfo.getIs_finish_newtask();
                                                if (finishNewTask) {
                                                    signImage.setImageResource( R.mipmap.home_dj);
                                                }else{
                                                    signImage.setImageResource(R.mipmap.shouchong_icon);
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    /**
     * Fills the top banner and chains the news request. getTopNewList is sent only from here, so
     * when the banner request fails the ticker is never requested.
     */
    @Override
    public void getBannerListSuccess(final List<BannerInfo.BannerListBean> bannerList, BannerModel bannerModel) {
        pullToRefreshScrollView.onRefreshComplete();
        // This activity is the adapter, so fillBannerItem loads each image string from
        // bannerModel.imgs.
        bannerMainStack.setAdapter(this);
        bannerMainStack.setData(bannerModel.imgs, bannerModel.tips);
        bannerMainStack.setPageTransformer(new ScaleInTransformer());

        mPresenter.getTopNewList(gameClassifyType);
       // Only the first banner's colour is applied here, and only when that banner exists and its
       // colour string is present and well formed.
       if (bannerList != null && !bannerList.isEmpty() && bannerList.get(0).getBanner_color() != null) {
           try {
               to_page.setBackgroundColor(Color.parseColor((bannerList.get(0).getBanner_color())));
               rl_lbt.setBackgroundColor(Color.parseColor((bannerList.get(0).getBanner_color())));
               rl_sxbg.setBackgroundColor(Color.parseColor((bannerList.get(0).getBanner_color())));
           } catch (IllegalArgumentException e) {
           }
       }

        // Each page change repaints the same three containers. Because position is used directly
        // as an index into bannerList, the banner's pages have to follow bannerList's order.
        bannerMainStack.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The null check on bannerList matches the guard on the initial colour call
                // above. A null colour for
                // the selected page falls back to white instead of reaching parseColor.
                if (bannerList!=null&&(bannerList.get(position).getBanner_color()==null)){
                    to_page.setBackgroundResource(R.color.white);
                    rl_lbt.setBackgroundResource(R.color.white);
                    rl_sxbg.setBackgroundResource(R.color.white);
                }else {
                    to_page.setBackgroundColor(Color.parseColor(bannerList.get(position).getBanner_color()));
                    rl_lbt.setBackgroundColor(Color.parseColor(bannerList.get(position).getBanner_color()));
                    rl_sxbg.setBackgroundColor(Color.parseColor(bannerList.get(position).getBanner_color()));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // banner_id holds a news id, a game id or a URL, depending on banner_type. outer_web hands
        // the URL to whatever app handles ACTION_VIEW, inner_web needs a login, and unknown types
        // do nothing.
        bannerMainStack.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                switch (bannerList.get(position).getBanner_type()) {
                    case "news_info":
                        NewsDetailActivity.startAction(mContext, bannerList.get(position).getBanner_id(), "", "", true, false);
                        break;
                    case "game_info"://游戏
                        GameDetailActivity.startAction(mContext, bannerList.get(position).getBanner_id(), "");
                        break;
                    case "outer_web":
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(bannerList.get(position).getBanner_id());
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                    case "inner_web":
                        if (DataUtil.isLogin(mContext)) {
                            AdWebViewActivity.startAction(mContext, bannerList.get(position).getBanner_id());
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only releases the pull indicator; the previous banner stays on screen.
     */
    @Override
    public void getBannerListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    /**
     * Stores the list and restarts the ticker timer: the first tick comes after 1000 ms, then one
     * every 4000 ms. With three items, the titles change at 1 s, 5 s and 9 s and wrap back to the
     * first at 13 s. A null or empty list hides the ticker row.
     */
    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> newsList) {
        pullToRefreshScrollView.onRefreshComplete();
        topNewsList = newsList;
        if (newsList != null && newsList.size() > 0) {
            actParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(actParent, View.VISIBLE);
            // Any previous Timer is cancelled and a new one is created, because after cancel() a
            // java.util.Timer rejects any new schedule call with IllegalStateException.
            if (autoScrollTimer != null) {
                autoScrollTimer.cancel();
            }
            autoScrollTimer = new Timer();
            autoScrollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // run executes on the Timer's thread, so it only records the id about to be
                    // shown and posts a message; the view work happens in topNewsHandler.
                    // Exceptions are swallowed here so they do not end the timer's thread.
                    try {
                        topNewsId = topNewsList.get(topNewsIndex).getNews_id();
                        Message message = new Message();
                        message.what = 0;
                        topNewsHandler.sendMessage(message);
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
    public void getXHListSuccess(XHUserNameInfo info) {
    }

    /**
     * Built with the no-argument constructor, so it delivers messages on the thread that created
     * the activity, which lets it touch views. Each message shows the item at topNewsIndex, using
     * fallback strings when the activity title or type is missing, then advances the index. With
     * three items the index goes 0, 1, 2; then 3 is past size - 1 and becomes 0.
     */
    Handler topNewsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    if (!StringUtil.isEmpty(topNewsList.get(topNewsIndex).getNews_title())) {
                        topNewsText.setText(topNewsList.get(topNewsIndex).getNews_title());
                    }
                    if (!StringUtil.isEmpty(topNewsList.get(topNewsIndex).getAct_title())) {
                        actTitleText.setText(topNewsList.get(topNewsIndex).getAct_title());
                    } else {
                        actTitleText.setText(getString(R.string.yyhdhj));
                    }
                    if (!StringUtil.isEmpty(topNewsList.get(topNewsIndex).getAct_type())) {
                        actTypeText.setText(topNewsList.get(topNewsIndex).getAct_type());
                    } else {
                        actTypeText.setText(getString(R.string.yydjhd));
                    }

                    topNewsIndex++;
                    if (topNewsIndex > (topNewsList.size() - 1)) {
                        topNewsIndex = 0;
                    }
                } catch (Exception e) {
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Reused by the scroll listener in initScrollView.
     */
    Rect hitRect = new Rect();
    /**
     * Shared by the timer thread, which reads the current item's id, and topNewsHandler, which
     * shows that item and advances topNewsIndex.
     */
    List<TopNewInfo.TopNewsListBean> topNewsList;
    int topNewsIndex = 0;
    /**
     * Id of the item the timer last picked. It is empty until the first tick and is opened when
     * the ticker row is tapped.
     */
    String topNewsId = "";

    /**
     * Only results for position 1 are handled. Page 1 replaces the hot list, attaching
     * GameApplication.projectInfo when it is cached or fetching project games first. Later pages
     * append rows without project info.
     */
    @Override
    public void getGameListSuccess(int position, GameInfo gameInfo) {
        pullToRefreshScrollView.onRefreshComplete();
        if (position == 1) {
            if (pagination.page == 1) {
                hotGameAdapter.clearData();
            }
            if (pagination.page == 1) {
                if (GameApplication.projectInfo != null) {
                    hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType, GameApplication.homeTradeInfo, GameApplication.projectInfo);
                    // The list height is recomputed after each change to its rows.
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                } else {
                    // Without cached project info, the rows are added inside this callback, so
                    // they appear only after the project request answers.
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo projectInfo) {
                            hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType, GameApplication.homeTradeInfo, projectInfo);
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                }


            } else {
                hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                StringUtil.setListViewHeightBasedOnChildren(hotListView);
            }
        }
    }
    /**
     * Fills the featured section from one of three shapes. A recommend_top item takes priority and
     * shows the game card with its button; otherwise a non-empty activity_top list shows a single
     * image or a carousel; with neither, the section is hidden. The click listeners capture info,
     * so they act on the response that set them.
     */
    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo info) {


        if (info.getRecommend_top() != null) {
            rl_zbtj.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_zbtj, View.VISIBLE);
            banner_main_zbtj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(banner_main_zbtj, View.GONE);

            game_top_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(game_top_parent, View.VISIBLE);
            ll_biaoqian.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_biaoqian, View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext,gameIcon,info.getRecommend_top().getImg(),R.mipmap.game_icon);
            gameName.setText(info.getRecommend_top().getTitle());
            gameIntro.setText(info.getRecommend_top().getInfo());

            down_text.setText(info.getRecommend_top().getBtn());
            tv_zbname.setText(info.getRecommend_top().getName());

            // Only game_info and news_info attach listeners. Any other type leaves downBtn and
            // game_top_parent with their previous listeners.
            switch (info.getRecommend_top().getType()) {

                case "game_info"://游戏
                    downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(mContext, info.getRecommend_top().getValue(), info.getRecommend_top().getTitle());
                        }
                    });
                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(mContext, info.getRecommend_top().getValue(), info.getRecommend_top().getTitle());

                        }
                    });
                    break;

                case "news_info":
                    downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {

                            NewsDetailActivity.startAction(mContext, info.getRecommend_top().getValue(), info.getRecommend_top().getTitle(), info.getRecommend_top().getInfo(), false, false);
                        }
                    });

                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            NewsDetailActivity.startAction(mContext, info.getRecommend_top().getValue(), info.getRecommend_top().getTitle(), info.getRecommend_top().getInfo(), false, false);


                        }
                    });
                    break;
            }

        } else if(info.getActivity_top()!=null&&info.getActivity_top().size()>0) {
            rl_zbtj.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_zbtj, View.VISIBLE);
            ll_biaoqian.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_biaoqian, View.GONE);
            game_top_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(game_top_parent, View.GONE);

            // A single activity shows as a plain image with its own click switch; two or more go
            // into the carousel.
            if(info.getActivity_top().size()==1){
                iv_bga_one.setVisibility(View.VISIBLE);
                banner_main_zbtj.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(banner_main_zbtj, View.GONE);

                ImageLoaderUtils.displayCorners(mContext,iv_bga_one,info.getActivity_top().get(0).getImg(),R.color.white);
                iv_bga_one.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        switch (info.getActivity_top().get(0).getType()) {
                            case "inner_web":
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, info.getActivity_top().get(0).getValue());
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                                break;
                            case "outer_web":
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(info.getActivity_top().get(0).getValue());
                                intent.setData(content_url);
                                startActivity(intent);
                                break;
                            case "game_info"://游戏
                                GameDetailActivity.startAction(mContext, info.getActivity_top().get(0).getValue(), "");
                                break;

                            case "news_info":
                                NewsDetailActivity.startAction(mContext,  "" + info.getActivity_top().get(0).getValue(), "", "", true, false);
                                break;
                        }
                    }
                });
            }else{

                iv_bga_one.setVisibility(View.GONE);
                banner_main_zbtj.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(banner_main_zbtj, View.VISIBLE);

                // The carousel's pages are the image URLs in activity_top order, so the delegate's
                // position indexes the same list. No tips are passed.
                List<String> urls =  new ArrayList<>();
                for (int i = 0; i <info.getActivity_top().size() ; i++) {
                    urls.add(info.getActivity_top().get(i).getImg());
                }

                // This activity is the adapter here as well, so fillBannerItem loads these URLs
                // the same way as the top banner.
                banner_main_zbtj.setAdapter(this);

                banner_main_zbtj.setData(urls,  null);
                banner_main_zbtj.setPageTransformer(new ScaleInTransformer());
                banner_main_zbtj.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                        switch (info.getActivity_top().get(position).getType()) {
                            case "inner_web":
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, info.getActivity_top().get(position).getValue());
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                                break;
                            case "outer_web":
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(info.getActivity_top().get(position).getValue());
                                intent.setData(content_url);
                                startActivity(intent);
                                break;
                            case "game_info"://游戏
                                GameDetailActivity.startAction(mContext, info.getActivity_top().get(position).getValue(), "");
                                break;

                            case "news_info":
                                NewsDetailActivity.startAction(mContext, info.getActivity_top().get(position).getValue(), "", "", true, false);
                                break;
                        }

                    }
                });

            }


        } else{
            rl_zbtj.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_zbtj, View.GONE);
        }


    }
    /**
     * Releases the indicator and undoes the pull-up increment while page is above 1. If the
     * request for page 3 fails, page drops back to 2 and the next pull asks for 3 again; a failing
     * first page stays at 1.
     */
    @Override
    public void getGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    /**
     * Copies non-null ads into the static list that matches gameClassifyType. A null list leaves
     * both lists untouched, and types other than 1 and 2 store nothing.
     */
    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> adList, BannerModel bannerModel) {
        pullToRefreshScrollView.onRefreshComplete();
        if (adList != null) {
            if (gameClassifyType == 1) {
                gameBannerInfoList.clear();
                gameBannerInfoList.addAll(adList);
            } else if (gameClassifyType == 2) {
                gameDisBannerInfoList.clear();
                gameDisBannerInfoList.addAll(adList);
            }
        }
    }

    @Override
    public void getGameBannerListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameList) {
        pullToRefreshScrollView.onRefreshComplete();
        recommendGameList = gameList;

        // Each slot is filled only when its entry is present, and slots without an entry are
        // hidden so they show no stale data.
        int count = gameList == null ? 0 : gameList.size();
        llGame1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        llGame2.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        llGame3.setVisibility(count > 2 ? View.VISIBLE : View.GONE);
        llGame4.setVisibility(count > 3 ? View.VISIBLE : View.GONE);

        if(count>0){
            ImageLoaderUtils.displayCorners(mContext, ivTj1, gameList.get(0).getGame_icon(), R.mipmap.game_icon);
            tvGame1.setText(gameList.get(0).getGame_name());
            tvJianjie1.setText(gameList.get(0).getGame_classify_type() + " | " + gameList.get(0).getComment_total() + getString(R.string.yytpl));
        }
        if(count>1){
            ImageLoaderUtils.displayCorners(mContext, ivTj2, gameList.get(1).getGame_icon(), R.mipmap.game_icon);
            tvGame2.setText(gameList.get(1).getGame_name());
            tvJianjie2.setText(gameList.get(1).getGame_classify_type() + " | " + gameList.get(1).getComment_total() + getString(R.string.yytpl));
        }

        if(count>2){
            ImageLoaderUtils.displayCorners(mContext, ivTj3, gameList.get(2).getGame_icon(), R.mipmap.game_icon);
            tvGame3.setText(gameList.get(2).getGame_name());
            tvJianjie3.setText(gameList.get(2).getGame_classify_type() + " | " + gameList.get(2).getComment_total() + getString(R.string.yytpl));

        }
        if(count>3){
            ImageLoaderUtils.displayCorners(mContext, ivTj4, gameList.get(3).getGame_icon(), R.mipmap.game_icon);
            tvGame4.setText(gameList.get(3).getGame_name());
            tvJianjie4.setText(gameList.get(3).getGame_classify_type() + " | " + gameList.get(3).getComment_total() + getString(R.string.yytpl));
        }
        // Once the recommendations have loaded, the value under sp_key_splash_value is copied to
        // sp_key_splash_new_value.
        SPUtils.setSharedStringData(mContext, "sp_key_splash_new_value", SPUtils.getSharedStringData(mContext,"sp_key_splash_value"));
    }

    /**
     * Only releases the pull indicator; the slots keep their previous content.
     */
    @Override
    public void getRecommendGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    /**
     * Leaves the featured section as it was.
     */
    @Override
    public void gettypeGeneralFail() {

    }

    /**
     * Leaves the ticker as it was.
     */
    @Override
    public void getTopNewListFail() {

    }

    private static Handler handlers = new Handler();

    /**
     * Page 0 shows the you_icon arrow and any other page shows the zuo_icon arrow. The selected
     * page is stored in curIndex for the grid click handler.
     */
    public void setOvalLayout() {
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int arg0) {
                if (arg0 == 0) {
                    iv_yingdi.setBackground(getResources().getDrawable(R.mipmap.you_icon));
                } else {
                    iv_yingdi.setBackground(getResources().getDrawable(R.mipmap.zuo_icon));
                }
                curIndex = arg0;
            }
        });
    }
    /**
     * Called for both carousels. model is the image URL, and banner_photo is shown until it loads.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    /**
     * Set from member info in onResume and cleared by showShouChongView.
     */
    boolean finishNewTask;
    /**
     * True by default and updated by the notice callback in onResume. It gates the EventBus post
     * both in the first-open path and in showShouChongView.
     */
    private boolean type = true;

    /**
     * Switches the sign icon to shouchong_icon and clears finishNewTask. It then posts 8 on the
     * default EventBus unless a notice took the screen on this resume.
     */
    private void showShouChongView() {
        finishNewTask = false;
        signImage.setImageResource(R.mipmap.shouchong_icon);
        if(type)
        EventBus.getDefault().post(8);
    }
    /**
     * Routes bound taps by view id. The ticker row opens topNewsId, both search views open the
     * same search screen with 1, share_img opens the download manager, and each game slot opens
     * its entry's detail screen.
     */
    @OnClick({R.id.act_parent, R.id.search_img,R.id.home_search_edit,R.id.ll_game1 ,R.id.share_img,R.id.ll_game2 ,R.id.ll_game3,R.id.ll_game4})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.act_parent:
                try {
                    // topNewsId is empty until the ticker's first tick; any exception from opening
                    // the detail screen is swallowed.
                    NewsDetailActivity.startAction(mContext, topNewsId, "", "", false, false);
                } catch (Exception e) {
                }
                break;
            case R.id.share_img:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.search_img:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.ll_game1:
                GameDetailActivity.startAction(mContext, recommendGameList.get(0).getGame_id(), recommendGameList.get(0).getGame_name());
                break;
            case R.id.ll_game2:
                GameDetailActivity.startAction(mContext, recommendGameList.get(1).getGame_id(), recommendGameList.get(1).getGame_name());
                break;
            case R.id.ll_game3:
                // The ll_game3 click reads index 2 only when that entry is present.
                if (recommendGameList != null && recommendGameList.size() > 2) {
                    GameDetailActivity.startAction(mContext, recommendGameList.get(2).getGame_id(), recommendGameList.get(2).getGame_name());
                }
                break;
            case R.id.ll_game4:
                if(recommendGameList.size()>3){
                    GameDetailActivity.startAction(mContext, recommendGameList.get(3).getGame_id(), recommendGameList.get(3).getGame_name());

                }
                break;
        }
    }

    /**
     * A logged-in user without DataUtil.getIsActivity gets a toast and the bind-phone screen, and
     * a logged-in user with it gets no action here. Anyone not logged in goes to the login screen.
     */
    @OnClick(R.id.sign_image)
    public void onViewClicked() {
        if (DataUtil.isLogin(mContext)) {
            if (!DataUtil.getIsActivity(this)) {
                showShortToast(getString(R.string.yyqxbdsjh));
                startActivity(BindPhoneActivity.class);
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_handpick;
    }

    /**
     * Takes effect for requests sent after the call; the requests in initView use the value held
     * at that moment.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    /**
     * Builds and shows a centred DialogPlus listing projectInfo's entries and returns it so the
     * caller can dismiss it; with no context it returns null. setCancelable is called twice, and
     * the later true is the setting the built dialog uses.
     */
    public DialogPlus showFlsqSubmitView(final Context mContext, DJJInfo projectInfo) {
        if (null == mContext) {
            return null;
        }

        final DialogPlus dialog = DialogPlus.newDialog(mContext).setContentHolder(new ViewHolder(R.layout.dialog_general))
                .setBackgroundColorResId(mContext.getResources().getColor(R.color.transparent)).setGravity(Gravity.CENTER)
                .setCancelable(false).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true).create();
        View holderView = dialog.getHolderView();
        TextView close_tv = holderView.findViewById(R.id.tv_quxiao);
        TextView share_tv = holderView.findViewById(R.id.tv_lingqu);
        ListView game_kaifu_listview = holderView.findViewById(R.id.game_kaifu_listview);
        TextView tv_djnumber = holderView.findViewById(R.id.tv_djnumber);

        if (projectInfo != null) {
            // projectInfo is null-checked before the count text and the list adapter use it.
            tv_djnumber.setText(getString(R.string.yyqsn) + projectInfo.getList().size() + getString(R.string.yyzyhq));
            game_kaifu_listview.setAdapter(new GeneralAdapter(mContext, projectInfo.getList()));
            StringUtil.setListViewHeightBasedOnChildren(game_kaifu_listview);
        }
        // The cancel text dismisses the dialog.
        close_tv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        share_tv.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        dialog.show();
        return dialog;
    }
    /**
     * Receives OkDownload's all-tasks-ended event while registered, from initViewPage until
     * onDestroy, and takes no action on it.
     */
    @Override
    public void onAllTaskEnd() {

    }
}
