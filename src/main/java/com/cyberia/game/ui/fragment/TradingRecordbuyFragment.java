/*
 * Shows the user's collected games in a paged list with pull-to-refresh and load-more, and opens a
 * game's detail screen on tap. initView sets up the empty state and the shared Pagination, sends
 * the first request through CollectPresenter and installs the listeners. getcollectedGamesSuccess
 * and getcollectedGamesFail update the list and the page from the responses. The fragment also
 * listens on EventBus from initView until onDestroy, and reloads from page 1 when the matching
 * string event arrives.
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

public class TradingRecordbuyFragment extends com.cyberia.common.base.BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    GameAdapter gameAdapter;
    Pagination pagination;
    /**
     * Holds the latest successful response. While it is still null, load-more throws here and ends
     * as failed.
     */
    GameInfo gameInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    private void loadData() {
        mPresenter.getcollectedGames(pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                pagination.page = 1;

                TradingRecordbuyFragment.this.loadData();

                refreshlayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                try {
                    // Follows the same paging rule as the trade list. With more == 1 the page
                    // advances before the request; otherwise the footer shows that no more data
                    // exists.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page++;

                        TradingRecordbuyFragment.this.loadData();
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getcollectedGamesFail() {
        // A failed later page is stepped back so the next load-more retries it. A failed first
        // page shows the empty view instead.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {

        // Only page 1 clears the adapter and chooses between content and empty; later pages are
        // appended as they arrive.
        if (pagination.page == 1) {
            gameAdapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.gameInfo = gameInfo;
        gameAdapter.addData(gameInfo.getGame_list(), 1);

    }

    @Override
    public void getcollectedTradesFail() {

    }

    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {

    }

    @Override
    public void initView() {
        try {
            // EventBus rejects a second registration of the same subscriber with an exception,
            // which is ignored here so setup continues.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        // Must exist before loadData, which hands it to the presenter.
        pagination = new Pagination(1, 10);
        loadData();
        fullListView.setOnItemClickListener(this);
        gameAdapter = new GameAdapter(mContext, true);
        gameAdapter.updateData(0);
        fullListView.setAdapter(gameAdapter);
        ToRefresh();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO tracking agent first.
        VdsAgent.onItemClick(this, parent, view, position, id);
        GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) gameAdapter.getItem(position);
        GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getMaiyou_gameid(), gameListBean.getGame_name(), "11");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (gameAdapter != null) {
            gameAdapter.updateData(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);


    }

    /**
     * EventBus calls this method by name on the main thread for every posted String, and any
     * string other than the one checked is ignored. A fresh Pagination is assigned instead of
     * resetting the page, which works because the listeners read the field on each call.
     */
    public void onEventMainThread(String eventBusEntity) {
        if ("收藏刷新".equals(eventBusEntity)) {
            pagination = new Pagination(1, 10);

            loadData();

        }
    }
}
