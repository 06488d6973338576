/*
 * Shows a paged list of games for one classify at a time, a side list of classifies, three sort
 * tabs and a banner. The id "-1" is a featured mode: it shows the banner and redraws from SPUtils
 * the banners and categories that getGameListSuccess saved. Any other id hides the banner and asks
 * the presenter for that classify. initView must run first because it creates pagination,
 * bannerViewPager and the adapters. The presenter then answers through getGameListSuccess,
 * getGameListFail and getClassifyGameListSuccess. All paths share classifyId, tab, pagination and
 * gameClassifyType, and they reset pagination.page to 1 before each new selection, so the response
 * replaces the list instead of appending to it.
 */
package com.cyberia.game.ui.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ClassifyListAdapter;
import com.cyberia.game.ui.main.adapter.HandPickAdapter;
import com.cyberia.game.ui.main.adapter.ImageAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.popup.NewTypeViewHolder;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopBtFragment extends BaseNewsFragment<GameCenterPresenter> implements GameCenterContract.View {

    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_moren)
    TextView tvMoren;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.ll_fenlei)
    LinearLayout ll_fenlei;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.lv_fl)
    ListView lv_fl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Last successful response from getGameListSuccess. onLoadMore reads its paginated "more"
     * flag. It is null until the first response arrives, so a pull before then throws, the
     * exception is caught, and loading ends as failed.
     */
    GameInfo gameInfo;
    /**
     * Found in initView and configured in setupViewPager. It is shown only while classifyId is
     * "-1".
     */
    BannerViewPager<GameInfo.BannerListBean, NewTypeViewHolder> bannerViewPager;
    /**
     * Selected classify. "-1" means featured mode. "0" is what onItemClick and setgameClassifyType
     * switch to when gameClassifyType is not 1.
     */
    String classifyId = "-1";
    /**
     * Never reassigned in this class, so every request made with it passes 0.
     */
    int offset = 0;
    /**
     * Created in initView with page 1 and size 10, and replaced in setgameClassifyType. Its page
     * decides whether getGameListSuccess replaces the list or appends to it.
     */
    Pagination pagination;
    /**
     * 1 or another type. It decides whether the all entry is "-1" or "0" in onItemClick and
     * setgameClassifyType.
     */
    private int gameClassifyType = 1;
    /**
     * Filled by getClassifyGameListSuccess, starting with the synthetic "-1" entry, and handed to
     * classifyAdapter.
     */
    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyList = new ArrayList<>();
    ClassifyListAdapter classifyAdapter;
    /**
     * One of "def", "new" or "hot", set by onViewClicked. It is sent with every list request, and
     * GameItemBinder reads it to decide whether labels show.
     */
    public String tab = "def";

    /**
     * FOCUS_UP makes fullScroll jump the NestedScrollView to its top edge.
     */
    public void scrollToTop() {
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }

    /**
     * Both branches send the same request. The "-1" branch also shows the banner and hides
     * ll_fenlei first. IsInit is passed to the presenter unchanged.
     */
    public void Load(boolean IsInit) {
        if ("-1".equals(classifyId)) {
            ll_fenlei.setVisibility(View.GONE);
            bannerViewPager.setVisibility(View.VISIBLE);
            mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, IsInit);
        } else {
            mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, IsInit);
        }

    }

    /**
     * Installs the pull-to-refresh and load-more listeners. It is called once, at the end of
     * initViews.
     */
    public void ToRefresh() {
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载完成时是否滚动内容显示新数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the next getGameListSuccess replace the list instead of appending
                // to it.
                pagination.page = 1;
                if ("-1".equals(classifyId)) {
                    ll_fenlei.setVisibility(View.GONE);
                    bannerViewPager.setVisibility(View.VISIBLE);

                    // Featured mode makes no request here. It redraws from the banners and
                    // categories cached under these keys. If nothing was cached yet, null is
                    // passed on.
                    bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                    List<GameInfo.GameCateBean> dataList1 = (List<GameInfo.GameCateBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist");
                    adapter.setList(dataList1);

                } else {
                    // Reloads the current classify and tab with IsInit false.
                    mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, false);
                }
                // The refresh indicator stops as soon as the request is sent, not when the
                // response arrives.
                refreshLayout.finishRefresh();//结束刷新
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载
                try {
                    // A more flag of 1 means another page exists. Any exception in this block, for
                    // example while gameInfo is still null, ends loading as failed.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        if ("-1".equals(classifyId)) {
                            // Featured mode has no further pages, so loading stops as failed
                            // without a request.
                            refreshLayout.finishLoadMore(false);//结束加载
                        } else {
                            // The page goes up before the request. If it fails, getGameListFail
                            // steps it back: page 2 becomes 3, and a failure returns it to 2.
                            pagination.page++;
                            //刷新
                            Load(false);
                            // Reported as successful right after the request is sent, before its
                            // result is known.
                            refreshLayout.finishLoadMore(true);//结束加载
                        }
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }


    /**
     * Applies a pending selection from Constants.ClassId. When that value is empty nothing
     * happens. This method does not clear it; getClassifyGameListSuccess does.
     */
    public void fenlei() {
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            // Passes the id to classifyAdapter.setleixing before classifyId and the data change.
            classifyAdapter.setleixing(Constants.ClassId);
            classifyId = Constants.ClassId;
            pagination.page = 1;
            if ("-1".equals(classifyId)) {
                ll_fenlei.setVisibility(View.GONE);
                bannerViewPager.setVisibility(View.VISIBLE);

                bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                List<GameInfo.GameCateBean> dataList1 = (List<GameInfo.GameCateBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist");
                adapter.setList(dataList1);
            } else {
                mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, true);
            }
        }
    }

    /**
     * Multi-type adapter. Its rows are GameInfo.GameListBean or GameInfo.GameCateBean objects,
     * drawn by the binders registered in initViews.
     */
    private BaseBinderAdapter adapter = new BaseBinderAdapter();


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbt;
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        // A null response, a null classify list or an empty classify list leaves the side list
        // unchanged.
        if (classifyInfo != null && classifyInfo.getGame_classify_list() != null && classifyInfo.getGame_classify_list().size() > 0) {
            int size = classifyInfo.getGame_classify_list().size();

            // A synthetic entry with id "-1" goes first, so featured mode is always the top
            // choice.
            ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
            bean.setGame_classify_id("-1");
            bean.setGame_classify_name("精选");
            subClassifyList.add(bean);
            for (int i = 0; i < size; i++) {
                // Each top-level category contributes only the first group of its sub-classify
                // list. A category whose sub list is empty is skipped.
                if (classifyInfo.getGame_classify_list().get(i).getSub_classify_list().isEmpty()) {
                    continue;
                }
                // Each top-level entry holds a list of groups, and get(0) takes only the first
                // group's items.
                List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyListBeans = classifyInfo.getGame_classify_list().get(i).getSub_classify_list().get(0);
                subClassifyList.addAll(subClassifyListBeans);
            }
            // The pending Constants.ClassId goes to the adapter with the entries and is then
            // cleared, so a later refresh does not reuse it.
            classifyAdapter.addData(subClassifyList, Constants.ClassId);
            Constants.ClassId = "";
        }
    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Builds one flat list: the game_list entries first, then the game_cate entries. For example,
     * two games and one category give [game1, game2, cate1].
     */
    @Override
    public void getGameListSuccess(int status, GameInfo dataBean) {
        //可先刷新banner
        if ("-1".equals(classifyId)) {
            // Only featured mode refreshes and caches the banner. The other handlers use this
            // cache when they switch back to "-1".
            bannerViewPager.refreshData(dataBean.getBanner_list());
            SPUtils.setSharedObjectData(mContext, "sp_key_jing_xuan_banner", dataBean.getBanner_list());
        } else {
            ll_fenlei.setVisibility(View.VISIBLE);
            bannerViewPager.setVisibility(View.GONE);
        }

        List<Object> dataList = new ArrayList<>();
        if (dataBean.getGame_list() != null && dataBean.getGame_list().size() > 0) {
            for (int i = 0; i < dataBean.getGame_list().size(); i++) {
                dataList.add(dataBean.getGame_list().get(i));
            }
        }
        if (dataBean.getGame_cate() != null && dataBean.getGame_cate().size() > 0) {
            for (int i = 0; i < dataBean.getGame_cate().size(); i++) {
                dataList.add(dataBean.getGame_cate().get(i));
            }
            // Categories are cached whenever the response has any, whatever classifyId is.
            // Featured mode later redraws from this cache.
            SPUtils.setSharedObjectData(mContext, "sp_key_jing_xuan_gamelist", dataBean.getGame_cate());
        }
        // Page 1 replaces the rows. Later pages, set by onLoadMore, append to them.
        if (pagination.page == 1) {
            adapter.setList(dataList);
        } else {
            adapter.addData(dataList);
        }
        // Kept so that the next load-more can check whether more pages exist.
        gameInfo = dataBean;
        // Outside featured mode, an empty game_list shows the empty view. Featured mode always
        // shows content, since its rows are categories.
        if (!"-1".equals(classifyId)) {
            if (dataBean.getGame_list() != null && dataBean.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        } else {
            loading.showContent();
        }
    }

    @Override
    public void getGameListFail() {
        // Undoes the increment done by onLoadMore. Page 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
        // Content is shown even on failure, so the rows already loaded stay visible.
        loading.showContent();
    }

    public String getTab() {
        return this.tab;
    }


    /**
     * Each of the three sort tabs sets tab, resets to page 1 and requests the current classify
     * again with IsInit true. It then colors the chosen tab with color_25 and the other two with
     * color_99.
     */
    @OnClick({R.id.tv_moren, R.id.tv_new, R.id.tv_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_moren:
                tab = "def";
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_25));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
            case R.id.tv_new:
                tab = "new";
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_25));
                tvHot.setTextColor(getResources().getColor(R.color.color_99));
                break;
            case R.id.tv_hot:
                tab = "hot";
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, true);
                tvMoren.setTextColor(getResources().getColor(R.color.color_99));
                tvNew.setTextColor(getResources().getColor(R.color.color_99));
                tvHot.setTextColor(getResources().getColor(R.color.color_25));
                break;
        }
    }

    /**
     * Forwards true to classifyAdapter.setydy. classifyAdapter exists only after initView.
     */
    public void showGuideView1() {
        classifyAdapter.setydy(true);
    }

    /**
     * Configures the banner through a builder chain that must end in create(). It auto-plays every
     * 6000 ms, scrolls between pages in 700 ms and has 8 dp corners. Tying it to the fragment
     * lifecycle lets the builder follow the fragment's state.
     */
    private void setupViewPager() {
        bannerViewPager.setAutoPlay(true)
                //圆角大小
                .setRoundCorner(DisplayUtil.dip2px(8))
                //页面切换的动画效果
                .setScrollDuration(700)
                //指示器样式
                .setIndicatorStyle(4)
                //绑定生命周期
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ee), getResources().getColor(R.color.orange))
                //横向排列
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                //自动播放延迟时间
                .setInterval(6000)
                //Adapter,可忽略Holder的创建
                .setAdapter(new ImageAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        //点击事件,position从 0 计数
                        Map<String, Object> param = new HashMap<>();
                        param.put("age1", String.valueOf(Constants.age));
                        param.put("sex", Constants.sex);
                        param.put("level", Constants.level);
                        param.put("username", Constants.username);
                        // position counts from 0 and indexes the data last passed to refreshData.
                        param.put("game_classify_names", bannerViewPager.getData().get(position).getGame_classify_type());
                        param.put("gameName", bannerViewPager.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(getActivity(), "ClickFeaturedBannerOfGameHall", param);
                        // Opens the detail screen for the clicked banner's game id and name.
                        GameDetailActivity.startAction(mContext, bannerViewPager.getData().get(position).getGame_id(), bannerViewPager.getData().get(position).getGame_name());
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // Fires each time a page is selected, including pages selected by
                        // auto-play, and logs a show event for that banner item.
                        super.onPageSelected(position);
                        //页面改变事件
                        Map<String, Object> param = new HashMap<>();
                        param.put("age1", String.valueOf(Constants.age));
                        param.put("sex", Constants.sex);
                        param.put("level", Constants.level);
                        param.put("username", Constants.username);
                        param.put("game_classify_names", bannerViewPager.getData().get(position).getGame_classify_type());
                        param.put("gameName", bannerViewPager.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(getActivity(), "ShowFeaturedBannerOfGameHall", param);

                    }

                })
                .create();
    }

    @Override
    public void initView(View rootView) {
        // Must come before Load and before any listener can read pagination.page.
        pagination = new Pagination(1, 10);
        bannerViewPager = rootView.findViewById(R.id.banner_view);
        // The adapters and refresh listeners are built before the first request.
        initViews();
        // A pending Constants.ClassId opens the fragment on that classify. It is not cleared here;
        // getClassifyGameListSuccess clears it.
        if (!TextUtils.isEmpty(Constants.ClassId)) {
            classifyId = Constants.ClassId;
        }
        loading.setEmptyText(getString(R.string.gyzwcyx));
        loading.setEmptyImage(R.mipmap.empty_game);

        // First list request, with IsInit false.
        Load(false);
        // Requests the classify list, which getClassifyGameListSuccess turns into the side list.
        mPresenter.getClassifyGameList();
        // Logs one browse event each time the view is initialised.
        Map<String, Object> param = new HashMap<>();
        param.put("age1", String.valueOf(Constants.age));
        param.put("sex", Constants.sex);
        param.put("level", Constants.level);
        param.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheGameCategoryListPage", param);
        setupViewPager();
    }

    /**
     * Wires the side list, the game RecyclerView and the refresh listeners. initView calls it
     * before the first request.
     */
    public void initViews() {
        classifyAdapter = new ClassifyListAdapter(mContext);
        lv_fl.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickLitener(new ClassifyListAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String id, String title) {
                Map<String, Object> param = new HashMap<>();
                param.put("age1", String.valueOf(Constants.age));
                param.put("sex", Constants.sex);
                param.put("level", Constants.level);
                param.put("title ", title);
                param.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "ClickGameCategory", param);
                // The new id depends on the current one. With type 1, a current "0" turns into
                // "-1" whatever was tapped; otherwise the tapped id is used, so tapping "7" while
                // on "5" gives "7". With another type, a current or tapped "-1" becomes "0".
                if (gameClassifyType == 1) {
                    if ("0".equals(classifyId)) {
                        classifyId = "-1";
                    } else {
                        classifyId = id;
                    }
                } else {
                    if ("-1".equals(classifyId) || "-1".equals(id)) {
                        classifyId = "0";
                    } else {
                        classifyId = id;
                    }
                }
                pagination.page = 1;
                if ("-1".equals(classifyId)) {
                    ll_fenlei.setVisibility(View.GONE);
                    bannerViewPager.setVisibility(View.VISIBLE);

                    bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                    List<GameInfo.GameCateBean> dataList1 = (List<GameInfo.GameCateBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist");
                    // The cached categories are copied into a new list. A null or empty cache
                    // gives an empty list, so the rows are cleared.
                    List<Object> dataList = new ArrayList<>();
                    if (dataList1 != null && dataList1.size() > 0) {
                        for (int i = 0; i < dataList1.size(); i++) {
                            dataList.add(dataList1.get(i));
                        }
                    }
                    adapter.setList(dataList);
                } else {
                    mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, true);
                }

                // Every tap returns the page to the top so the new rows start in view.
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);

        // 绑定不同的 ItemType 和对应ViewHolder
        adapter.addItemBinder(GameInfo.GameListBean.class, new GameItemBinder())
                .addItemBinder(GameInfo.GameCateBean.class, new HandPickBinder());
        // The header from item_game_view sits above all rows and is kept when the list is
        // replaced.
        View headerView = getLayoutInflater().inflate(R.layout.item_game_view, null, false);
        adapter.setHeaderView(headerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        ToRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置筛选类型
     */
    public void setgameClassifyType(int gameclassifytype, int classid) {
        this.gameClassifyType = gameclassifytype;
        if (gameClassifyType == 1) {
            if ("0".equals(classifyId)) {
                classifyId = "-1";
            }
        } else {
            if ("-1".equals(classifyId)) {
                classifyId = "0";
            }
        }
        pagination = new Pagination(1, 10);
        if ("-1".equals(classifyId)) {
            // The null checks allow this to be called before initView has bound the views.
            // mContext and adapter are still used unchecked.
            if (ll_fenlei != null) {
                ll_fenlei.setVisibility(View.GONE);
            }
            if (bannerViewPager != null) {
                bannerViewPager.setVisibility(View.VISIBLE);
                bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
            }
            List<GameInfo.GameCateBean> dataList1 = (List<GameInfo.GameCateBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist");
            adapter.setList(dataList1);
        } else {
            if (ll_fenlei != null) {
                ll_fenlei.setVisibility(View.VISIBLE);
            }
            if (bannerViewPager != null) {
                bannerViewPager.setVisibility(View.GONE);
            }
            // Before initView the species is only kept: initView's first load uses it.
            // classid goes into the argument that the other calls fill with offset.
            if (mPresenter != null) {
                mPresenter.getGameList(gameClassifyType, classifyId, classid, "", tab, pagination, true);
            }
        }
    }


    /**
     * Draws one category card: its name, a header that jumps to that classify, and a three-column
     * grid of at most six of its games.
     */
    private final class HandPickBinder extends QuickItemBinder<GameInfo.GameCateBean> {
        /**
         * These fields are reassigned on every convert, so they hold the views of the last card
         * bound. The click listener uses the captured bean, not these fields.
         */
        private RecyclerView recyclerview;
        private TextView tv_rm_name;
        private RelativeLayout rl_rm;

        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, GameInfo.GameCateBean data, int position) {

        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, GameInfo.GameCateBean bean) {
            // Any exception while binding is swallowed, which can leave the card partly filled.
            try {
                rl_rm = holder.getView(R.id.rl_rm);
                tv_rm_name = holder.getView(R.id.tv_rm_name);
                recyclerview = holder.getView(R.id.recyclerview);
                rl_rm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("age1", String.valueOf(Constants.age));
                        param.put("sex", Constants.sex);
                        param.put("level", Constants.level);
                        param.put("username", Constants.username);
                        param.put("tetle", bean.getGame_classify_name());
                        MobclickAgent.onEventObject(getActivity(), "ClickSelectedFeature", param);
                        // Tapping a card header behaves like choosing that classify in the side
                        // list. It marks the id in classifyAdapter, resets to page 1 and then
                        // loads or redraws.
                        classifyAdapter.setleixing(bean.getGame_classify_id());
                        classifyId = bean.getGame_classify_id();
                        pagination.page = 1;
                        if ("-1".equals(classifyId)) {
                            ll_fenlei.setVisibility(View.GONE);
                            bannerViewPager.setVisibility(View.VISIBLE);

                            bannerViewPager.refreshData((List<GameInfo.BannerListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_banner"));
                            List<GameInfo.GameCateBean> dataList1 = (List<GameInfo.GameCateBean>) SPUtils.getSharedObjectData(mContext, "sp_key_jing_xuan_gamelist");
                            adapter.setList(dataList1);
                        } else {
                            mPresenter.getGameList(gameClassifyType, classifyId, offset, "", tab, pagination, true);
                        }
                    }
                });
                tv_rm_name.setText(bean.getGame_classify_name());
                // GridLayoutManager is a LinearLayoutManager, so the variable type accepts it. It
                // lays out 3 columns.
                LinearLayoutManager linearLayoutManager1 = new GridLayoutManager(TopBtFragment.this.getActivity(), 3);
                linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
                recyclerview.setLayoutManager(linearLayoutManager1);
                HandPickAdapter handPickAdapter = new HandPickAdapter(mContext);
                recyclerview.setAdapter(handPickAdapter);
                // Caps the grid at six games. Nine games show the first six as two rows of three;
                // four games show all four.
                if (bean.getGame_listX().size() > 6) {
                    handPickAdapter.addData(bean.getGame_listX().subList(0, 6), tab);
                } else {
                    handPickAdapter.addData(bean.getGame_listX(), tab);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jingxuan;
        }
    }


    /**
     * Draws one game row: name, classify text and size, label, introduction or welfare tags, icon
     * and discount tag.
     */
    private final class GameItemBinder extends QuickItemBinder<GameInfo.GameListBean> {

        private TextView tv_ssc;
        private TextView tv_ssc1;
        private TextView tv_djj;
        private TextView game_name;
        private TextView label_text;
        private View divider_view;
        private TextView game_intro;
        private TextView game_comment_num;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView dis_tag;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private RelativeLayout rl_xiazai;


        @Override
        public void onClick(@NonNull BaseViewHolder holder, @NonNull View view, @NonNull GameInfo.GameListBean data, int position) {
            // Tapping anywhere on the row opens the detail screen for that game.
            GameDetailActivity.startAction(TopBtFragment.this.getActivity(), data.getGame_id(), data.getGame_name());
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, GameInfo.GameListBean data) {

            tv_ssc = holder.getView(R.id.tv_ssc);
            tv_ssc1 = holder.getView(R.id.tv_ssc1);
            tv_djj = holder.getView(R.id.tv_djj);
            game_name = ((TextView) holder.getView(R.id.game_name));
            label_text = (TextView) holder.getView(R.id.label_text);
            divider_view = holder.getView(R.id.divider_view);
            game_intro = holder.getView(R.id.game_intro);
            game_comment_num = holder.getView(R.id.game_comment_num);
            game_icon = (ImageView) holder.getView(R.id.game_icon);

            welfare_parent = holder.getView(R.id.welfare_parent);
            game_comment_num_parent = holder.getView(R.id.game_comment_num_parent);

            banner_view = holder.getView(R.id.banner_view);
            banner_game_content = holder.getView(R.id.banner_game_content);
            banner_game_icon = holder.getView(R.id.banner_game_icon);
            dis_tag = holder.getView(R.id.dis_tag);
            intro_text = holder.getView(R.id.intro_text);

            game_top_parent = holder.getView(R.id.game_top_parent);
            rl_xiazai = holder.getView(R.id.rl_xiazai);

            // The download button shows only when AppConstant.IS_SHOW_DOWNLOAD_BTN is "1".
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                rl_xiazai.setVisibility(View.VISIBLE);
            } else {
                rl_xiazai.setVisibility(View.GONE);
            }
            game_name.setText(data.getGame_name());

            game_intro.setTextColor(TopBtFragment.this.mContext.getResources().getColor(R.color.color_8));

            String gameClassifyStr = data.getGame_classify_type();
            //专区标签
            String gameLabel = data.getLabel();
            if (!StringUtil.isEmpty(gameLabel)) {
                label_text.setText(gameLabel);
                // The label is only kept visible on the "new" tab.
                label_text.setVisibility(View.VISIBLE);
                if (!"new".equals(tab)) {
                    label_text.setVisibility(View.GONE);
                }

            } else {
                label_text.setVisibility(View.GONE);
            }
            //折扣 icon
            if ("direct".equals(data.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }
            //打金 icon
            if ("deduct".equals(data.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }
            // Species type 3 shows only the classify text. Other types append " · " and the
            // Android size, so classify X and size Y give "X · Y".
            if (data.getGame_species_type() == 3) {
                game_intro.setText(gameClassifyStr);
            } else {
                String appSize = data.getGama_size().getAndroid_size();
                game_intro.setText(gameClassifyStr + " · " + appSize);
            }

            String gameIntro = data.getIntroduction();

            // A non-empty introduction replaces the welfare tags, so only one of the two is
            // visible.
            if (!StringUtil.isEmpty(gameIntro)) {
                intro_text.setText(gameIntro);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                intro_text.setVisibility(View.GONE);
                String desc = data.getGame_desc() == null ? "" : data.getGame_desc();
                // Welfare tags are split on '+', for example "A+B+C" gives three tags. Only the
                // first three get set colors. A desc with no '+' falls to the single-tag branch,
                // and a null desc is treated as empty.
                String[] welfares = desc.split("\\+");
                if (welfares != null && welfares.length > 1) {
                    // Old tags are removed first, because recycled rows keep the views of the game
                    // bound before.
                    welfare_parent.removeAllViews();
                    for (int id = 0, len = welfares.length; id < len; id++) {
                        TextView tv = new TextView(TopBtFragment.this.mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        tv.setLayoutParams(lp);
                        tv.setSingleLine(true);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        String str = welfares[id];
                        tv.setText(str);
                        // Colors go by position: the first tag gets color_ff5, the second
                        // color_ffa and the third color_00a. A fourth tag or later keeps the
                        // default text color.
                        if (id == 0) {
                            tv.setTextColor(TopBtFragment.this.mContext.getResources().getColor(R.color.color_ff5));

                        } else if (id == 1) {
                            tv.setTextColor(TopBtFragment.this.mContext.getResources().getColor(R.color.color_ffa));
                        } else if (id == 2) {
                            tv.setTextColor(TopBtFragment.this.mContext.getResources().getColor(R.color.color_00a));

                        }
                        welfare_parent.addView(tv);
                    }

                } else {
                    // A single tag gets a rounded background at alpha 40 of 255, with 11 dp text.
                    if (!StringUtil.isEmpty(desc)) {
                        TextView tv = new TextView(TopBtFragment.this.mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        tv.setLayoutParams(lp);
                        tv.setSingleLine(true);
                        tv.setBackgroundResource(R.drawable.text_yuan_lv);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                        tv.setText(desc);
                        tv.setBackgroundResource(R.drawable.text_yuan_lv);
                        tv.getBackground().setAlpha(40);//0~255透明度值
                        welfare_parent.removeAllViews();
                        welfare_parent.addView(tv);
                    } else {
                        // An empty desc still clears the tags left over from a recycled row.
                        welfare_parent.removeAllViews();
                    }
                }

            }

            // Loads the thumbnail with rounded corners and uses the game_icon mipmap as the
            // placeholder.
            ImageLoaderUtils.displayCorners(mContext, game_icon, data.getGame_image().getThumb(), R.mipmap.game_icon);
            int gameType = data.getGame_species_type();
            // Species types other than 1, 2 or 3 hide dis_tag.
            switch (gameType) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;
                case 2:
                    // A discount of 1 means no tag. Otherwise the value is multiplied by 10, so
                    // 0.5 becomes 5.0; that is formatted by StringUtil.getSingleDouble2 and
                    // followed by the yyzhe string.
                    if (data.getDiscount() != 1) {
                        float discout = data.getDiscount();
                        float dis = 10 * discout;
                        dis_tag.setText(StringUtil.getSingleDouble2(dis + "") + TopBtFragment.this.mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    // Species type 3 follows the same discount rule as type 2.
                    if (data.getDiscount() != 1) {
                        float discout = data.getDiscount();
                        float dis = 10 * discout;
                        dis_tag.setText(StringUtil.getSingleDouble2(dis + "") + TopBtFragment.this.mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                default:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_flgames;
        }

    }
}
