/*
 * Lists rebate records the user can apply for, paged through getFlsqList with a shared Pagination
 * cursor and shown by CanRebateAdapter. initView creates the adapter and cursor. onStart and
 * onResume each request page 1, so returning to the fragment reloads the list. Pull-to-refresh
 * restarts at page 1, and load-more advances only while the last response reported more pages.
 * getFlsqListSuccess replaces the list for page 1 and appends for later pages.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.CanRebateAdapter;
import com.cyberia.game.ui.manager.contract.FlsqViewContract;
import com.cyberia.game.ui.manager.presenter.FlsqViewPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * 申请返利
 */
public class FlsqViewFragment extends com.cyberia.common.base.BaseFragment<FlsqViewPresenter> implements AdapterView.OnItemClickListener, FlsqViewContract.View {
    @BindView(R.id.viewPage)
    ExpandListView viewPage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.flsq_hint_text)
    TextView flsqHintText;

    /**
     * Last successful response, whose more flag gates load-more. It stays null until the first
     * success.
     */
    CanRebateInfo canRebateInfo;
    CanRebateAdapter adapter;
    Pagination pagination;

    @Override
    protected void initView() {
        initViewPage();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_flsq_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both request page 1, so a fragment becoming visible sends two
        // requests. onStart also clears the adapter first.
        pagination.page = 1;
        mPresenter.getFlsqList(pagination);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Empties the list before page 1 arrives, and the success callback clears it again for
        // page 1.
        adapter.clearData();
        pagination.page = 1;
        mPresenter.getFlsqList(pagination);

    }

    private void initViewPage() {
        loading.setEmptyText("暂无可申请返利记录~");
        loading.setEmptyImage(R.mipmap.empty_fanli);
        flsqHintText.setVisibility(View.VISIBLE);
        // The visibility change is also reported to the GrowingIO VdsAgent.
        VdsAgent.onSetViewVisibility(flsqHintText, View.VISIBLE);
        adapter = new CanRebateAdapter(mContext);
        viewPage.setAdapter(adapter);
        // onStart and onResume dereference pagination and adapter, so both must be created before
        // those callbacks run.
        pagination = new Pagination(1, 10);
        ToRefresh();
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the success callback replaces the list rather than
                // appending.
                pagination.page = 1;
                mPresenter.getFlsqList(pagination);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try{
                    // A null canRebateInfo or paginated object throws into the catch, which ends
                    // the load as failed.
                    int more = canRebateInfo.getPaginated().getMore();
                    if (more == 1) {
                        pagination.page++;
                        mPresenter.getFlsqList(pagination);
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
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are only reported to GrowingIO and open nothing.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    @Override
    public void getFlsqListSuccess(CanRebateInfo data) {
        // Only page 1 replaces the list and chooses between content and the empty view; later
        // pages append.
        if (pagination.page == 1) {
            adapter.clearData();
            if(data.getCan_rebate_list() != null && data.getCan_rebate_list().size() > 0){
                loading.showContent();
            }else{
                loading.showEmpty();
            }
        }
        canRebateInfo = data;
        adapter.addData(data.getCan_rebate_list());
    }

    @Override
    public void getFlsqListFail() {
        // A failed later page rolls the cursor back so load-more retries the same page. A failed
        // first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getFlznListSuccess(GuideInfo data) {

    }

    @Override
    public void getFlznListFail() {
    }
}
