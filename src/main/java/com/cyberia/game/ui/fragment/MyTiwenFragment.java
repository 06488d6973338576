/*
 * Shows the current user's own questions as a paged list, with pull-to-refresh and auto load-more.
 * initView sets up the empty view, starts at page 1 with 10 rows, sends the first request through
 * the presenter, attaches the adapter and wires the refresh listeners. The presenter answers
 * through getMyQuestionsListSuccess or getListFail, which both read the shared pagination to
 * decide whether to replace rows, append them or roll the page back. The other contract callbacks
 * are left empty here.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.MyQuestionAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyTiwenFragment extends com.cyberia.common.base.BaseFragment<SelfPagePresenter> implements SelfPageContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout ;//刷新加载更多
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    /**
     * Shared by loadData, both refresh listeners and both callbacks; initView starts it at page 1
     * with 10 rows per page.
     */
    Pagination pagination;
    MyQuestionAdapter questionAdapter;
    /**
     * Last page received. The load-more listener reads its more flag, and it stays null until the
     * first success arrives.
     */
    MyQuestionInfo questionInfo;
    /**
     * Sent with every request. setuserId only affects requests issued after it, so it must be
     * called before initView to change the first load.
     */
    String userId = "";
    @Override
    protected int getLayoutResource() {
        return  R.layout.fragment_dealcollect;
    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo result) {
        // Page 1, from the first load or a pull-to-refresh, replaces the rows and chooses between
        // the content and empty views; later pages only append.
        if (pagination.page == 1) {
            questionAdapter.clearData();
            if (result.getList() != null && result.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.questionInfo = result;
        questionAdapter.addData(result.getList());
    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo result) {

    }

    /**
     * A failure on a later page steps the page back; only a first-page failure shows the empty view.
     */
    @Override
    public void getListFail() {
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getMyCommentListSuccess(CommentInfo result) {

    }

    @Override
    public void getMyGameListSuccess(GameInfo result) {

    }

    @Override
    public void initView() {
        loading.setEmptyText("还没有提问过问题");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        loadData();
        questionAdapter = new MyQuestionAdapter(mContext);
        fullListView.setAdapter(questionAdapter);
        ToRefresh();
    }

    private void loadData() {
        mPresenter.getMyQuestionsList(pagination,false,userId);
    }


    public void ToRefresh(){
        //开启自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //设置下拉刷新和上拉加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the adapter before adding
                // rows. The refresh spinner closes as soon as the request is sent, not when the
                // answer arrives.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any page has arrived questionInfo is null, so the exception is caught and
                // load-more ends as failed. A more flag of 1 asks for the next page, for example
                // page 2 of 10 rows; any other value marks the list as finished.
                try {
                    if (questionInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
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
    public void onDestroy() {
        super.onDestroy();
    }
    public void setuserId(String userId){
        this.userId = userId;
    }
}
