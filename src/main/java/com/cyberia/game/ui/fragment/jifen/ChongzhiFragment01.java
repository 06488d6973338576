/*
 * Shows a paged list of recharge records. initView sets the empty state, creates a Pagination at
 * page 1 with 20 per page, asks the presenter for the first page and wires pull-to-refresh and
 * load-more through ToRefresh. The presenter answers through getRechargeListSuccess, which resets
 * the adapter on page 1 and appends otherwise. That method also keeps the latest response so
 * load-more can read its "more" flag. On failure getListFail moves the page cursor back so the
 * failed page is asked for again.
 */
package com.cyberia.game.ui.fragment.jifen;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.manager.activity.adapter.ChongzhiAdapter;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.ui.manager.presenter.CurrencyDetailPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class ChongzhiFragment01 extends BaseFragment<CurrencyDetailPresenter> implements CurrencyDetailContract.View {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ChongzhiAdapter adapter;
    /**
     * Shared page cursor: refresh sets it to 1, load-more increments it, and a failure decrements
     * it.
     */
    Pagination pagination;
    /**
     * Latest page response, null until the first success arrives.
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
                // Resetting to 1 makes getRechargeListSuccess clear the adapter before appending.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // more == 1 means the server reports another page. Before any success
                    // rechargeInfo is null, so this throws and the catch ends the load-more as
                    // failed.
                    if (rechargeInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception ex) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getListSuccess(ChargeInfo data) {
    }

    @Override
    public void getListFail() {
        // Undoes the load-more increment, e.g. page 3 failing returns the cursor to 2, so the next
        // load-more asks for 3 again. A failed first page shows the empty state instead.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getRechargeListSuccess(RechargeInfo data) {
        // Only the first page decides between content and the empty view; later pages just append.
        if (pagination.page == 1) {
            adapter.clearData();
            if (data.getPay_list() != null && data.getPay_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        rechargeInfo = data;
        adapter.addData(data.getPay_list());
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无充值记录");
        loading.setEmptyImage(R.mipmap.empty_huobi);
        // Must exist before loadData, which hands it to the presenter.
        pagination = new Pagination(1, 20);
        loadData();
        adapter = new ChongzhiAdapter(mContext);
        fullListView.setAdapter(adapter);
        ToRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chongzhi;
    }

}
