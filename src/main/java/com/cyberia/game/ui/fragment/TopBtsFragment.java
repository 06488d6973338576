/*
 * Shows one of three paged game lists, picked by gameClassifyType, inside a scroll view with
 * pull-to-refresh and load-more. initView creates the pagination, builds the three adapters and,
 * when rankType is 2, a champion header for each list, wires the refresh listeners and requests
 * page 1. The presenter answers through getGameListSuccess or getGameListFail. Success shows only
 * the active list, replaces its rows on page 1 and appends them on later pages, and keeps the
 * response so load-more can read its "more" flag. setgameClassifyType switches class and rank
 * mode, resets paging and reloads.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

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

public class TopBtsFragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {

    @BindView(R.id.bt_ListView)
    ListView bt_ListView;
    @BindView(R.id.zk_ListView)
    ListView zk_ListView;
    @BindView(R.id.h5_ListView)
    ListView h5_ListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared page cursor. Refresh sets page to 1, load-more increments it and a failure steps it
     * back. getGameListSuccess reads it to choose between replacing and appending.
     * setgameClassifyType replaces the whole object.
     */
    Pagination pagination;
    GameSAdapter btAdapter;
    GameSAdapter zkAdapter;
    GameSAdapter h5Adapter;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    /**
     * Header views that hold the first three ranked entries. They exist only while rankType is 2
     * and are null otherwise, as initViews and applyRankType create them only in that mode.
     */
    ChampionView btChampionView;
    ChampionView zkChampionView;
    ChampionView h5ChampionView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Last successful response, null until the first success. A load-more before then throws
     * inside the try, and the catch ends it as a failed load.
     */
    GameInfo gameInfo;
    /**
     * Sent as-is with every request this class makes; nothing here changes it.
     */
    String gameFilter = "0";

    /**
     * 2 turns on the champion header and the adapter rank flag, and 3 turns the flag off. Any
     * other value leaves the flag as the adapter already has it and keeps no header.
     */
    int rankType = 2;

    private int gameClassifyType = 1;//1.表示1-N折游戏，2.表示0.1折游戏，3.表示H5游戏

    public TopBtsFragment() {

    }

    /**
     * Scrolls the outer NestedScrollView, not a ListView, because the lists sit inside it.
     */
    public void scrollToTop() {
        scrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbts;
    }
    /**
     * Runs from initViews; each call sets new listeners in place of the old ones.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page back at 1, the next success clears the active adapter and refills it
                // instead of appending.
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType,gameFilter,rankType,"","",pagination,false);
                switch (gameClassifyType){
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
                // Called right after sending the request, so the refresh header closes without
                // waiting for the response.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Reads the flag from the last stored response: 1 asks for the next page, and
                    // any other value shows the no-more-data footer without a request. For
                    // example, if page 2 came back with more 0, the next pull sends nothing.
                    if(gameInfo.getPaginated().getMore() == 1){
                        // The page is advanced before the request; getGameListFail steps it back,
                        // so a retry asks for the same page again.
                        pagination.page++;
                        mPresenter.getGameList(gameClassifyType,gameFilter,rankType,"","",pagination,false);
                        // Success is reported as soon as the request is sent, not when data
                        // arrives.
                        refreshLayout.finishLoadMore(true);
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    }
                }catch (Exception e){
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getGameListSuccess(int page, GameInfo gameInfo) {
        // Picks the list from the class that is current when the response arrives, not from the
        // class that sent the request.
        switch (gameClassifyType){
            case 1:
                bt_ListView.setVisibility(View.VISIBLE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.GONE);
                // Page 1 replaces the list; every later page appends.
                if(pagination.page == 1){
                    btAdapter.clearData();
                    // A null or empty result shows noDataView and hides the list; any entries do
                    // the reverse.
                    noDataView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                    bt_ListView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);
                    // In rank mode the first three entries go to the header and the rest go to the
                    // adapter. For example, 10 entries put indexes 0..2 in the header and 3..9 (7
                    // rows) in the list. With 2 entries the header gets both and the adapter stays
                    // empty after clearData.
                    if(rankType == 2){
                        List<GameInfo.GameListBean> beanList = gameInfo.getGame_list();
                        if(beanList == null || beanList.size() == 0){
                            btChampionView.setVisibility(View.GONE);
                        }else
                            if(beanList != null && beanList.size() >= 3){
                                btChampionView.setVisibility(View.VISIBLE);
                                btChampionView.setData(beanList.subList(0, 3));
                                btAdapter.addData(beanList.subList(3, beanList.size()));
                                // Runs after each addData here; the branch for fewer than three
                                // entries adds no rows and does not call it.
                                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                            }else{
                                btChampionView.setData(beanList.subList(0, beanList.size()));
                                btChampionView.setVisibility(View.VISIBLE);
                            }

                    }else{
                        btAdapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                    }

                }else{
                    // Later pages only append, so the header keeps the champions from page 1.
                    btAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                }

                break;
            // Same steps as class 1, applied to the zk list, adapter and header.
            case 2:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.VISIBLE);
                h5_ListView.setVisibility(View.GONE);
                if(pagination.page == 1){
                    zkAdapter.clearData();
                    noDataView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                    zk_ListView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);
                    if(rankType == 2){
                        List<GameInfo.GameListBean> beanList = gameInfo.getGame_list();
                        if(beanList == null || beanList.size() == 0){
                            zkChampionView.setVisibility(View.GONE);
                        }else
                            if(beanList != null && beanList.size() >= 3){
                                zkChampionView.setVisibility(View.VISIBLE);
                                zkChampionView.setData(beanList.subList(0, 3));
                                zkAdapter.addData(beanList.subList(3, beanList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                            }else{
                                zkChampionView.setData(beanList.subList(0, beanList.size()));
                                zkChampionView.setVisibility(View.VISIBLE);
                            }
                    }else{
                        zkAdapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                    }
                }else{
                    zkAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                }
                break;
            // Same steps as class 1, applied to the h5 list, adapter and header.
            case 3:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.VISIBLE);
                if(pagination.page == 1){
                    h5Adapter.clearData();
                    noDataView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.VISIBLE : View.GONE);
                    h5_ListView.setVisibility((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0) ? View.GONE : View.VISIBLE);
                    if(rankType == 2){
                        List<GameInfo.GameListBean> beanList = gameInfo.getGame_list();
                        if(beanList == null || beanList.size() == 0){
                            h5ChampionView.setVisibility(View.GONE);
                        }else
                            if(beanList != null && beanList.size() >= 3){
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(beanList.subList(0, 3));
                                h5Adapter.addData(beanList.subList(3, beanList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                            }else{
                                h5ChampionView.setData(beanList.subList(0, beanList.size()));
                                h5ChampionView.setVisibility(View.VISIBLE);
                            }
                    }else{
                        h5Adapter.addData(gameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                    }
                }else{
                    h5Adapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                }
                break;
        }
        // Stored for load-more, which reads its paginated "more" flag.
        this.gameInfo = gameInfo;
        loading.showContent();
    }

    @Override
    public void getGameListFail() {
        // Steps back only above page 1, so a failed first page stays at 1 rather than dropping to
        // 0.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }

    /**
     * Classify results are not used by this view, so both classify callbacks do nothing.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo gameInfo) {

    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        //得到当前界面数据
        pagination = new Pagination(1, 10);
        // Must run before the request, because getGameListSuccess uses the adapters and, in rank
        // mode, the champion views.
        initViews();
        mPresenter.getGameList(gameClassifyType,gameFilter,rankType,"","",pagination,false);
    }

    public void initViews() {
        btAdapter = new GameSAdapter(mContext);
        btAdapter.updateData(0);
        // The header is added before setAdapter, and only in rank mode 2.
        if(rankType == 2){
            btChampionView = new ChampionView(mContext);
            bt_ListView.addHeaderView(btChampionView);
            btAdapter.setRank(true);
        }
        // Mode 3 clears the rank flag explicitly; other modes besides 2 keep the adapter's
        // default.
        if(rankType == 3){
            btAdapter.setRank(false);
        }
        bt_ListView.setAdapter(btAdapter);

        zkAdapter = new GameSAdapter(mContext);
        zkAdapter.updateData(0);
        if(rankType == 2){
            zkChampionView = new ChampionView(mContext);
            zk_ListView.addHeaderView(zkChampionView);
            zkAdapter.setRank(true);
        }
        if(rankType == 3){
            zkAdapter.setRank(false);
        }
        zk_ListView.setAdapter(zkAdapter);

        h5Adapter = new GameSAdapter(mContext);
        h5Adapter.updateData(0);
        if(rankType == 2){
            h5ChampionView = new ChampionView(mContext);
            h5_ListView.addHeaderView(h5ChampionView);
            h5Adapter.setRank(true);
        }
        if(rankType == 3){
            h5Adapter.setRank(false);
        }
        h5_ListView.setAdapter(h5Adapter);

        ToRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        //1.表示1-N折游戏，2.表示0.1折游戏，3.表示H5游戏
        switch (gameClassifyType){
            case 1:
                if(btAdapter != null){
                    btAdapter.updateData(0);
                }
                break;
            case 2:
                if(zkAdapter != null){
                    zkAdapter.updateData(0);
                }
                break;
            case 3:
                if(h5Adapter != null){
                    h5Adapter.updateData(0);
                }
                break;
        }
    }

    public void setgameClassifyType(int type,int rankType){
        this.gameClassifyType = type;
        this.rankType = rankType;
        // A fresh page-1 pagination makes the response replace the list rather than append to it.
        pagination = new Pagination(1,10);
        // Views already built for another rank mode get their headers and rank flags matched.
        if (btAdapter != null) {
            // The returned views are stored back, because applyRankType may create a header or
            // drop it to null.
            btChampionView = applyRankType(bt_ListView, btAdapter, btChampionView);
            zkChampionView = applyRankType(zk_ListView, zkAdapter, zkChampionView);
            h5ChampionView = applyRankType(h5_ListView, h5Adapter, h5ChampionView);
        }
        // The last argument here is true, while refresh and load-more pass false. Before initView
        // the class and rank mode are only kept: initView's first load uses them.
        if (mPresenter != null) {
            mPresenter.getGameList(type, gameFilter, rankType,"","",pagination,true);
        }
        // The active adapter gets updateData(0), as in refresh and onResume. Classes 2 and 3 also
        // send an analytics event with user attributes from Constants, and class 1 sends none.
        switch (type){
            case 1:
                if(btAdapter != null)
                    btAdapter.updateData(0);
                break;
            case 2:
                if(zkAdapter != null)
                    zkAdapter.updateData(0);
                Map<String, Object> map = new HashMap<>();                //map中存储关于该event的属性与属性值
                // Age is sent as a string under the key "age1", unlike the other attributes, which
                // go in as they are.
                map.put("age1",String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(),"BrowseTheHotGameListPage",map);
                break;
            case 3:
                if(h5Adapter != null)
                    h5Adapter.updateData(0);
                Map<String, Object> map1 = new HashMap<>();                //map中存储关于该event的属性与属性值
                map1.put("age1",String.valueOf(Constants.age));
                map1.put("sex",Constants.sex);
                map1.put("level",Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(),"BrowseTheNewGameListPage",map1);
                break;
        }
    }

    /**
     * Keeps one list's header in step with rankType. Entering mode 2 without a header creates and
     * attaches one; leaving mode 2 with a header removes it and returns null. For example,
     * switching from 2 to 3 removes the header, returns null and clears the rank flag. The caller
     * must store the result.
     */
    private ChampionView applyRankType(ListView listView, GameSAdapter adapter, ChampionView championView) {
        if (rankType == 2 && championView == null) {
            championView = new ChampionView(mContext);
            listView.addHeaderView(championView);
        } else if (rankType != 2 && championView != null) {
            listView.removeHeaderView(championView);
            championView = null;
        }
        // The rank flag changes only for modes 2 and 3; any other mode leaves it as it was.
        if (rankType == 2) {
            adapter.setRank(true);
        }
        if (rankType == 3) {
            adapter.setRank(false);
        }
        return championView;
    }

}
