/*
 * Shows a paged list of ChargeInfo order records, fetched through CurrencyDetailPresenter.
 * initView sets up the empty state, starts at page 1 with 20 rows, creates the adapter and wires
 * pull-to-refresh and load-more. The presenter answers through getListSuccess or getListFail. One
 * Pagination object carries the page number between the listeners and those callbacks, and the
 * last ChargeInfo received decides whether another page exists.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.main.adapter.CurrencyAdapter;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.ui.manager.presenter.CurrencyDetailPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class XiaoFeiFragment extends BaseFragment<CurrencyDetailPresenter> implements CurrencyDetailContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;


    Pagination pagination;
    CurrencyAdapter adapter;

    /**
     * This is the last response received, and its paginated more flag gates load-more. It stays
     * null until the first success.
     */
    ChargeInfo chargeInfo;


    private void loadData() {
        mPresenter.getList(pagination);
    }


    public void ToRefresh() {

        refreshLayout.setEnableAutoLoadMore(true);
        // Refresh resets to page 1 so that getListSuccess clears the adapter before adding rows.
        // The spinner closes as soon as the request is sent, not when it is answered.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();

            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A more flag of 1 asks for the next page, for example page 2 to 3. Before any
                // success chargeInfo is null, and the thrown exception ends the load as failed.
                try {
                    if (chargeInfo.getPaginated().getMore() == 1) {
                        pagination.page += 1;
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
    public void getListFail() {
        // This undoes the load-more increment so the same page is asked for again next time: a
        // failed page 3 leaves page at 2. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page -= 1;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getListSuccess(ChargeInfo chargeInfo) {


        if (pagination.page == 1) {
            adapter.clearData();
            if (chargeInfo.getOrder_list() == null || chargeInfo.getOrder_list().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        this.chargeInfo = chargeInfo;
        adapter.addData(chargeInfo.getOrder_list());

    }

    /**
     * 充值
     */
    @Override
    public void getRechargeListSuccess(RechargeInfo rechargeInfo) {

    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无消费记录");
        loading.setEmptyImage(R.mipmap.empty_huobi);
        pagination = new Pagination(1, 20);
        loadData();
        adapter = new CurrencyAdapter(mContext);
        fullListView.setAdapter(adapter);


        ToRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }
}
