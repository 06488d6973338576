/*
 * Shows the user's collected games in a paged list and opens a game's detail page on tap. loadData
 * asks the presenter's getcollectedGames for the current pageInfo. getcollectedGamesSuccess then
 * clears the adapter on page 1 before appending, and getcollectedGamesFail steps a later page back
 * or shows the empty view on page 1. Pull-to-refresh restarts at page 1, load-more advances the
 * page while the last stored gameInfo reports more, and one particular String posted on EventBus
 * reloads from a fresh Pagination. The fragment registers with EventBus in initView and
 * unregisters in onDestroy.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.ui.manager.presenter.CollectPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordSellFragment extends com.cyberia.common.base.BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    GameAdapter gameAdapter;
    Pagination pageInfo;
    /**
     * Last successful response; onLoadMore reads its more flag.
     */
    GameInfo gameInfo;

    /**
     * 获取数据
     */
    private void loadData() {
        mPresenter.getcollectedGames(pageInfo);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageInfo.page = 1;
                loadData();
                // The spinner ends as soon as the request is sent, not when its response arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    if (gameInfo.getPaginated().getMore() == 1) {
                        // The page is advanced before the request; getcollectedGamesFail steps it
                        // back if the load fails.
                        pageInfo.page++;
                        loadData();
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // Before the first success gameInfo is null, so the check throws and load-more
                    // ends as failed with the page unchanged.
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 获取收藏游戏列表数据成功
     */
    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {
        // Page 1 clears the adapter and picks between content and empty view; later pages only
        // append.
        if (pageInfo.page == 1) {
            gameAdapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Stored so the next load-more checks this response's more flag.
        this.gameInfo = gameInfo;
        gameAdapter.addData(gameInfo.getGame_list(), 1);
    }

    /**
     * 获取收藏游戏列表数据失败
     */
    @Override
    public void getcollectedGamesFail() {
        // A failure on page 1 shows the empty view; on a later page it only undoes the advance.
        if (pageInfo.page > 1) {
            pageInfo.page--;
        } else {
            loading.showEmpty();
        }
    }

    /**
     * 获取收藏游戏交易列表数据失败
     */
    @Override
    public void getcollectedTradesFail() {

    }

    /**
     * 获取收藏游戏交易列表数据成功
     */
    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {

    }

    /**
     * 布局层
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        try {
            // Any exception from register is ignored, so setup carries on.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        pageInfo = new Pagination(1, 10);
        loadData();
        fullListView.setOnItemClickListener(this);
        gameAdapter = new GameAdapter(mContext, true);
        gameAdapter.updateData(0);
        fullListView.setAdapter(gameAdapter);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no further String events reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted String; only the one matching literal
     * triggers a reload, and all others are ignored.
     */
    public void onEventMainThread(String event) {
        if ("收藏刷新".equals(event)) {
            // A new page-1 cursor makes the success callback clear the adapter, so the reload
            // replaces the list instead of appending to it.
            pageInfo = new Pagination(1, 10);
            loadData();
        }
    }

    /**
     * 收藏游戏列表点击事件
     *
     * @param parent   父级控件
     * @param view     控件
     * @param position 索引
     * @param id       id
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        GameInfo.GameListBean info = (GameInfo.GameListBean) gameAdapter.getItem(position);
        // Opens GameDetailActivity with the tapped game's ids and name, plus the fixed string
        // "11".
        GameDetailActivity.startAction(mContext, info.getGame_id(), info.getMaiyou_gameid(), info.getGame_name(), "11");
    }

    @Override
    public void onResume() {
        super.onResume();
        // gameAdapter exists only after initView, so a resume before then skips the update.
        if (gameAdapter != null) {
            gameAdapter.updateData(0);
        }
    }
}
