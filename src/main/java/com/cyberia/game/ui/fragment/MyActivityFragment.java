/*
 * Shows a paged list of news entries with pull-to-refresh and load-more, backed by NewsPresenter.
 * initView sets the empty-state text and image, requests page 1 with a size of 10, creates the
 * adapter and installs the refresh listeners. Results arrive in getNewsListSuccess(int, NewsInfo),
 * which clears the list on page 1 and appends otherwise. The latest reply is kept so that
 * load-more can check whether another page exists.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.RecommendNewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyActivityFragment extends com.cyberia.common.base.BaseFragment<NewsPresenter> implements NewsContract.View {

    /**
     * Holds the latest reply and stays null until the first success; in that case onLoadMore's
     * catch ends the load as failed.
     */
    NewsInfo newsInfo;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    Pagination pagination;
    @BindView(R.id.loading)
    LoadingLayout loading;
    RecommendNewsAdapter newsAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    /**
     * Requests the news list with a fixed first argument of 1 and the shared pagination object.
     */
    private void load() {
        mPresenter.getNewsList(1, pagination);
    }

    /**
     * Installs both listeners. Refresh closes its indicator right after issuing the request rather
     * than when the reply arrives.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                load();
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 means another page exists; any other value ends loading in
                    // the no-more-data state.
                    if (newsInfo.getPaginated().getMore() == 1) {
                        // page is raised before the request and rolled back in getNewsListFail on failure.
                        pagination.page++;
                        load();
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
    public void getNewsListSuccess(NewsInfo info) {

    }

    /**
     * Rolls back a page raised by load-more. If the failed request was for page 1 there is nothing
     * to roll back, so the empty view is shown instead.
     */
    @Override
    public void getNewsListFail() {
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }

    }

    /**
     * On page 1 this shows the empty view when top_news_list is null or empty and the content
     * otherwise; later pages append without changing the loading state.
     */
    @Override
    public void getNewsListSuccess(int counts, NewsInfo info) {

        if (pagination.page == 1) {
            newsAdapter.clearData();
            if (info.getTop_news_list() != null && info.getTop_news_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }

        }
        newsInfo = info;
        newsAdapter.addData(info.getTop_news_list());
    }

    @Override
    public void initView() {

        loading.setEmptyText("暂无活动~");
        loading.setEmptyImage(R.drawable.no_data_icon);

        pagination = new Pagination(1, 10);
        load();
        newsAdapter = new RecommendNewsAdapter(mContext);
        fullListView.setAdapter(newsAdapter);

        ToRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
