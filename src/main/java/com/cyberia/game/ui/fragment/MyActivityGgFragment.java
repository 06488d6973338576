/*
 * Shows a paged news list that the presenter fetches with the fixed argument 2, with
 * pull-to-refresh and load-more. initView sets up the page state, sends the first request and
 * wires the list and refresh layout. The presenter then answers through getNewsListSuccess or
 * getNewsListFail. The shared Pagination object carries the page across these calls: refresh
 * resets it to 1, load-more raises it and a failure lowers it. The last NewsInfo received tells
 * load-more whether another page exists.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ActNewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyActivityGgFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the page the next request uses; the listeners and callbacks change its page field in
     * place.
     */
    Pagination pagination;
    ActNewsAdapter newsAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }
    /**
     * Last successful response, read by load-more for its paginated more flag; it stays null until
     * the first page arrives.
     */
    NewsInfo newsInfo;
    @Override
    public void getNewsListSuccess(NewsInfo newsInfo) {

    }
    private void load() {
        mPresenter.getNewsList(2,pagination);
    }
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the success callback clear the adapter instead of
                // appending. The refresh indicator closes as soon as the request is sent, not when
                // the response arrives.
                pagination.page = 1;
                load();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                          // Before any page has arrived, newsInfo is null, so this throws and the
                          // catch ends the load-more as failed.
                          try {
                            if (newsInfo.getPaginated().getMore() == 1) {
                                // The page number is raised before the request is sent, so the
                                // callback reads the new page. On a failed request it is rolled
                                // back.
                                pagination.page += 1;
                                load();
                                refreshlayout.finishLoadMore(true);
                            } else {
                              refreshlayout.finishLoadMoreWithNoMoreData();
                            }
                        } catch (Exception e) {
                           refreshlayout.finishLoadMore(false);
                        }
            }
        });
    }

    @Override
    public void getNewsListFail() {
        // Example: a load-more for page 3 fails, page drops back to 2, and the next swipe asks for
        // 3 again. A failure on page 1 has no earlier page to fall back to, so the empty view is
        // shown.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getNewsListSuccess(int p, NewsInfo news) {
        // Only the first page replaces the list and picks between content and empty view; later
        // pages append without touching the loading state.
        if (pagination.page == 1) {
            newsAdapter.clearData();
            if (news.getTop_news_list() != null && news.getTop_news_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.newsInfo = news;
        newsAdapter.addData(news.getTop_news_list());
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无活动~");
        loading.setEmptyImage(R.drawable.no_data_icon);
        pagination = new Pagination(1, 10);
        // getNewsListSuccess uses newsAdapter, which is assigned only after this first request is
        // issued.
        load();
        //活动 广播 列表适配器
        newsAdapter = new ActNewsAdapter(mContext);
        fullListView.setAdapter(newsAdapter);
        ToRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
