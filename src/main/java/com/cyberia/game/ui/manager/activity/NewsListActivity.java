/*
 * Pages through the news list in a pull-to-refresh view and opens the detail screen for a tapped
 * row. initView builds the adapter and a Pagination at page 1, then loadData asks the presenter,
 * and the result arrives in getNewsListSuccess or getNewsListFail. Pulling down clears the list
 * and restarts at page 1, pulling up moves one page on, and a failure steps the page back so the
 * next pull retries it.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.NewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NewsListActivity extends BaseActivity<NewsPresenter> implements NewsContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.full_list_view)
    FullListView fullListView;
    ListView listView;
    NewsAdapter adapter;
    Pagination pagination;

    @Override
    public int getLayoutId() {
        return R.layout.act_news_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yyhdgg), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();

            }
        });

        fullListView.setDividerColor(Color.WHITE, 14);
        listView = fullListView.getPullListView().getRefreshableView();
        fullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        adapter = new NewsAdapter(mContext);
        listView.setAdapter(adapter);
        // Shared by loadData and both refresh callbacks; page is the only field this class
        // changes.
        pagination = new Pagination(1, 10);

        fullListView.getPullListView().setOnRefreshListener(this);
        fullListView.getPullListView().setOnItemClickListener(this);
        loadData();
    }

    private void loadData() {
        mPresenter.getNewsList(pagination);
    }


    @Override
    public void getNewsListFail() {
        fullListView.getPullListView().onRefreshComplete();
        // Undoes the increment from onPullUpToRefresh; for example a failed load of page 3 leaves
        // page 2, so the next pull up asks for 3 again. Page 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getNewsListSuccess(NewsInfo data) {
        fullListView.getPullListView().onRefreshComplete();

        // Appends, so only onPullDownToRefresh's clearData empties the list.
        adapter.addData(data.getTop_news_list());


    }

    @Override
    public void getNewsListSuccess(int index, NewsInfo data) {

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        // The pull-to-refresh header takes position 0, hence the minus one when indexing the
        // adapter.
        NewsInfo.TopNewsListBean item = (NewsInfo.TopNewsListBean) adapter.getItem(position - 1);
        NewsDetailActivity.startAction(mContext, item.getNews_id(), item.getNews_title(), "", false, false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        adapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pagination.page++;
        loadData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
