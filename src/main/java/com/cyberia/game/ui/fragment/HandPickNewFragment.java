/*
 * Builds and drives the home recommendation screen: a scroll view with a featured-game card, a
 * promotion strip, shortcut icons and a RecyclerView of server-defined sections. initData wires up
 * notices, downloads and the title-bar scroll effect (initViewPage), registers the section binder
 * with its header and footer (initRv), asks the presenter for the home list and installs
 * pull-to-refresh. The presenter's success callback and the refresh callback both end in ShowView.
 * ShowView turns sections with non-empty game lists into typed ListBeanX rows, and
 * ContentItemBinder inflates a layout per type and binds a fresh inner adapter for each row. The
 * latest adapters are kept in fields that a refresh appends to. The video section shares one
 * VideoView field among convert, startPlay and the lifecycle callbacks, and onResume chains
 * several requests to set the daily badge and the sign_image icon.
 */
package com.cyberia.game.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videoplayer.player.VideoView;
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
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.interfaces.DJJCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.HomeListBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.ui.main.activity.ForeshowsActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.main.adapter.GridFlViewAdapter;
import com.cyberia.game.ui.main.adapter.GridHhViewAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HotSaleAdapter;
import com.cyberia.game.ui.main.adapter.TheTopAdapter;
import com.cyberia.game.ui.main.adapter.TheYouLikeAdapter;
import com.cyberia.game.ui.main.adapter.TheyyAdapter;
import com.cyberia.game.ui.main.adapter.ToDayAdapter;
import com.cyberia.game.ui.main.adapter.ToVideoAdapter;
import com.cyberia.game.ui.main.adapter.YouLikeAdapter;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.ui.main.guidance.SimpleComponent;
import com.cyberia.game.ui.main.guidance.SimpleComponent1;
import com.cyberia.game.ui.main.guidance.SimpleComponent2;
import com.cyberia.game.ui.main.presenter.HandPickPresenter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.MyViewPagerLayoutManager;
import com.cyberia.game.ui.main.videogame.newvideo.OnViewPagerListener;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.TikTokRenderViewFactory;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.BoutActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListsActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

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
 * 新的推荐界面
 */
public class HandPickNewFragment extends BaseVideoFragment<HandPickPresenter> implements BGABanner.Adapter<ImageView, String>,
        HandPickContract.View, XExecutor.OnAllTaskEndListener {


    /**
     * Static, so both lists belong to the class, are shared by every instance of this fragment and
     * outlive any single instance.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();
    private static boolean isFirstVisible = true;
    private static boolean asadasda = true;
    @BindView(R.id.home_search_edit)
    TextView home_search_edit;
    @BindView(R.id.share_img)
    TextView share_img;
    /**
     * Created in initViewPage with gameClassifyType and refreshed with updateData(0) on each
     * onResume; its click callback opens the game detail screen.
     */
    HomeHotGameAdapter hotGameAdapter;
    @BindView(R.id.sign_image)
    ImageView sign_image;
    /**
     * Set from MemberInfo.getIs_finish_newtask in onResume; showShouChongView sets it back to
     * false.
     */
    boolean newTaskFinished;
    @BindView(R.id.banner_main_zbtj)
    BGABanner banner_main_zbtj;
    @BindView(R.id.iv_bga_one)
    ImageView iv_bga_one;

    @BindView(R.id.game_icon)
    ImageView game_icon;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_intro)
    TextView game_intro;
    @BindView(R.id.down_text)
    TextView down_text;
    @BindView(R.id.game_top_parent)
    LinearLayout game_top_parent;
    @BindView(R.id.tv_game_js)
    TextView tv_game_js;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_nr)
    TextView tv_game_nr;
    @BindView(R.id.tv_zbname)
    TextView tv_zbname;
    @BindView(R.id.down_btn)
    RelativeLayout down_btn;

    @BindView(R.id.ll_ljzx)
    LinearLayout ll_ljzx;

    @BindView(R.id.ll_xinyou)
    LinearLayout ll_xinyou;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.ll_biaoqian)
    LinearLayout ll_biaoqian;
    @BindView(R.id.iv_game_img)
    ImageView iv_game_img;
    @BindView(R.id.welfare_parent)
    LinearLayout welfare_parent;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.tv_new_hd)
    TextView tv_new_hd;

    @BindView(R.id.rl_zbtj)
    RelativeLayout rl_zbtj;
    @BindView(R.id.ll_zk)
    LinearLayout ll_zk;
    @BindView(R.id.zhjy)
    LinearLayout zhjy;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Holds the horizontal list of the most recently bound section of type 8, 9 or 13; convert
     * reassigns it on each such bind.
     */
    RecyclerView offRecyclerView;
    /**
     * videoAdapter, categoryAdapter, diyCategoryAdapter, hotSaleAdapter, topAdapter,
     * reserveAdapter and startingAdapter are each replaced by a new instance whenever convert
     * binds a row of their section type.
     */
    ToVideoAdapter videoAdapter;
    GridFlViewAdapter categoryAdapter;
    GridHhViewAdapter diyCategoryAdapter;

    HotSaleAdapter hotSaleAdapter;
    /**
     * ShowView's refresh branch appends new recommended games to this adapter, so that branch only
     * has an effect after a recommended-games row has been bound at least once.
     */
    TheTopAdapter topAdapter;
    TheYouLikeAdapter youLikeAdapter;
    TheyyAdapter reserveAdapter;

    ToDayAdapter startingAdapter;
    /**
     * Set when the video row binds; startPlay reads the tag of its first attached child to find
     * the page holder.
     */
    RecyclerView videoRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Footer container looked up in initRv; ShowView makes it visible, so initRv must run before
     * any response is shown.
     */
    LinearLayout bottomLayout;
    /**
     * Cast in initView, and the scroll listener calls setTitleBarPosition on it. This fragment
     * therefore works only inside a HomeActivity; any other host fails the cast with a
     * ClassCastException.
     */
    HomeActivity homeActivity;

    private OkDownload okDownload;
    /**
     * Passed to HomeHotGameAdapter when initViewPage builds it, so setGameClassifyType only has an
     * effect when called before initData.
     */
    private int gameClassifyType = 1;
    /**
     * Set by onResume from the notice response. It becomes false when a reject notice has content,
     * or when a plain notice has content while DataUtil.getIsActivity is false. It becomes true
     * when neither holds, and stays unchanged when getIsActivity is true. It gates the EventBus
     * posts of 8.
     */
    private boolean type = true;
    /**
     * View types SECTION_VIEW_TYPE + ListBeanX.getItemType(): each section type is its own view type,
     * so a row is created, and reused, only with the layout of its own section.
     */
    private static final int SECTION_VIEW_TYPE = 1000;
    /**
     * Routes every ListBeanX row to one ContentItemBinder while still giving each section type its
     * own view type, so the RecyclerView never recycles a row into a layout inflated for another
     * section.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter() {
        @Override
        protected int getDefItemViewType(int position) {
            // Example: a ListBeanX whose item type is 7 gets view type 1007; any other object
            // falls back to the base lookup by class.
            Object item = getData().get(position);
            return item instanceof HomeListBean.ListBeanX
                    ? SECTION_VIEW_TYPE + ((HomeListBean.ListBeanX) item).getItemType() : super.getDefItemViewType(position);
        }

        @Override
        public BaseItemBinder<Object, BaseViewHolder> getItemBinder(int viewType) {
            // Integer division folds the section view types back to one binder. 1007 / 1000 == 1,
            // so any type from 1000 to 1999 resolves to the type registered for ListBeanX, while
            // types below 1000 are looked up unchanged. Without this the base adapter would find
            // no binder for 1007.
            return super.getItemBinder(viewType / SECTION_VIEW_TYPE == 1 ? findViewType(HomeListBean.ListBeanX.class) : viewType);
        }

        @Override
        public BaseItemBinder<Object, BaseViewHolder> getItemBinderOrNull(int viewType) {
            // Uses the same mapping as getItemBinder, so the nullable lookup resolves section
            // types the same way.
            return super.getItemBinderOrNull(viewType / SECTION_VIEW_TYPE == 1 ? findViewType(HomeListBean.ListBeanX.class) : viewType);
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_recommend;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        homeActivity = (HomeActivity) getActivity();
        // Only the exact string "1" shows the download button; any other value, including null,
        // hides it with GONE so it takes up no space.
        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
            down_btn.setVisibility(View.VISIBLE);
        } else {
            down_btn.setVisibility(View.GONE);
        }

    }

    /**
     * Presenter success path for the first load, so ShowView rebuilds the whole section list (tag
     * false).
     */
    @Override
    public void getHomeGameListSuccess(HomeListBean homeListBean) {
        ShowView(homeListBean, false);
    }

    /**
     * On failure, only the loading overlay is swapped for the content. The list keeps whatever it
     * held before, and no retry is made here.
     */
    @Override
    public void getHomeGameListFail() {
        loading.showContent();
    }

    /**
     * Fills the screen from one response. tag false rebuilds the section list; tag true, used by
     * pull-to-refresh, only appends to the recommended and you-like adapters. The featured card,
     * its tags, the promotion strip, the footer and the first-run guide check run in both modes.
     * The response must carry banner, banner_list, gameinfo and popularGame, because they are read
     * without null checks.
     */
    private void ShowView(HomeListBean homeListBean, boolean tag) {
        ImageLoaderUtils.displayCor(getActivity(), iv_game_img, homeListBean.getBanner().getBanner_list().getImg(), R.mipmap.zhan_banner);
        // Every analytics event in this fragment carries the same four profile keys from
        // Constants; this one adds the featured game's type, category and name.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_species_type()));
        map.put("game_classify_names", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_classify_type());
        map.put("gameName", homeListBean.getBanner().getBanner_list().getGameinfo().getGame_name());
        MobclickAgent.onEventObject(getActivity(), "ShowHomeFeaturedBanner", map);

        tv_game_name.setText(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_name());
        // Joins the category and the Android package size with a bullet; for example, category
        // "RPG" and size "1.2G" give "RPG•1.2G".
        tv_game_js.setText(homeListBean.getBanner().getBanner_list().getGameinfo().getGame_classify_type() + "•" + homeListBean.getBanner().getBanner_list().getGameinfo().getGama_size().getAndroid_size());


        String game_features = homeListBean.getBanner().getBanner_list().getGameinfo().getIntroduction();
        // A non-empty introduction replaces the tag row; tags are built from game_desc only when
        // the introduction is empty.
        if (!StringUtil.isEmpty(game_features)) {

            tv_game_nr.setText(game_features);
            tv_game_nr.setVisibility(View.VISIBLE);
            welfare_parent.setVisibility(View.GONE);

        } else {
            welfare_parent.setVisibility(View.VISIBLE);
            tv_game_nr.setVisibility(View.GONE);
            String game_reservetype = homeListBean.getBanner().getBanner_list().getGameinfo().getGame_desc();

            // The plus sign is escaped because split takes a regex. "A+B+C" yields three tags. "A"
            // yields one item and falls to the single-tag branch. An empty string yields [""],
            // which the isEmpty check turns into an empty row.
            String[] items = game_reservetype.split("\\+");
            if (items != null && items.length > 1) {
                // Cleared first so tags from a previous response do not remain when a refresh
                // rebuilds the row.
                welfare_parent.removeAllViews();
                for (int i = 0, len = items.length; i < len; i++) {
                    TextView bt = new TextView(mContext);
                    LinearLayout.LayoutParams btp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The text size is given in pixels from dip2px, so it scales with screen
                    // density like dp but does not follow the user's font scale.
                    bt.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));

                    btp.setMargins(0, 0, DisplayUtil.dip2px(5), 0);
                    bt.setLayoutParams(btp);
                    bt.setSingleLine(true);
                    bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                    bt.setText(items[i]);

                    // The first three tags each get their own background drawable, and the fourth
                    // and later tags share text_yuan_lv; the text is white in every case.
                    if (i == 0) {
                        bt.setBackgroundResource(R.drawable.text_yuan_lan);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    } else if (i == 1) {
                        bt.setBackgroundResource(R.drawable.text_yuan_fhong);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    } else if (i == 2) {
                        bt.setBackgroundResource(R.drawable.text_yuan_huang);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        bt.setBackgroundResource(R.drawable.text_yuan_lv);
                        bt.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    welfare_parent.addView(bt);
                }

            } else if (!StringUtil.isEmpty(game_reservetype)) {
                TextView bt = new TextView(mContext);
                LinearLayout.LayoutParams btp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bt.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                bt.setLayoutParams(btp);
                bt.setSingleLine(true);

                bt.setBackgroundResource(R.drawable.text_yuan_lv);
                bt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                bt.setText(game_reservetype);
                bt.setBackgroundResource(R.drawable.text_yuan_lv);
                // Alpha 40 out of 255 leaves the single tag's background at roughly 16% opacity.
                bt.getBackground().setAlpha(40);
                welfare_parent.removeAllViews();
                welfare_parent.addView(bt);
            } else {
                welfare_parent.removeAllViews();
            }
        }


        // Full rebuild: sections are sorted, typed and collected into adapterItems, then handed to
        // the adapter in one setList call.
        if (!tag) {
            if (adapterItems.size() > 0) {
                adapterItems.clear();
            }
            // Thirty "1" placeholders let add(i, section) insert at the section's own index even
            // when earlier sections are skipped, because add needs i to be no larger than the list
            // size; this holds while i is at most 30. Example: sections 0 and 2 qualify and 1 does
            // not. After the loop the list starts [S0, "1", S2, ...], and removing the
            // placeholders leaves [S0, S2].
            for (int i = 0; i < 30; i++) {
                adapterItems.add("1");
            }
            // Sorts ascending by getSort, so list index order matches display order before the
            // indices are used as insertion positions.
            Collections.sort(homeListBean.getList(), new Comparator<HomeListBean.ListBeanX>() {
                public int compare(HomeListBean.ListBeanX arg0, HomeListBean.ListBeanX arg1) {
                    return arg0.getSort() - arg1.getSort();
                }
            });
            // Each tag maps to a fixed item type: recommendGames 6, youLikeGames 13, hotGames 7,
            // projectGames 1 to 5 by getType, reserverGames 8, startingGames 9, videoList 10,
            // hotCategory 11, diycategory 12. A section is added only when its game list is
            // non-null and non-empty. Unknown tags are dropped, as are projectGames whose type is
            // not "1" to "5".
            for (int i = 0; i < homeListBean.getList().size(); i++) {
//                推荐游戏
                if ("recommendGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getRecommendGameslist() != null && homeListBean.getList().get(i).getRecommendGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(6);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        adapterItems.add(i, homeListBean.getList().get(i));
                    }
                }
                if ("youLikeGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getYouLikeGameslist() != null && homeListBean.getList().get(i).getYouLikeGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(13);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        adapterItems.add(i, homeListBean.getList().get(i));
                    }
                }
//                热销精选
                if ("hotGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getHotGameslist() != null && homeListBean.getList().get(i).getHotGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(7);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        adapterItems.add(i, homeListBean.getList().get(i));

                    }
                }
                //                专题游戏
                if ("projectGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getProjectGameslist() != null && homeListBean.getList().get(i).getProjectGameslist().size() > 0) {


                        // The server's type string selects one of the five topic item types; any
                        // other string leaves the section out.
                        switch (homeListBean.getList().get(i).getType()) {

                            case "1":
                                homeListBean.getList().get(i).setItemType(1);

                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                adapterItems.add(i, homeListBean.getList().get(i));

                                break;
                            case "2":
                                homeListBean.getList().get(i).setItemType(2);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                adapterItems.add(i, homeListBean.getList().get(i));

                                break;
                            case "3":
                                homeListBean.getList().get(i).setItemType(3);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                adapterItems.add(i, homeListBean.getList().get(i));

                                break;
                            case "4":
                                homeListBean.getList().get(i).setItemType(4);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                adapterItems.add(i, homeListBean.getList().get(i));

                                break;
                            case "5":
                                homeListBean.getList().get(i).setItemType(5);
                                homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                                adapterItems.add(i, homeListBean.getList().get(i));

                                break;
                        }

                    }
                }
                //游戏预售
                if ("reserverGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getReserverGameslist() != null && homeListBean.getList().get(i).getReserverGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(8);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        adapterItems.add(i, homeListBean.getList().get(i));
                    }
                }
                //今日开服
                if ("startingGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getStartingGameslist() != null && homeListBean.getList().get(i).getStartingGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(9);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        adapterItems.add(i, homeListBean.getList().get(i));
                    }
                }
//                视频游戏
                if ("videoList".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getVideoListlist() != null && homeListBean.getList().get(i).getVideoListlist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(10);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());

                        HomeListBean.ListBeanX mlist = homeListBean.getList().get(i);
                        adapterItems.add(i, homeListBean.getList().get(i));
                    }
                }
                //热门分类
                if ("hotCategory".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getHotCategorylist() != null && homeListBean.getList().get(i).getHotCategorylist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(11);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());

                        adapterItems.add(i, homeListBean.getList().get(i));
                    }
                }
                //自定义分类
                if ("diycategory".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getDiycategorylist() != null && homeListBean.getList().get(i).getDiycategorylist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(12);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        adapterItems.add(i, homeListBean.getList().get(i));
                    }
                }
            }
            //去掉空的
            Iterator iterator = adapterItems.iterator();

            while (iterator.hasNext()) {

                if (iterator.next().equals("1")) {
                    iterator.remove();

                }
            }

            // The header set in initRv is not part of adapterItems.
            adapter.setList(adapterItems);

        } else {
            // Refresh branch: the list is neither sorted nor rebuilt. Only recommendGames and
            // youLikeGames are read, and their games are appended to the adapters that convert
            // created. The null checks skip any section whose row has not been bound yet.
            for (int i = 0; i < homeListBean.getList().size(); i++) {

//                推荐游戏
                if ("recommendGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getRecommendGameslist() != null && homeListBean.getList().get(i).getRecommendGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(6);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        if (topAdapter != null) {
                            topAdapter.addData(homeListBean.getList().get(i).getRecommendGameslist(), homeListBean.getList().get(i).getTitle());

                        }
                    }
                }

                if ("youLikeGames".equals(homeListBean.getList().get(i).getTag())) {
                    if (homeListBean.getList().get(i).getYouLikeGameslist() != null && homeListBean.getList().get(i).getYouLikeGameslist().size() > 0) {
                        homeListBean.getList().get(i).setItemType(13);
                        homeListBean.getList().get(i).setTitle(homeListBean.getList().get(i).getTitle());
                        if (youLikeAdapter != null) {
                            youLikeAdapter.addData(homeListBean.getList().get(i).getYouLikeGameslist(), homeListBean.getList().get(i).getTitle());

                        }
                    }
                }
            }
        }
        // A recommend_top entry takes precedence: the strip shows the single game card and hides
        // the banner. Without one, activity_top images fill the strip, and with neither the strip
        // is hidden.
        if (homeListBean.getPopularGame().getRecommend_top() != null) {
            rl_zbtj.setVisibility(View.VISIBLE);
            banner_main_zbtj.setVisibility(View.GONE);
            game_top_parent.setVisibility(View.VISIBLE);
            ll_biaoqian.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, game_icon, homeListBean.getPopularGame().getRecommend_top().getImg(), R.mipmap.game_icon);
            game_name.setText(homeListBean.getPopularGame().getRecommend_top().getTitle());
            game_intro.setText(homeListBean.getPopularGame().getRecommend_top().getInfo());
            down_text.setText(homeListBean.getPopularGame().getRecommend_top().getBtn());
            tv_zbname.setText(homeListBean.getPopularGame().getRecommend_top().getName());
            // Both the button and the whole card open the same target. For types other than
            // game_info and news_info, no listener is set here.
            switch (homeListBean.getPopularGame().getRecommend_top().getType()) {
                case "game_info":
                    down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle());
                        }
                    });
                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle());
                        }
                    });
                    break;
                case "news_info":
                    down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle(), homeListBean.getPopularGame().getRecommend_top().getInfo(), false, false);
                        }
                    });
                    game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getRecommend_top().getValue(), homeListBean.getPopularGame().getRecommend_top().getTitle(), homeListBean.getPopularGame().getRecommend_top().getInfo(), false, false);
                        }
                    });
                    break;
            }
        } else {
            // A null or empty activity_top hides the strip; one entry shows a plain image, and
            // more than one shows a scaling banner.
            if (homeListBean.getPopularGame().getActivity_top() != null && homeListBean.getPopularGame().getActivity_top().size() > 0) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ShowHomePageActivityBanner", map1);
                rl_zbtj.setVisibility(View.VISIBLE);
                ll_biaoqian.setVisibility(View.GONE);
                game_top_parent.setVisibility(View.GONE);
                if (homeListBean.getPopularGame().getActivity_top().size() == 1) {
                    iv_bga_one.setVisibility(View.VISIBLE);
                    banner_main_zbtj.setVisibility(View.GONE);
                    ImageLoaderUtils.displayCorners(mContext, iv_bga_one, homeListBean.getPopularGame().getActivity_top().get(0).getImg(), R.color.white);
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
                            MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivity", map);
                            // outer_web opens the value as a URI in an external app through
                            // ACTION_VIEW. inner_web opens it in AdWebViewActivity for a logged-in
                            // user and sends other users to login. news_info and game_info open
                            // the in-app screens by id. Any other type only records the click.
                            switch (homeListBean.getPopularGame().getActivity_top().get(0).getType()) {
                                case "outer_web":
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(homeListBean.getPopularGame().getActivity_top().get(0).getValue());
                                    intent.setData(content_url);
                                    startActivity(intent);

                                    break;
                                case "inner_web":
                                    if (DataUtil.isLogin(mContext)) {
                                        AdWebViewActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(0).getValue());
                                    } else {
                                        startActivity(LoginActivity.class);
                                    }
                                    break;
                                case "news_info":

                                    NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(0).getValue() + "", "", "", true, false);

                                    break;
                                case "game_info":
                                    GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(0).getValue(), "");
                                    break;
                            }


                        }
                    });
                } else {
                    iv_bga_one.setVisibility(View.GONE);
                    banner_main_zbtj.setVisibility(View.VISIBLE);
                    // Collects image URLs in activity_top order; the banner passes each one to
                    // fillBannerItem as its model.
                    List<String> gameBannerInfoList1 = new ArrayList<>();
                    for (int i = 0; i < homeListBean.getPopularGame().getActivity_top().size(); i++) {
                        gameBannerInfoList1.add(homeListBean.getPopularGame().getActivity_top().get(i).getImg());
                    }

                    // This fragment is the BGABanner.Adapter, so fillBannerItem loads each page's
                    // image.
                    banner_main_zbtj.setAdapter(this);
                    banner_main_zbtj.setData(gameBannerInfoList1, null);
                    banner_main_zbtj.setPageTransformer(new ScaleInTransformer());
                    banner_main_zbtj.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("type", homeListBean.getPopularGame().getActivity_top().get(position).getType());
                            map.put("id", homeListBean.getPopularGame().getActivity_top().get(position).getValue());
                            MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivity", map);

                            switch (homeListBean.getPopularGame().getActivity_top().get(position).getType()) {
                                case "outer_web":
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(homeListBean.getPopularGame().getActivity_top().get(position).getValue());
                                    intent.setData(content_url);
                                    startActivity(intent);

                                    break;
                                case "inner_web":
                                    if (DataUtil.isLogin(mContext)) {
                                        AdWebViewActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue());
                                    } else {
                                        startActivity(LoginActivity.class);
                                    }
                                    break;
                                case "news_info":

                                    NewsDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue(), "", "", true, false);

                                    break;
                                case "game_info":
                                    GameDetailActivity.startAction(mContext, homeListBean.getPopularGame().getActivity_top().get(position).getValue(), "");
                                    break;
                            }
                        }
                    });

                }
            } else {
                rl_zbtj.setVisibility(View.GONE);
            }
        }
        // Runs in both modes after the list and the strip are set, so the content appears only
        // once it is filled.
        bottomLayout.setVisibility(View.VISIBLE);
        loading.showContent();


        // First-run guide: the flag is stored before the guide shows, so it appears only once even
        // if the user leaves mid-tour. post defers it until ll_xinyou has been measured and
        // placed, before GuideBuilder reads it as the target.
        boolean firstOpen = SPUtils.getSharedBooleanData(getActivity(), "sp_key_first_new_game_yindao", false);
        if (!firstOpen) {
            ll_xinyou.post(new Runnable() {
                @Override
                public void run() {
                    SPUtils.setSharedBooleanData(getActivity(), "sp_key_first_new_game_yindao", true);
                    showGuideView();
                }
            });

        }

    }

    /**
     * One player and controller serve the video section. convert replaces them on each bind after
     * releasing the old player, and onPause, onResume and onDestroy act on whichever player is
     * current.
     */
    VideoView videoView;
    StandardVideoController videoController;
    /**
     * Mutes the player when it reports play state 1; every other play state is ignored, as are
     * player-state changes.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case 1:
                    videoView.setMute(true);
                    break;

            }
        }
    };
    /**
     * Page index of the video now playing, starting at 0. onPageSelected skips a page equal to it,
     * and onPageRelease releases the player only for that page.
     */
    int playingPosition;
    /**
     * Screen width minus 50dp, in pixels, computed when a you-like row binds; it is divided by
     * three to get the item width.
     */
    int youLikeItemWidth;

    /**
     * Must run before the first ShowView: it registers the ListBeanX binder, attaches the
     * item_game_view header and the activity_bottom footer, and looks up bottomLayout.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Without this registration, the mapped view types in the adapter would have no binder to
        // resolve to.
        adapter.addItemBinder(HomeListBean.ListBeanX.class, new ContentItemBinder());

        View view = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        View footerView = getLayoutInflater().inflate(R.layout.activity_bottom, null, false);

        bottomLayout = footerView.findViewById(R.id.ll_bottom);
        bottomLayout.setVisibility(View.VISIBLE);
        TextView tvBottom = footerView.findViewById(R.id.tv_bottom);
        tvBottom.setText("更多游戏请到游戏大厅中查看");

        adapter.setHeaderView(view);
        adapter.setFooterView(footerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);

    }

    /**
     * Rows handed to the adapter; the list is reused across full rebuilds and holds "1"
     * placeholder strings only while ShowView is building it.
     */
    List<Object> adapterItems = new ArrayList<>();

    /**
     * Turns one section row into its UI: onCreateViewHolder picks the layout from the view type,
     * and convert fills it according to data.getItemType(). The ViewPager.OnPageChangeListener
     * methods are empty.
     */
    private class ContentItemBinder extends BaseItemBinder<HomeListBean.ListBeanX, BaseViewHolder> implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int state) {


        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {


        }

        @NotNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {


            View view;

            // The view type carries the section type (see adapter). Types 1 to 5 (topic layouts)
            // and any unknown type share item_zt3. Each other type has its own layout, and
            // convert() must look up ids that exist in that layout.
            switch (viewType - SECTION_VIEW_TYPE) {
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);

                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);

                    break;
                case 3:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);

                    break;
                case 4:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);

                    break;
                case 5:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);

                    break;
                case 6:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jphy_nh, parent, false);

                    break;
                case 7:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jphy, parent, false);

                    break;
                case 8:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jphygd, parent, false);

                    break;
                case 9:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jrsfs, parent, false);

                    break;
                case 10:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos, parent, false);

                    break;
                case 11:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fl, parent, false);

                    break;
                case 12:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hh, parent, false);

                    break;
                case 13:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_you_like, parent, false);

                    break;

                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zt3, parent, false);

                    break;
            }

            return new BaseViewHolder(view);
        }


        /**
         * Each bind creates new inner adapters, so rebinding a recycled row rebuilds its section
         * from data instead of reusing earlier state. Each case relies on the layout chosen for
         * the same type; for example, case 7 needs viewpager1 and indicator from item_jphy.
         */
        @SuppressLint("NewApi")
        @Override
        public void convert(@NotNull BaseViewHolder holder, HomeListBean.ListBeanX data) {
            // A fresh manager is created per bind because a LayoutManager can be attached to only
            // one RecyclerView at a time; types 9 and 13 set it to horizontal before attaching it.
            LinearLayoutManager scrollVirtualLayoutManager = new LinearLayoutManager(getActivity());

            // ShowView set the item type from the section tag; the comment beside each case names
            // its section.
            switch (data.getItemType()) {
//                视频游戏
                case 10:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    // The previous player is released before a new one replaces the shared field,
                    // so a rebind does not leave an older player running.
                    if (videoView != null) {
                        videoView.release();
                    }
                    videoView = new VideoView(getActivity());
                    videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
                    videoView.setLooping(true);
                    videoController = new StandardVideoController(getActivity());
                    PrepareView prepareView = new PrepareView(getActivity());
                    videoController.addControlComponent(prepareView);
                    videoView.setVideoController(videoController);
                    videoAdapter = new ToVideoAdapter(getActivity());
                    // Starts the video adapter at index 0; the list is non-empty because ShowView
                    // adds a videoList section only when it has videos.
                    videoAdapter.addData(data.getVideoListlist(), 0, data.getTitle());
                    videoRecyclerView = (RecyclerView) holder.getView(R.id.rl_video);
                    videoRecyclerView.scrollToPosition(0);
                    // The paging layout manager reports page selection and release, which drive
                    // startPlay and the release below.
                    MyViewPagerLayoutManager myViewPagerLayoutManager = new MyViewPagerLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL);
                    videoRecyclerView.setLayoutManager(myViewPagerLayoutManager);
                    videoRecyclerView.setAdapter(videoAdapter);
                    myViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

                        @Override
                        public void onPageSelected(int position, boolean isBottom) {
                            // Selecting the page that is already playing is ignored, so the video
                            // does not restart.
                            if (playingPosition == position) {
                                return;
                            }
                            startPlay(position, data.getVideoListlist().get(position).getVideo_url());
                        }

                        @Override
                        public void onInitComplete() {
                            // The first page plays as soon as the pager has laid out; get(0) finds
                            // an element because the section is never added with an empty list.
                            startPlay(0, data.getVideoListlist().get(0).getVideo_url());

                        }

                        @Override
                        public void onPageRelease(boolean isNext, int position) {
                            // Only the page that owns the player releases it; releasing a page
                            // that is not playing leaves playback running.
                            if (playingPosition == position) {
                                videoView.release();

                            }
                        }
                    });
                    break;

//                推荐游戏
                case 6:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridView = holder.getView(R.id.gridview);
                    // A new grid adapter is created on each bind and kept in topAdapter, so a
                    // pull-to-refresh can append more recommended games.
                    topAdapter = new TheTopAdapter(getActivity());
                    gridView.setAdapter(topAdapter);
                    topAdapter.addData(data.getRecommendGameslist(), data.getTitle());
                    break;
                //热销精选
                case 7:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    ViewPager viewpager = holder.getView(R.id.viewpager1);
                    CircleIndicator circleIndicator = holder.getView(R.id.indicator);
                    hotSaleAdapter = new HotSaleAdapter(getActivity());
                    // Keeps two pages alive on each side of the current one, so neighbouring
                    // hot-sale pages are not rebuilt while the user swipes.
                    viewpager.setOffscreenPageLimit(2);
                    viewpager.setAdapter(hotSaleAdapter);
                    hotSaleAdapter.addData(data.getHotGameslist(), data.getTitle());
                    circleIndicator.setViewPager(viewpager);
                    // Registering the indicator's observer keeps its dot count in step when the
                    // adapter's data changes after setViewPager.
                    hotSaleAdapter.registerDataSetObserver(circleIndicator.getDataSetObserver());


                    break;
                //游戏预售
                case 8:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    offRecyclerView = (RecyclerView) holder.getView(R.id.rv_off);
                    // Horizontal paging list. The 14dp left padding insets the first card, and the
                    // listener below removes it on later pages.
                    MyViewPagerLayoutManager myViewPagerLayoutManager2 = new MyViewPagerLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL);
                    offRecyclerView.setLayoutManager(myViewPagerLayoutManager2);
                    reserveAdapter = new TheyyAdapter(getActivity());
                    reserveAdapter.addData(data.getReserverGameslist(), data.getTitle());
                    offRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                    offRecyclerView.setAdapter(reserveAdapter);
                    myViewPagerLayoutManager2.setOnViewPagerListener(new OnViewPagerListener() {


                        @Override
                        public void onInitComplete() {
                        }

                        @Override
                        public void onPageRelease(boolean isNext, int position) {

                        }

                        @Override
                        public void onPageSelected(int position, boolean isBottom) {
                            // Example: page 0 gets 14dp of left padding and every other page gets
                            // none, so only the first card sits inset.
                            if (position == 0) {
                                offRecyclerView.setPadding(DisplayUtil.dip2px(14), 0, 0, 0);
                            } else {
                                offRecyclerView.setPadding(0, 0, 0, 0);
                            }

                        }
                    });
                    // The section header logs the click with the section title, then opens the
                    // full pre-release list.
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {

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
                    break;
//                今日开服
                case 9:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    offRecyclerView = (RecyclerView) holder.getView(R.id.rv_off);
                    scrollVirtualLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    offRecyclerView.setLayoutManager(scrollVirtualLayoutManager);
                    startingAdapter = new ToDayAdapter(getActivity());
                    offRecyclerView.setAdapter(startingAdapter);
                    startingAdapter.addData(data.getStartingGameslist(), data.getTitle());
                    // The section header logs the click with the section title, then opens
                    // NewGameStartActivity.
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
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
                    break;


//                热门分类
                case 11:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridViewFl = holder.getView(R.id.gridview1);

                    categoryAdapter = new GridFlViewAdapter(getActivity());
                    gridViewFl.setAdapter(categoryAdapter);
                    categoryAdapter.addData(data.getHotCategorylist());
                    gridViewFl.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // ClassId is written before 14 is posted on the default EventBus, so a
                            // subscriber handling that Integer reads the chosen category id.
                            HomeListBean.ListBeanX.HotCategorylistBean item = (HomeListBean.ListBeanX.HotCategorylistBean) categoryAdapter.getItem(position);
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("title", item.getGame_classify_name());
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(getActivity(), "ClickThePopularCategories", map);
                            Constants.ClassId = item.getGame_classify_id();
                            EventBus.getDefault().post(14);

                        }
                    });
                    break;
//                自定义分类
                case 12:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    GridView gridView2 = holder.getView(R.id.gridview2);
                    diyCategoryAdapter = new GridHhViewAdapter(getActivity());
                    gridView2.setAdapter(diyCategoryAdapter);
                    List<HomeListBean.ListBeanX.DiycategorylistBean> mlist = data.getDiycategorylist();
                    List<HomeListBean.ListBeanX.DiycategorylistBean> mList1 = mlist;
                    // At most six categories are shown: nine give subList(0, 6), and four are
                    // shown unchanged. subList is a view of the original list, not a copy.
                    if (mlist != null && mlist.size() > 6) {
                        mList1 = mlist.subList(0, 6);
                    }
                    diyCategoryAdapter.addData(mList1);
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("title", data.getTitle());
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(getActivity(), "ClickTheTopicToSeeMore", map);
                            // Target type "2" switches to a category through Constants.ClassId and
                            // an EventBus post of 14, like the hot-category grid; any other value
                            // opens BoutActivity with the whole section.
                            if (data.getTarget_type().equals("2")) {
                                Constants.ClassId = data.getTarget_game_cate();
                                EventBus.getDefault().post(14);
                            } else {
                                BoutActivity.startAction(mContext, data);
                            }


                        }
                    });

                    break;
                case 13:
                    // getRectSize fills a rect starting at 0,0, so right is the display width in
                    // pixels. Example: a width of 1080 with dip2px(50) at 150 gives 930, so each
                    // of the three items is 310 px. youLikeItemWidth / 3 is integer division, so
                    // 931 also gives 310 before Math.round sees it.
                    Rect outSize = new Rect();
                    getActivity().getWindowManager().getDefaultDisplay().getRectSize(outSize);
                    youLikeItemWidth = outSize.right - DisplayUtil.dip2px(50);
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    offRecyclerView = (RecyclerView) holder.getView(R.id.rv_off);
                    scrollVirtualLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    offRecyclerView.setLayoutManager(scrollVirtualLayoutManager);
                    YouLikeAdapter youLikeAdapter = new YouLikeAdapter(getActivity(), Math.round(youLikeItemWidth / 3));
                    offRecyclerView.setAdapter(youLikeAdapter);
                    // Shows at most the first three games: min(3, size) keeps subList in range for
                    // shorter lists, and ShowView ensures there is at least one game.
                    youLikeAdapter.addData(data.getYouLikeGameslist().subList(0, Math.min(3, data.getYouLikeGameslist().size())), data.getTitle());
                    break;
                // Used by the topic types 1 to 5: a header image plus two click targets that both
                // open ProjectListsActivity with the section; only the header click is logged.
                default:
                    holder.setText(R.id.tv_rm_name, data.getTitle());
                    ImageView imageView = holder.getView(R.id.banner_img);

                    ImageLoaderUtils.displayCorners(getActivity(), imageView, data.getTop_image(), R.mipmap.banner_photo);
                    holder.getView(R.id.rl_rm).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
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
                    holder.getView(R.id.banner_img).setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            ProjectListsActivity.startAction(mContext, data);

                        }
                    });
                    break;

            }


        }
    }

    /**
     * Moves the single shared player onto a page and plays it. The holder comes from the tag of
     * the RecyclerView's first attached child, not from position, so that child must be the page
     * on screen. The player is released and detached from its old container before being re-added,
     * because a view cannot have two parents.
     */
    private void startPlay(int position, String videoUrl) {
        ToVideoAdapter.TypeHolder holder = (ToVideoAdapter.TypeHolder) videoRecyclerView.getChildAt(0).getTag();
        videoView.release();
        VideoUtils.removeViewFormParent(videoView);
        // Plays the URL that PreloadManager returns for videoUrl, not videoUrl itself.
        String proxyUrl = PreloadManager.getInstance(getActivity()).getPlayUrl(videoUrl);
        videoView.setUrl(proxyUrl);
        videoController.addControlComponent(holder.mTikTokView, true);
        // Index 0 places the player beneath any other children already in the container.
        holder.mPlayerContainer.addView(videoView, 0);
        videoView.addOnStateChangeListener(mOnStateChangeListener);
        videoView.setLooping(true);
        videoView.start();
        // Recorded last, after playback starts, so the page listeners compare against the page now
        // playing.
        playingPosition = position;
    }

    /**
     * BGABanner.Adapter callback: model is one image URL from the list set in ShowView, loaded
     * into the page's ImageView in FITXY mode.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)

    @Override
    protected void initData() {
        initViewPage();
        initRv();

        mPresenter.getHomeGameList();
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "HomeViewAppear", map);
        // Copies the stored sp_key_splash_value string into sp_key_splash_new_value.
        SPUtils.setSharedStringData(mContext, "sp_key_splash_new_value", SPUtils.getSharedStringData(mContext, "sp_key_splash_value"));

        ToRefresh();


    }

    /**
     * Pull-to-refresh only: load-more is disabled. Each refresh fetches the home list through
     * DataRequestUtil and passes it to ShowView in append mode (tag true), so the sections are not
     * rebuilt.
     */
    public void ToRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                DataRequestUtil.getInstance(getActivity()).getHomeGameList(false, new HomeListBack() {

                    @Override
                    public void getCallBack(HomeListBean homeListBean) {
                        ShowView(homeListBean, true);

                    }
                });



                refreshLayout.finishRefresh();
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initViewPage() {
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo noticeInfo) {
                // A reject notice with content takes priority; the ordinary notice dialog shows
                // only when there is no reject content and DataUtil.getIsActivity is false.
                if (noticeInfo.getReject().getContent() != null) {

                    DialogUtil.showNoticeViews(mContext, noticeInfo.getReject());
                } else {
                    if (!DataUtil.getIsActivity(getActivity())) {
                        if (noticeInfo.getNotice().getContent() != null) {
                            DialogUtil.showNoticeView(mContext, noticeInfo.getNotice());

                        }
                    }

                }
            }
        });
        // updateData(0) runs here and again on each onResume; the callback ignores a null item.
        hotGameAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        hotGameAdapter.updateData(0);
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean item) {
                if (item != null) {
                    GameDetailActivity.startAction(mContext, item.getGame_id(), item.getGame_name());
                }
            }
        });
        //下载
        okDownload = OkDownload.getInstance();
        // This fragment becomes the all-tasks-ended listener (its onAllTaskEnd is empty), and then
        // every running download is paused.
        okDownload.addOnAllTaskEndListener(this);
        okDownload.pauseAll();
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Maps the scroll position to the title bar in four bands, taking 75, 170 and
                // 245dp as 225, 510 and 735 px. scrollY 100 gives (-100, 0); 300 gives (-225, 1);
                // 600 gives (-(735 - 600), 1) = (-135, 1). Crossing 735 from below gives (0, 1)
                // once, and scrolling further beyond it calls nothing.
                if (scrollY <= DisplayUtil.dip2px(75)) {
                    //向下滑出度
                    homeActivity.setTitleBarPosition(-scrollY, 0);
                } else if (DisplayUtil.dip2px(75) < scrollY && scrollY < DisplayUtil.dip2px(170)) {
                    homeActivity.setTitleBarPosition(-DisplayUtil.dip2px(75), 1);

                } else if (DisplayUtil.dip2px(170) <= scrollY && scrollY < DisplayUtil.dip2px(245)) {
                    homeActivity.setTitleBarPosition(-(DisplayUtil.dip2px(245) - scrollY), 1);
                } else if (scrollY >= DisplayUtil.dip2px(245) && oldScrollY < DisplayUtil.dip2px(245)) {
                    homeActivity.setTitleBarPosition(0, 1);
                }

            }
        });


    }

    /**
     * Each return to the screen restores download tasks, resumes the video, refreshes the hot-game
     * adapter and updates the daily badge. It also starts the notice, state and member-info chain
     * that sets type and sign_image.
     */
    @Override
    public void onResume() {
        super.onResume();
        // OkDownload.restore builds DownloadTask objects from every record that DownloadManager
        // has stored.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (taskList != null) {
            taskList.size();
        }
        if (videoView != null) {
            videoView.resume();
        }
        if (hotGameAdapter != null) {
            hotGameAdapter.updateData(0);

        }
        // The badge shows unless the stored day string equals today's getCurrentDay3 value.
        String OpenJson = SPUtils.getSharedStringData(mContext, "sp_key_newgame_first_open");
        if (!TimeUtil.getCurrentDay3().equals(OpenJson)) {

            tv_new_hd.setVisibility(View.VISIBLE);
        } else {
            tv_new_hd.setVisibility(View.GONE);
        }
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "gm");
        // Each callback starts the next request. The notice sets type, then gettypeGeneralS
        // chooses, through DataUtil.getIsActivity, between the member-info branch and the activity
        // branch; the state it receives is not read.
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(NoticeInfo noticeInfo) {
                if (noticeInfo.getReject().getContent() != null) {
                    type = false;
                } else {
                    if (!DataUtil.getIsActivity(getActivity())) {
                        if (noticeInfo.getNotice().getContent() != null) {
                            type = false;
                        } else {

                            type = true;
                        }
                    }

                }
                DataRequestUtil.getInstance(mContext).gettypeGeneralS(new DJJCallBack() {
                    @Override
                    public void getCallBack(int state) {
                        if (!DataUtil.getIsActivity(getActivity())) {

                            // Non-activity mode, for logged-in users only. An unfinished new-user
                            // task shows the task icon, and shows the popup from showShouChongView
                            // when sp_key_first_open differs from today. A finished task clears
                            // and disables sign_image.
                            if (DataUtil.isLogin(mContext)) {
                                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                                    @Override
                                    public void getCallBack(MemberInfo bean) {
                                        // Any exception in this callback, for example from a null
                                        // bean, is caught and ignored.
                                        try {
                                            newTaskFinished = bean.getIs_finish_newtask();
                                            if (!newTaskFinished) {
                                                if (!TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                                                    showShouChongView();
                                                }
                                                sign_image.setImageResource(R.mipmap.shouchong_icon);
                                                sign_image.setEnabled(true);
                                            } else {
                                                sign_image.setImageResource(R.color.transparent);
                                                sign_image.setEnabled(false);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }
                        } else {



                            // Runs at most once per stored preference: the key defaults to true
                            // and is set to false here, so later resumes skip the block. The
                            // EventBus post of 8 also needs type to be true and a stored day that
                            // differs from today.
                            if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true)) {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("age1", String.valueOf(Constants.age));
                                map1.put("sex", Constants.sex);
                                map1.put("level", Constants.level);
                                map1.put("username", Constants.username);
                                MobclickAgent.onEventObject(mContext, "ShowPop-upAds", map1);
                                SPUtils.setSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", false);
                                LogUtils.loge(" 新用户: 004    " + SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true));
                                if (type) {
                                    String ot = SPUtils.getSharedStringData(mContext, "sp_key_first_open_day");
                                    if (!TimeUtil.getCurrentDay3().equals(ot)) {
                                        EventBus.getDefault().post(8);
                                    }
                                }
                                // A non-empty activity_thumb URL is loaded into sign_image;
                                // otherwise the wyhb image is set and the view is enabled.
                                if (!TextUtils.isEmpty(DataUtil.activity_thumb(mContext))) {
                                    ImageLoaderUtils.display(mContext, sign_image, DataUtil.activity_thumb(mContext), R.mipmap.wyhb);
                                } else {
                                    sign_image.setImageResource(R.mipmap.wyhb);
                                    sign_image.setEnabled(true);
                                }
                            }

                        }

                    }
                });

            }
        });
    }

    /**
     * Pauses the shared player; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();

        }

    }

    /**
     * Releases the last-created player. Players created by earlier binds were released when a
     * rebind replaced them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();

        }
    }

    /**
     * Marks the task as unfinished, shows its icon, and posts 8 on EventBus only when type is
     * true, as set by the notice check in onResume.
     */
    private void showShouChongView() {
        newTaskFinished = false;
        sign_image.setImageResource(R.mipmap.shouchong_icon);
        if (type) {
            EventBus.getDefault().post(8);
        }

    }

    /**
     * ButterKnife routes all eight ids here. The search and download shortcuts open their screens
     * directly; the others log an analytics event, and ll_vip and sign_image first require login.
     */
    @OnClick({R.id.home_search_edit, R.id.share_img, R.id.ll_xinyou, R.id.ll_ljzx, R.id.ll_vip, R.id.ll_zk, R.id.zhjy, R.id.sign_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.share_img:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.ll_xinyou:
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_NewGameFirstRelease", map);
                startActivity(NewGameStartActivity.class);
                break;
            case R.id.ll_zk:

                Map<String, Object> map2 = new HashMap<>();
                map2.put("age1", String.valueOf(Constants.age));
                map2.put("sex", Constants.sex);
                map2.put("level", Constants.level);
                map2.put("username", Constants.username);

                MobclickAgent.onEventObject(getActivity(), "ClickIcon_OpenServiceToday", map2);
                HomeKFActivity.startAction(getActivity());

                break;
            case R.id.ll_ljzx:

                Map<String, Object> map3 = new HashMap<>();
                map3.put("age1", String.valueOf(Constants.age));
                map3.put("sex", Constants.sex);
                map3.put("level", Constants.level);
                map3.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_CouponCenter", map3);
                BringStockCenterActivity.startAction(getActivity());

                break;
            case R.id.ll_vip:
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    MobclickAgent.onEventObject(getActivity(), "ClickIcon_MemberBenefits", map1);
                    PayWebActivity.startAction(mContext, 4);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            //交易
            case R.id.zhjy:
                Map<String, Object> map5 = new HashMap<>();
                map5.put("age1", String.valueOf(Constants.age));
                map5.put("sex", Constants.sex);
                map5.put("level", Constants.level);
                map5.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickIcon_AccountTransaction", map5);
                startActivity(HomeTradeActivity.class);

                break;
            case R.id.sign_image:
                // A logged-in user with a stored mobile number only logs the click. Without one, a
                // toast is shown and BindPhoneActivity opens. A guest is sent to login.
                if (DataUtil.isLogin(mContext)) {
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        Map<String, Object> map4 = new HashMap<>();
                        map4.put("age1", String.valueOf(Constants.age));
                        map4.put("sex", Constants.sex);
                        map4.put("level", Constants.level);
                        map4.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickFloatingWindowAd", map4);
                    } else {
                        showShortToast(getString(R.string.yyqxbdsjh));
                        startActivity(BindPhoneActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;

        }
    }

    /**
     * Only stores the value; see gameClassifyType for when it takes effect.
     */
    public void setGameClassifyType(int gameClassifyType) {

        this.gameClassifyType = gameClassifyType;
    }

    /**
     * Required by XExecutor.OnAllTaskEndListener; the end of all downloads has no effect on this
     * screen.
     */
    @Override
    public void onAllTaskEnd() {
    }

    /**
     * 新手引导界面
     */
    public void showGuideView() {
        // First of three chained guides. Dismissing the highlight on ll_xinyou shows the one on
        // zhjy, and dismissing that shows the last one on ll_ljzx. setAlpha(150) is about 59% on a
        // 0 to 255 scale.
        GuideBuilder builder = new GuideBuilder();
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
        builder.addComponent(new SimpleComponent());
        Guide gude = builder.createGuide();
        gude.show((Activity) mContext);

    }

    /**
     * Second guide, on zhjy; dismissing it calls showGuideView2.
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
        builder.addComponent(new SimpleComponent1());
        Guide gude = builder.createGuide();
        gude.show(getActivity());


    }

    /**
     * Last guide, on ll_ljzx; its dismissal listener is empty, which ends the chain.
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
        builder.addComponent(new SimpleComponent2());
        Guide gude = builder.createGuide();
        gude.show(getActivity());


    }
}
