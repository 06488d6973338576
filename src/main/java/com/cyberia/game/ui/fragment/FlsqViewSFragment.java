/*
 * Shows a paged list of guide entries with pull-to-refresh and load-more. initView sets up the
 * adapter, pagination and refresh listeners, then requests the first page through the presenter,
 * which answers through getFlznListSuccess or getFlznListFail. The page number lives in the shared
 * pagination field, which the refresh listeners change before each request. The last response is
 * kept in guideInfo so load-more can read its more flag.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GuideAdapter;
import com.cyberia.game.ui.manager.contract.FlsqViewContract;
import com.cyberia.game.ui.manager.presenter.FlsqViewPresenter;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class FlsqViewSFragment extends BaseActivity<FlsqViewPresenter> implements
        AdapterView.OnItemClickListener, FlsqViewContract.View {
    @BindView(R.id.flsq_hint_text)
    TextView flsqHintText;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.viewPage)
    MyListView viewPage;
    GuideAdapter guideAdapter;
    Pagination pagination;
    GuideInfo guideInfo;

    private void initViewPage() {
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("暂无数据请稍后重试");
        guideAdapter = new GuideAdapter(mContext);
        viewPage.setAdapter(guideAdapter);
        // This must exist before initView asks for the first page, since that call and every
        // listener read and change this object.
        pagination = new Pagination(1, 10);
        ToRefresh();
    }

    //添加上拉刷新、下拉加载
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the adapter instead of
                // appending to it.
                pagination.page = 1;
                mPresenter.getFlznList(pagination);
                // The refresh indicator is closed right away, and the response arrives later
                // through the presenter callbacks.
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Before the first successful response guideInfo is still null, so this throws
                    // and the catch reports the load as failed.
                    if (guideInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getFlznList(pagination);
                        refreshLayout.finishLoadMore(true);//传入false表示加载失败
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
    public void getFlsqListFail() {
    }

    @Override
    public void getFlsqListSuccess(CanRebateInfo response) {
    }

    @Override
    public void getFlznListFail() {
        // Undoes the increment made by load-more, so the next attempt asks for the same page
        // again. For example, a failed page 3 sets page back to 2, and the next load-more tries 3
        // again. Page 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }

    @Override
    public void getFlznListSuccess(GuideInfo response) {
        // Only the first page resets the list and chooses between the empty placeholder and the
        // content.
        if (pagination.page == 1) {
            guideAdapter.clearData();
            if (response.getGuide_list() != null && response.getGuide_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        guideAdapter.addAllData(response.getGuide_list());
        this.guideInfo = response;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.simon_flzn), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        initViewPage();
        mPresenter.getFlznList(pagination);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the adapter's current data each time the screen returns to the
        // foreground.
        guideAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsqs_view;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
