/*
 * Lists trade listings page by page through TradeListPresenter, filtered by a search text that is
 * either one game name or empty. initView picks the filter from the intent, sets up the adapter
 * and pull-to-refresh, and asks for page 1. Refresh resets to page 1; load-more moves to the next
 * page only when the last response said more pages exist. Both answer paths read the shared
 * pagination: page 1 replaces the list, later pages append, and a failed later page steps the page
 * back.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * Trade listings of one game (the "more" of a listing's related trades), or of every game; a row
 * opens its detail.
 */
public class TradedListActivity extends BaseActivity<TradeListPresenter> implements TradeListContract.View,
        AdapterView.OnItemClickListener {
    /**
     * Intent extra keys written by startAction and read by initView.
     */
    private static final String EXTRA_BY_GAME = "byGame";
    private static final String EXTRA_GAME_NAME = "gameName";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tradeListView)
    ListView tradeListView;

    TradeAdapter adapter;
    /**
     * Shared by loadData, the refresh listeners and both callbacks; page is the only field changed
     * after creation.
     */
    Pagination pagination;
    /**
     * The last successful response, or null before the first one; load-more reads its
     * paginated.more.
     */
    TradeInfo tradeInfo;
    /**
     * The search text sent with every page: the game name, or empty for all games.
     */
    private String searchInfo = "";

    /**
     * byGame true lists the listings found under gameName; false lists all listings.
     */
    public static void startAction(Context context, boolean byGame, String gameName) {
        Intent intent = new Intent(context, TradedListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_BY_GAME, byGame);
        intent.putExtra(EXTRA_GAME_NAME, gameName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_traded_list;
    }

    @Override
    public void initView() {
        String gameName = getIntent().getStringExtra(EXTRA_GAME_NAME);
        // byGame is honored only when the name is not empty. startAction(ctx, true, "") or a null
        // name shows every listing under the all-trades title.
        boolean byGame = getIntent().getBooleanExtra(EXTRA_BY_GAME, false) && !TextUtils.isEmpty(gameName);
        searchInfo = byGame ? gameName : "";
        showTitle(byGame ? gameName + " 相关交易" : "账号交易", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        adapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(adapter);
        tradeListView.setOnItemClickListener(this);
        // Page 1 comes first; after this only pagination.page is changed.
        pagination = new Pagination(1, 10);
        initRefresh();
        loadData(true);
    }

    private void loadData(boolean isShow) {
        // searchInfo is the only filter that is filled; every other criterion is empty. isShow is
        // true only for the first load from initView.
        mPresenter.getTradeList(isShow, "", "", "", "", "", "", "", searchInfo, "", "", "", "", pagination);
    }

    private void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // finishRefresh runs right after the request is started, not when the answer
                // arrives, so the refresh indicator closes before the new rows appear.
                pagination.page = 1;
                loadData(false);
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // A next page is fetched only when the last response reported more == 1. Before
                // any response, tradeInfo is null and load-more just reports no more data.
                if (tradeInfo != null && tradeInfo.getPaginated() != null && tradeInfo.getPaginated().getMore() == 1) {
                    pagination.page++;
                    loadData(false);
                    layout.finishLoadMore(true);
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the adapter index, and the cast expects the adapter's items to be
        // AccountListBean rows.
        TradeInfo.AccountListBean bean = (TradeInfo.AccountListBean) adapter.getItem(position);
        TradeDetailActivity.startAction(mContext, bean.getTrade_id(), bean.getGame_name());
    }

    @Override
    public void getTradeListSuccess(TradeInfo data) {
        // Kept even when null or empty, so the next load-more checks this latest response.
        tradeInfo = data;
        boolean empty = data == null || data.getAccount_list() == null || data.getAccount_list().size() == 0;
        // Only page 1 clears the adapter and switches between the empty and content states. A
        // later page that comes back empty leaves the rows already shown.
        if (pagination.page == 1) {
            adapter.clearData();
            if (empty) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        if (!empty) {
            adapter.addData(data.getAccount_list());
        }
    }

    @Override
    public void getTradeListFail() {
        // A failed first page shows the empty state even if rows were shown before a refresh.
        if (pagination.page == 1) {
            loading.showEmpty();
        } else {
            // Undoes the load-more increment so the next attempt asks for the same page. For
            // example, a failed page 3 sets page back to 2, and the next load-more retries page 3.
            pagination.page--;
        }
    }

    @Override
    public void getOffcialSelctSuccess(TradeInfo tradeInfo) {
    }

    @Override
    public void getOffcialSelctFail() {
    }
}
