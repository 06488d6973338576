/*
 * Drives a paged list through CurrencyDetailPresenter: initView creates the Pagination and
 * requests the first page, then ToRefresh wires pull-to-refresh (back to page 1) and load-more
 * (the next page while more is 1). Replies return through the contract's View methods:
 * getRechargeListSuccess clears and chooses the empty or content state on page 1 and appends on
 * later pages, while getListFail undoes a load-more increment. The shared Pagination object is the
 * only record of which page was asked for.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.main.adapter.RechargeAdapter;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.ui.manager.presenter.CurrencyDetailPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * Recharge page of the platform-coin statement: a paged list of the member's recharges. Page 1
 * replaces the list; later pages are appended.
 */
public class ChongzhiFragment extends BaseFragment<CurrencyDetailPresenter> implements CurrencyDetailContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    /**
     * Changed by refresh, load-more and failure; the presenter receives this same object on every
     * load.
     */
    Pagination pagination;
    RechargeAdapter adapter;
    /**
     * Last reply received; load-more reads its paginated.more value.
     */
    RechargeInfo rechargeInfo;

    private void loadData() {
        mPresenter.getRechargeList(pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                // Called right after the request is sent, not when the reply arrives, so the
                // spinner stops before the list changes.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Another page is asked for only while the last page received says more == 1;
                    // before the first page rechargeInfo is null and load-more ends as failed.
                    if (rechargeInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        // Load-more is also closed as successful at request time; a failed reply
                        // is handled later by getListFail.
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // Catches a null rechargeInfo or paginated before any page arrived; the page
                    // number has not been changed yet.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getListFail() {
        // Undoes the increment of a failed load-more so the next attempt asks for the same page;
        // e.g. a failed page 3 resets to 2. On page 1 the empty view is shown instead.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    /**
     * Consumption records belong to the other page.
     */
    @Override
    public void getListSuccess(ChargeInfo chargeInfo) {
    }

    @Override
    public void getRechargeListSuccess(RechargeInfo data) {
        // A null reply counts as a failure, with the same page rollback.
        if (data == null) {
            getListFail();
            return;
        }
        // Only page 1 clears the rows and picks empty or content; later pages just append, so an
        // empty later page changes nothing visible.
        if (pagination.page == 1) {
            adapter.clearData();
            if (data.getPay_list() != null && data.getPay_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Stored even when pay_list is null, so the more value of this reply decides the next
        // load-more.
        rechargeInfo = data;
        if (data.getPay_list() != null) {
            adapter.addData(data.getPay_list());
        }
    }

    @Override
    public void initView() {
        loading.setEmptyText(getString(R.string.no_recharge_records));
        loading.setEmptyImage(R.mipmap.empty_huobi);
        // Created before loadData, which hands this object to the presenter.
        pagination = new Pagination(1, 20);
        adapter = new RechargeAdapter(mContext);
        fullListView.setAdapter(adapter);
        // The first request goes out before the listeners are set; they only matter for later
        // pulls.
        loadData();
        ToRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chongzhi;
    }
}
