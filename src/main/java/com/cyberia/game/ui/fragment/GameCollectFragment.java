/*
 * Shows the user's collected games as a paged list with pull-to-refresh and load-more. initView
 * creates the paging state, asks the presenter for the first page, and wires the list adapter and
 * the refresh listeners. The presenter answers through getcollectedGamesSuccess or
 * getcollectedGamesFail: page 1 clears the adapter and picks the content or empty view, and later
 * pages are appended. The last GameInfo received is kept so load-more can read its "more" flag. A
 * "收藏刷新" string posted on the EventBus restarts loading from a new first page.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseFragment;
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

/**
 * 游戏收藏
 */

public class GameCollectFragment extends BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    /**
     * Paging state shared by refresh, load-more and the result callbacks; load-more advances page
     * before the request and the failure callback steps it back.
     */
    Pagination pagination;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    GameAdapter adapter;

    /**
     * Most recent successful result; it stays null until the first success, so a load-more before
     * then throws inside the try and is reported as a failed load.
     */
    GameInfo gameInfo;

    private void loadData() {
        mPresenter.getcollectedGames(pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes getcollectedGamesSuccess clear the adapter before
                // adding, so the list is replaced rather than extended.
                pagination.page = 1;

                loadData();

                // The refresh indicator is closed as soon as the request is issued, not when the
                // result arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more value of 1 means another page exists; any other value ends paging and
                    // shows the no-more-data footer.
                    int more = gameInfo.getPaginated().getMore();

                    if (more == 1) {
                        // Example: after page 2 has loaded with more == 1, page becomes 3 and page
                        // 3 is requested.
                        pagination.page = pagination.page + 1;

                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void getcollectedTradesFail() {

    }

    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {

    }

    @Override
    public void getcollectedGamesFail() {
        // A failed later page steps page back, so the next load-more asks for the same page again;
        // for example, a failed page 3 returns page to 2. A failed first page shows the empty view
        // instead.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {

        // Only the first page decides between content and empty view; later pages never switch the
        // view.
        if (pagination.page == 1) {
            adapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }

        this.gameInfo = gameInfo;

        adapter.addData(gameInfo.getGame_list(), 1);
    }

    @Override
    public void initView() {
        // Registration lets onEventMainThread receive posted strings; any exception from register
        // is ignored so setup continues.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){

        }
        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        pagination = new Pagination(1, 10);
        loadData();
        fullListView.setOnItemClickListener(this);
        adapter = new GameAdapter(mContext, true);
        adapter.updateData(0);
        fullListView.setAdapter(adapter);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread for each posted String; only "收藏刷新" reloads, starting
     * from fresh paging state.
     */
    public void onEventMainThread(String response) {
        if ("收藏刷新".equals(response)) {
            pagination = new Pagination(1, 10);
            loadData();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        GameInfo.GameListBean item = (GameInfo.GameListBean) adapter.getItem(position);
        GameDetailActivity.startAction(mContext, item.getGame_id(),item.getMaiyou_gameid(),item.getGame_name(),"11");
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter stays null until initView has run, so a resume before that skips the update.
        if (adapter != null) {
            adapter.updateData(0);
        }
    }
}
