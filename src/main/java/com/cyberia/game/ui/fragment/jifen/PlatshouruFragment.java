/*
 * Shows a paged list of point records for request type 1, fetching each page through a
 * GoldsMePresenter and feeding it into a GoldAdapter. initView builds the presenter and views,
 * sends the first request, then sets up pull-to-refresh and load-more in ToRefresh. The pagination
 * field is shared state. The listeners set its page to 1 or move it forward before a request, and
 * getListFail moves it back when a later page fails. Each success stores the response in
 * pointsInfo, and its paginated more flag decides whether load-more asks for another page.
 */
package com.cyberia.game.ui.fragment.jifen;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PointsInfo;
import com.cyberia.game.ui.main.adapter.GoldAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class PlatshouruFragment extends BaseFragment<NewsPresenter> implements GoldsMeContract.View {
    GoldAdapter goldAdapter;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Pagination pagination;
    PointsInfo pointsInfo;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private GoldsMePresenter mPresenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shouru;
    }

    @Override
    public void getListSuccess(PointsInfo info) {
        // Only a first-page response clears the adapter and chooses between the content and empty
        // views; later pages are appended to the rows already shown.
        if (pagination.page == 1) {
            goldAdapter.clearData();
            if (info.getUserDetailedList()!=null&&info.getUserDetailedList().size()>0){
                loading.showContent();
            }else {
                loading.showEmpty();
            }

        }

        goldAdapter.addData(info.getUserDetailedList());
        StringUtil.setListViewHeightBasedOnChildren(fullListView);
        // Kept for onLoadMore, which reads the more flag of the latest page received.
        this.pointsInfo = info;

    }

    @Override
    public void getListTypeSuccess(PointsInfo info) {

    }

    @Override
    public void getListFail() {
        // A failed later page undoes the increment made in onLoadMore, so the next load-more asks
        // for the same page again; a failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void initView() {
        mPresenter = new GoldsMePresenter(this);
        initViewPage();
        // Replaces the Pagination built in initViewPage, so this one is the object every later
        // request sends.
        pagination = new Pagination(1, 10);
        mPresenter.getList(true, 1, pagination);
        ToRefresh();
    }

    private void initViewPage() {
        loading.setEmptyText(getString(R.string.yyzwlsrw));
        loading.setEmptyImage(R.drawable.no_data_icon);
        goldAdapter = new GoldAdapter(mContext);
        fullListView.setAdapter(goldAdapter);
        pagination = new Pagination(1, 20);
    }

    /**
     * Sets up the refresh and load-more listeners; initView calls it.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes getListSuccess drop the old rows
                // before adding new ones.
                pagination.page = 1;
                mPresenter.getList(false, 1, pagination);
                // The refresh indicator stops as soon as the request is sent, not when its
                // response arrives.
                refreshLayout.finishRefresh();
            }

        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                try {

                    // pointsInfo is null until the first response succeeds, so the
                    // NullPointerException lands in the catch and this load-more is marked failed.
                    if (pointsInfo.getPaginated().getMore() == 1) {
                        // For example, page 2 becomes 3 here; if that request fails, getListFail
                        // sets it back to 2.
                        pagination.page = pagination.page + 1;
                        mPresenter.getList(false, 1, pagination);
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
}
