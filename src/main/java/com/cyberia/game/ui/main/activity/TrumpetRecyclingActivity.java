/*
 * Lists the games in which the member has alts to recycle, ten per page, through
 * TrumpetRecyXhPresenter. Pull-to-refresh and an EventBus string event both reset to page one.
 * Load-more advances the page only while the last reply's paging flag says more. Success and
 * failure callbacks update the adapter, the LoadingLayout state and the page counter. The page
 * counter is shared by every request path.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.adapter.TrumpetXhAdapter;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Alt recycling: the games in which the member has alts that can be recycled. A row opens the
 * alt selection of that game (SelectRecycleActivity); the title bar opens the recycling records.
 */
public class TrumpetRecyclingActivity extends BaseActivity<TrumpetRecyXhPresenter> implements TrumpetRecyXhContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.recycleListView)
    ListView recycleListView;

    TrumpetXhAdapter adapter;
    /**
     * One page counter shared by refresh, load-more and the event; the callbacks read it to tell
     * page one from later pages.
     */
    Pagination pagination;
    /**
     * Last page received; load-more reads its paging flag.
     */
    RecyclableAltGamesInfo altGamesInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_trumpet_recycling;
    }

    @Override
    public void initView() {
        showTitle("小号回收", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showRightBtn("回收记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclingRecordsActivity.startAction(mContext);
            }
        });
        // Recycling on the selection screen posts "SelectRecycleActivity"; the counts shown here
        // are then out of date.
        EventBus.getDefault().register(this);
        loading.setEmptyText("暂无可回收的小号");
        loading.setEmptyImage(R.mipmap.empty_hsjl);
        adapter = new TrumpetXhAdapter(mContext);
        recycleListView.setAdapter(adapter);
        // Ten games per page, starting at page one.
        pagination = new Pagination(1, 10);
        initRefresh();
        loadData();
    }

    private void loadData() {
        // Every path loads through here with the current page; the other two arguments are always
        // empty strings.
        mPresenter.getRecyclableAltGames(pagination, "", "");
    }

    private void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh goes back to page one, so the reply replaces the list rather than
                // appending to it.
                pagination.page = 1;
                loadData();
                // The refresh indicator closes as soon as the request is sent, not when the reply
                // arrives.
                layout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Before the first reply altGamesInfo is null, so load-more ends with the
                // no-more-data state; it continues only when paginated.more equals 1.
                if (altGamesInfo != null && altGamesInfo.getPaginated() != null
                        && altGamesInfo.getPaginated().getMore() == 1) {
                    pagination.page++;
                    loadData();
                    layout.finishLoadMore(true);
                } else {
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Called by EventBus on the main thread for every posted String; only the
     * "SelectRecycleActivity" event reloads page one.
     */
    public void onEventMainThread(String event) {
        if ("SelectRecycleActivity".equals(event)) {
            pagination.page = 1;
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo data) {
        // Stored even when null, which turns further load-more into the no-more-data state.
        altGamesInfo = data;
        List<RecyclableAltGamesInfo.ListBean> games = data != null && data.getList() != null
                ? data.getList() : new ArrayList<RecyclableAltGamesInfo.ListBean>();
        // Page one replaces the rows and chooses between content and the empty state; later pages
        // append.
        if (pagination.page == 1) {
            adapter.addAllData(games);
            if (games.size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        } else {
            adapter.addData(games);
        }
    }

    @Override
    public void getRecyclableAltGamesFail() {
        // A failed first page shows the empty state; a failed later page steps back so the next
        // load-more asks for the same page.
        if (pagination.page == 1) {
            loading.showEmpty();
        } else {
            pagination.page--;
        }
    }

    /**
     * Left empty: this screen only ever requests getRecyclableAltGames.
     */
    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo data) {
    }

    @Override
    public void getRecyclableAltsFail() {
    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo data) {
    }

    @Override
    public void getRecycledAltsFail() {
    }
}
