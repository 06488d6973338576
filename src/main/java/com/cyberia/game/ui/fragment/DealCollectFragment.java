/*
 * Shows the user's collected trade listings as a paged list. The presenter fetches a page through
 * getcollectedTrades and answers through getcollectedTradesSuccess or getcollectedTradesFail.
 * pagination is the shared page cursor: refresh resets it to 1, load-more advances it only when
 * the last response reported more, and a failed later page steps it back. A matching EventBus
 * string event triggers a reload from page 1, and tapping a row opens TradeDetailActivity for that
 * trade.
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
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.ui.manager.presenter.CollectPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * 游戏交易收藏
 */
public class DealCollectFragment extends com.cyberia.common.base.BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener , CollectContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    /**
     * Page cursor shared by loadData, both refresh listeners and the callbacks. It starts at page
     * 1 with a page size of 10.
     */
    Pagination pagination;
    TradeAdapter adapter;
    /**
     * Last successful response, which load-more reads for its more flag. It is null until the
     * first success.
     */
    TradeInfo tradeInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        // Any exception from registration is swallowed, so the list is still set up even if
        // EventBus registration fails.
        try{
            EventBus.getDefault().register(this);
        }catch (Exception e){

        }
        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        pagination = new Pagination(1, 10);
        loadData();
        adapter = new TradeAdapter(mContext);
        fullListView.setAdapter(adapter);
        fullListView.setOnItemClickListener(this);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        mPresenter.getcollectedTrades(pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the success callback clears the adapter before
                // adding rows.
                pagination.page = 1;
                loadData();
                // finishRefresh is called right after the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try{
                    // Before any success tradeInfo is null, so the exception lands in the catch
                    // and ends the load as failed.
                    int more = tradeInfo.getPaginated().getMore();
                    // more == 1 means another page exists. For example, with the cursor at 2 and
                    // more 1, page 3 is requested.
                    if (more == 1) {
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }catch (Exception e){
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getcollectedTradesSuccess(TradeInfo data) {
        // Only page 1 replaces the list and chooses between content and the empty view; later
        // pages just append.
        if (pagination.page == 1) {
            adapter.clearData();
            if(data.getAccount_list() != null && data.getAccount_list().size() > 0){
                loading.showContent();
            }else{
                loading.showEmpty();
            }
        }
        tradeInfo = data;
        adapter.addData(data.getAccount_list());
    }

    @Override
    public void getcollectedTradesFail() {
        // A failed later page rolls the cursor back so the next load-more asks for the same page
        // again. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    /**
     * EventBus delivers posted String events to this method on the main thread by its name. Only
     * the collection-refresh string triggers a reload.
     */
    public void onEventMainThread(String event) {
        if ("游戏交易收藏".equals(event)) {  // 刷新
            // A new Pagination also resets the page size to 10 along with the page.
            pagination = new Pagination(1, 10);
            loadData();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Position is used directly as the adapter index, and the row is cast to the trade row
        // type.
        TradeInfo.AccountListBean itemData = (TradeInfo.AccountListBean) adapter.getItem(position);
        TradeDetailActivity.startAction(mContext, itemData.getTrade_id(),itemData.getGame_name());
    }

    @Override
    public void getcollectedGamesSuccess(GameInfo data) {

    }

    @Override
    public void getcollectedGamesFail() {

    }
}
