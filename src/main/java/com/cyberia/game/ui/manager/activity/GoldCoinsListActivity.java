/*
 * Shows a paged list of gold coin records. initViewPage sets the empty state, the adapter and a
 * Pagination that starts at page 1 with 20 items; initView then requests the first page and sets
 * up pull-to-refresh and load-more. pagination is shared by all of these: refresh resets it to
 * page 1, load-more increments it, and a failed later page decrements it back. getListSuccess
 * checks the page number to decide whether to replace the list or append to it.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GoldAdapter;
import com.cyberia.game.ui.manager.contract.GoldsContract;
import com.cyberia.game.ui.manager.presenter.GoldsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class GoldCoinsListActivity extends BaseActivity<GoldsPresenter> implements GoldsContract.View {


    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    GoldAdapter adapter;

    Pagination pagination;
    /**
     * Holds the last successful response, whose paginated.more flag load-more reads.
     */
    GoldsInfo goldsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_gold_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yyrwls), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // initViewPage must run before getList because it is what creates pagination.
        initViewPage();
        // Only this first request passes true; refresh and load-more both pass false.
        mPresenter.getList(true, pagination);
        ToRefresh();
    }

    private void initViewPage() {
        loading.setEmptyText(getString(R.string.yyzwlsrw));
        loading.setEmptyImage(R.drawable.no_data_icon);
        adapter = new GoldAdapter(mContext);
        fullListView.setAdapter(adapter);
        pagination = new Pagination(1, 20);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                mPresenter.getList(false, pagination);
                // finishRefresh runs right after the request is sent, so the spinner stops before
                // the result arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first success goldsInfo is null. The exception that causes, or one
                // from a null paginated value, is caught below and ends load-more as failed
                // without changing the page.
                try {
                    // Only a more value of 1 fetches another page; for example, 0 ends load-more
                    // with a no-more-data state.
                    if (goldsInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getList(false, pagination);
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
    public void getListFail() {
        // Undoing the increment makes the next attempt ask for the same page: if page 3 fails the
        // counter returns to 2, and the next load-more requests 3 again. If the first page fails,
        // the empty view is shown instead.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }

    }

    @Override
    public void getListSuccess(GoldsInfo goldsInfo) {
        // Page 1 replaces the list: the adapter is cleared and the view switches to content or
        // empty. Later pages only append and leave the loading state as it is.
        if (pagination.page == 1) {
            adapter.clearData();
            if (goldsInfo.getGold_list() != null && goldsInfo.getGold_list().size() > 0) {
                loading.showContent();
            } else loading.showEmpty();
        }
        // Stored so the next load-more checks this page's more flag.
        this.goldsInfo = goldsInfo;
        adapter.addData(goldsInfo.getGold_list());
    }
}
