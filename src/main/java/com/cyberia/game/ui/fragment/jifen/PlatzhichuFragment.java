/*
 * Shows a paged list of point records for request type 2, built the same way as
 * PlatshouruFragment: a GoldsMePresenter fetches the pages and a GoldAdapter shows them. ToRefresh
 * sets up pull-to-refresh and load-more. The rows are filled in getListTypeSuccess instead of
 * getListSuccess. The shared pagination field moves forward on load-more, goes back to 1 on
 * refresh, and goes back one step in getListFail. pointsInfo keeps the latest response for the
 * load-more check.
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

public class PlatzhichuFragment extends BaseFragment<NewsPresenter> implements GoldsMeContract.View {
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

    }

    @Override
    public void getListTypeSuccess(PointsInfo info) {
        // The first page resets the adapter and picks the empty or content view based on whether
        // the list has any rows; later pages only append.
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
        // onLoadMore reads this to decide whether another page exists.
        this.pointsInfo = info;
    }

    @Override
    public void getListFail() {
        // Rolling the page back keeps it equal to the last page that loaded, so a repeated
        // load-more retries the one that failed.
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
        // Overrides the Pagination from initViewPage before the first type 2 request is made.
        pagination = new Pagination(1, 10);
        mPresenter.getList(true, 2, pagination);
        ToRefresh();
    }

    private void initViewPage() {
        loading.setEmptyText(getString(R.string.yyzwlsrw));
        loading.setEmptyImage(R.drawable.no_data_icon);
        goldAdapter = new GoldAdapter(mContext);
        fullListView.setAdapter(goldAdapter);
        pagination = new Pagination(1, 20);

    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                mPresenter.getList(false, 2, pagination);
                // Called right after sending, so the refresh header closes without waiting for
                // data.
                refreshLayout.finishRefresh();
            }

        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                try {
                    // Throws, and so reaches the catch, while no response has been stored and
                    // pointsInfo is still null.
                    if (pointsInfo.getPaginated().getMore() == 1) {
                        pagination.page = pagination.page + 1;
                        mPresenter.getList(false, 2, pagination);
                        // Load-more is reported as finished as soon as the next page is requested.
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
