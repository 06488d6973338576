/*
 * Shows one of three game lists, chosen by gameClassifyType 1, 2 or 3, each with its own ListView
 * and GameSAdapter inside a SmartRefreshLayout. initView builds the adapters and asks the
 * presenter for page 1. The presenter's getGameListSuccess or getGameListFail callback then draws
 * the result into the list of the current type and hides the other two. Pull-to-refresh restarts
 * at page 1, and load-more advances pageInfo while the last stored response reports more pages.
 * setgameClassifyType switches type and style with a fresh Pagination. pageInfo and gameInfo are
 * shared by the listeners and the callbacks, so page counting relies on the callbacks resetting or
 * stepping them back.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class  Toph5Fragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    /**
     * Header views for each list's top three entries; initViews creates them only when listStyle
     * is 2, otherwise they stay null.
     */
    ChampionView btChampionView;
    ChampionView zkChampionView;
    ChampionView h5ChampionView;
    @BindView(R.id.bt_ListView)
    ListView bt_ListView;
    @BindView(R.id.zk_ListView)
    ListView zk_ListView;
    @BindView(R.id.h5_ListView)
    ListView h5_ListView;

    /**
     * One adapter per list, created in initViews; until then they are null, which is why onResume
     * and setgameClassifyType check them first.
     */
    GameSAdapter btAdapter;
    GameSAdapter zkAdapter;
    GameSAdapter h5Adapter;

    /**
     * Page cursor sent with every request; getGameListSuccess reads its page to choose between
     * replacing and appending, and the refresh and failure paths reset or step it back.
     */
    Pagination pageInfo;
    /**
     * Last successful response, kept so onLoadMore can read its more flag.
     */
    GameInfo gameInfo;
    String filterValue = "0";
    /**
     * Sent with every request; the value 2 also switches page-1 rendering to a champion header
     * plus list.
     */
    int listStyle =3;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    public void scrollToTop(){
        // FOCUS_UP makes fullScroll jump to the top of the scroll content.
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }

    private int gameClassifyType = 1;


    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes getGameListSuccess clear the selected adapter before adding, so the
                // refreshed list replaces the old one.
                pageInfo.page = 1;
                mPresenter.getGameList(gameClassifyType, filterValue, listStyle, "","", pageInfo, false);
                // Only the adapter of the current type gets updateData(0); the other two are left
                // as they are.
                switch (gameClassifyType) {
                    case 1:
                        btAdapter.updateData(0);
                        break;
                    case 2:
                        zkAdapter.updateData(0);
                        break;
                    case 3:
                        h5Adapter.updateData(0);
                        break;
                }
                // The refresh spinner ends as soon as the request is issued, not when its response
                // arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    if (gameInfo.getPaginated().getMore() == 1) {
                        // The page is advanced before the request; a failed load steps it
                        // back.
                        pageInfo.page++;
                        mPresenter.getGameList(gameClassifyType, filterValue, listStyle, "","", pageInfo, false);
                        // Load-more is marked successful once the request is sent; the outcome is
                        // handled later by the callbacks.
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // Before the first success gameInfo is null, so the more check throws and the
                    // load-more ends as failed without touching the page.
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 获取游戏分类列表失败
     */
    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * 获取游戏分类列表（成功）
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {

    }

    /**
     * 获取游戏列表（成功）
     */
    @Override
    public void getGameListSuccess(int type, GameInfo gameInfo) {
        // Branches on the field gameClassifyType, not on the type argument, so a response is drawn
        // into the list of whatever type is current when it arrives.
        switch (gameClassifyType) {
            case 1:
                bt_ListView.setVisibility(View.VISIBLE);
                // Each setVisibility is mirrored to VdsAgent with the same view and value.
                VdsAgent.onSetViewVisibility(bt_ListView, View.VISIBLE);
                zk_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(zk_ListView, View.GONE);
                h5_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(h5_ListView, View.GONE);
                // Page 1 replaces the adapter contents and chooses between the list and the
                // no-data view; any later page only appends.
                if (pageInfo.page == 1) {
                    btAdapter.clearData();
                    // A null or empty game_list shows noDataView and hides the list; one or more
                    // entries do the opposite.
                    int noDataVisibility = gameInfo.getGame_list() != null && gameInfo.getGame_list().size() != 0 ? View.GONE : View.VISIBLE;
                    noDataView.setVisibility(noDataVisibility);
                    VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
                    int listVisibility = gameInfo.getGame_list() != null && gameInfo.getGame_list().size() != 0 ? View.VISIBLE : View.GONE;
                    bt_ListView.setVisibility(listVisibility);
                    VdsAgent.onSetViewVisibility(bt_ListView, listVisibility);
                    // With listStyle 2 the first three entries go to the header and the rest to
                    // the adapter: 10 entries put indices 0 to 2 in btChampionView and 3 to 9,
                    // seven rows, in btAdapter.
                    if (listStyle==2){
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        // An empty page hides the header, so no entries from an earlier load stay
                        // on show.
                        if (gameListBeans==null||gameListBeans.size()==0){
                            btChampionView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(btChampionView, View.GONE);
                        }else {
                            if (gameListBeans!=null&&gameListBeans.size()>=3){
                                btChampionView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView, View.VISIBLE);
                                btChampionView.setData(gameListBeans.subList(0, 3));

                                btAdapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                            }else {
                                // With one or two entries all of them go to the header, and the
                                // adapter stays empty after clearData.
                                btChampionView.setData(gameListBeans.subList(0, gameListBeans.size()));
                                btChampionView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView, View.VISIBLE);
                            }

                        }
                    }else {
                        btAdapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                    }
                } else {
                    // Later pages append the whole list even with listStyle 2; only page 1 feeds
                    // the header.
                    btAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                }
                break;
            // The same steps as type 1, applied to the zk list, adapter and header.
            case 2:
                bt_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bt_ListView, View.GONE);
                zk_ListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(zk_ListView, View.VISIBLE);
                h5_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(h5_ListView, View.GONE);
                if (pageInfo.page == 1) {
                    zkAdapter.clearData();
                    int noDataVisibility = gameInfo.getGame_list() != null && gameInfo.getGame_list().size() != 0 ? View.GONE : View.VISIBLE;
                    noDataView.setVisibility(noDataVisibility);
                    VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
                    int listVisibility = gameInfo.getGame_list() != null && gameInfo.getGame_list().size() != 0 ? View.VISIBLE : View.GONE;
                    zk_ListView.setVisibility(listVisibility);
                    VdsAgent.onSetViewVisibility(zk_ListView, listVisibility);
                    if (listStyle==2){
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans==null||gameListBeans.size()==0){
                            zkChampionView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(zkChampionView, View.GONE);
                        }else {
                            if (gameListBeans!=null&&gameListBeans.size()>=3){
                                zkChampionView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(zkChampionView, View.VISIBLE);
                                zkChampionView.setData(gameListBeans.subList(0, 3));

                                zkAdapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                            }else {
                                zkChampionView.setData(gameListBeans.subList(0, gameListBeans.size()));
                                zkChampionView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(zkChampionView, View.VISIBLE);
                            }

                        }
                    }else {
                        zkAdapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                    }
                } else {
                    zkAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                }
                break;
            // The same steps as type 1, applied to the h5 list, adapter and header.
            case 3:
                bt_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bt_ListView, View.GONE);
                zk_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(zk_ListView, View.GONE);
                h5_ListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(h5_ListView, View.VISIBLE);
                if (pageInfo.page == 1) {
                    h5Adapter.clearData();
                    int noDataVisibility = gameInfo.getGame_list() != null && gameInfo.getGame_list().size() != 0 ? View.GONE : View.VISIBLE;
                    noDataView.setVisibility(noDataVisibility);
                    VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
                    int listVisibility = gameInfo.getGame_list() != null && gameInfo.getGame_list().size() != 0 ? View.VISIBLE : View.GONE;
                    h5_ListView.setVisibility(listVisibility);
                    VdsAgent.onSetViewVisibility(h5_ListView, listVisibility);
                    if (listStyle==2){
                        List<GameInfo.GameListBean> gameListBeans = gameInfo.getGame_list();
                        if (gameListBeans==null||gameListBeans.size()==0){
                            h5ChampionView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(h5ChampionView, View.GONE);
                        }else {
                            if (gameListBeans!=null&&gameListBeans.size()>=3){
                                h5ChampionView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(h5ChampionView, View.VISIBLE);
                                h5ChampionView.setData(gameListBeans.subList(0, 3));

                                h5Adapter.addData(gameListBeans.subList(3, gameListBeans.size()));
                                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                            }else {
                                h5ChampionView.setData(gameListBeans.subList(0, gameListBeans.size()));
                                h5ChampionView.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(h5ChampionView, View.VISIBLE);
                            }

                        }
                    }else {
                        h5Adapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                    }
                } else {
                    h5Adapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                }
                break;
        }

        // Stored after rendering, so the next load-more checks this response's more flag.
        this.gameInfo = gameInfo;
        loading.showContent();
    }

    /**
     * 获取游戏列表（失败）
     */
    @Override
    public void getGameListFail() {
        // Page 1 is never decremented, so after a failed first load or refresh the cursor stays at
        // 1; the content view is shown either way.
        if (pageInfo.page > 1) {
            pageInfo.page--;
        }
        loading.showContent();
    }

    /**
     * 布局层
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbts;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // initViews reads listStyle to decide on the headers, so a setgameClassifyType call made
        // before this point fixes the style for the whole view.
        pageInfo = new Pagination(1, 10);
        initViews();
        // The first request uses whatever type and style are set at this moment.
        mPresenter.getGameList(gameClassifyType, filterValue, listStyle, "","", pageInfo, false);
    }



    /**
     * With listStyle 2 each list gets a ChampionView header for its top three, added before
     * setAdapter so it shows above the rows.
     */
    public void initViews(){
        btAdapter = new GameSAdapter(mContext);
        btAdapter.updateData(0);
        btAdapter.setRank(false);
        if (listStyle == 2) {
            btChampionView = new ChampionView(mContext);
            bt_ListView.addHeaderView(btChampionView);
        }
        bt_ListView.setAdapter(btAdapter);

        zkAdapter = new GameSAdapter(mContext);
        zkAdapter.updateData(0);
        zkAdapter.setRank(false);
        if (listStyle == 2) {
            zkChampionView = new ChampionView(mContext);
            zk_ListView.addHeaderView(zkChampionView);
        }
        zk_ListView.setAdapter(zkAdapter);

        h5Adapter = new GameSAdapter(mContext);
        h5Adapter.updateData(0);
        h5Adapter.setRank(false);
        if (listStyle == 2) {
            h5ChampionView = new ChampionView(mContext);
            h5_ListView.addHeaderView(h5ChampionView);
        }
        h5_ListView.setAdapter(h5Adapter);

        // Listeners go on last, once all three adapters exist, because onRefresh calls updateData
        // on one of them.
        ToRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the adapter of the current type gets updateData(0) on resume.
        switch (gameClassifyType) {
            case 1:
                if (btAdapter != null) {
                    btAdapter.updateData(0);
                }
                break;
            case 2:
                if (zkAdapter != null) {
                    zkAdapter.updateData(0);
                }
                break;
            case 3:
                if (h5Adapter != null) {
                    h5Adapter.updateData(0);
                }
                break;
        }
    }

    /**
     * Switching type or style starts over with a fresh page-1 Pagination so paging from the old
     * list is not carried over; before initView the type and style are only kept, for its first load.
     */
    public void setgameClassifyType(int playType,int listStyle) {
        this.gameClassifyType = playType;
        this.listStyle = listStyle;
        pageInfo = new Pagination(1, 10);
        if (mPresenter != null) {
            // Unlike the initial, refresh and load-more requests, this one passes true as its last
            // argument.
            mPresenter.getGameList(gameClassifyType, filterValue,  listStyle, "","", pageInfo, true);
        }
        switch (gameClassifyType) {
            case 1:
                if (btAdapter != null) {
                    btAdapter.updateData(0);
                }
                break;
            case 2:
                if (zkAdapter != null) {
                    zkAdapter.updateData(0);
                }
                // Types 2 and 3 also log a MobclickAgent event carrying age, sex, level and
                // username from Constants; type 1 logs none.
                Map<String, Object> dataMap2 = new HashMap<>();
                dataMap2.put("age1", String.valueOf(Constants.age));
                dataMap2.put("sex", Constants.sex);
                dataMap2.put("level", Constants.level);
                dataMap2.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheHotGameListPage", dataMap2);
                break;
            case 3:
                if (h5Adapter != null) {
                    h5Adapter.updateData(0);
                }
                Map<String, Object> dataMap3 = new HashMap<>();
                dataMap3.put("age1", String.valueOf(Constants.age));
                dataMap3.put("sex", Constants.sex);
                dataMap3.put("level", Constants.level);
                dataMap3.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameListPage", dataMap3);
                break;
        }

    }

}
