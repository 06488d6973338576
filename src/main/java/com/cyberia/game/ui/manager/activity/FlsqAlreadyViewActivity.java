/*
 * Lists already-paid rebates in pages inside a refresh layout. Each page is requested from the
 * presenter through the shared pagination object. getFlsqListSuccess replaces the rows on page 1
 * and appends them on later pages, and getFlsqListFail undoes a page advance. Pull to refresh
 * starts again at page 1, and load-more moves to the next page only when the last response says
 * more pages exist.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.ui.main.adapter.RebatedAdapter;
import com.cyberia.game.ui.manager.contract.FlsqAlreadyViewContract;
import com.cyberia.game.ui.manager.presenter.FlsqAlreadyViewPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * 我的返利 - 已返利
 */

public class FlsqAlreadyViewActivity extends BaseFragment<FlsqAlreadyViewPresenter> implements FlsqAlreadyViewContract.View, AdapterView.OnItemClickListener {


    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshListView)
    ExpandListView refreshListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    RebatedAdapter adapter;
    /**
     * Shared by every request. onResume replaces the object, and the listeners read this field at
     * call time, so they use the new one.
     */
    Pagination pagination;
    /**
     * Latest response, null until the first success; load-more reads its "more" flag.
     */
    RebatedInfo rebatedInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.full_list_views;
    }

    @Override
    public void initView() {
        loading.setEmptyText(getString(R.string.yyzwflsqjl));
        loading.setEmptyImage(R.mipmap.empty_fanli);
        initViewPage();
        // First page request; initViewPage must run before it so the adapter and pagination exist.
        mPresenter.getFlsqList(pagination);
        ToRefresh();
    }

    /**
     * 实例化界面等其它公用
     */
    private void initViewPage() {
        adapter = new RebatedAdapter(mContext);
        refreshListView.setAdapter(adapter);
        pagination = new Pagination(1, 10);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen starts again from the first page.
        pagination = new Pagination(1, 10);
        mPresenter.getFlsqList(pagination);
    }


    /**
     * 处理刷新
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagination.page = 1;
                mPresenter.getFlsqList(pagination);
                // The refresh spinner stops at once, not when the response arrives.
                refreshlayout.finishRefresh();//刷新效果
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any success rebatedInfo is null, so the exception is caught and the
                // load-more is marked failed. A "more" value of 1 means another page exists.
                try {
                    if (rebatedInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getFlsqList(pagination);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception ex) {
                    refreshlayout.finishLoadMore(false);
                }

            }
        });
    }


    @Override
    public void getFlsqListFail() {
        // On a later page the counter is stepped back, so the next load-more asks for the same
        // page again. On page 1 the empty view shows only if nothing is listed.
        if (pagination.page > 1) {
            pagination.page--;
        } else if (adapter.getCount() == 0) {
            loading.showEmpty();
        }
    }

    @Override
    public void getFlsqListSuccess(RebatedInfo rebatedInfo) {
        // On page 1, rows are cleared before the new ones are added, and an empty page 1 shows the
        // empty view; later pages only append.
        if (pagination.page == 1) {
            if (rebatedInfo.getRebate_list() != null && rebatedInfo.getRebate_list().size() > 0) {
                adapter.clearData();
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }

        this.rebatedInfo = rebatedInfo;
        adapter.addData(rebatedInfo.getRebate_list());
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only reports the tap to the GrowingIO agent.
        VdsAgent.onItemClick(this, adapterView, view, i, l);
    }
}
