/*
 * Lists the answers a given user has written, paged with pull-to-refresh and load-more, and opens
 * the question's detail screen when a row is tapped. setuserId must run before initView, which
 * sends the first request with that id through the presenter. The presenter replies through
 * getMyAnswersListSuccess or getListFail. Those callbacks and the refresh listeners share the
 * Pagination object and the last MyQuestionInfo, which tells load-more whether a further page
 * exists.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.ui.main.adapter.MyAnswerAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * 我的回答
 */
public class MyHuiDaFragment extends BaseFragment<SelfPagePresenter> implements AdapterView.OnItemClickListener,SelfPageContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    /**
     * Current page for requests; set to 1 in initView and moved by the refresh, load-more and fail
     * paths.
     */
    Pagination pagination;
    MyAnswerAdapter answerAdapter;
    /**
     * Last successful response, null until the first page arrives; load-more reads its paginated
     * more flag.
     */
    MyQuestionInfo questionInfo;
    String userId = "";

    public void setuserId(String userId) {
        this.userId = userId;
    }

    private void loadData() {
        mPresenter.getMyAnswersList(pagination, false, userId);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting over at page 1 makes the success callback clear the adapter. The
                // refresh indicator is closed right after the request is sent.
                pagination.page = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Before the first response, questionInfo is null; the exception lands in the
                    // catch, which ends the load-more as failed.
                    if (questionInfo.getPaginated().getMore() == 1) {
                        // Incremented before the request, and rolled back when the request fails.
                        pagination.page += 1;
                        loadData();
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
    public void getListFail() {
        // Example: page 4 fails, page returns to 3, and the next load-more requests 4 again. At
        // page 1 there is no earlier page, so the empty view is shown.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo myQuestionInfo) {
        // Only page 1 clears the adapter and chooses between content and empty view; later pages
        // are appended.
        if (pagination.page == 1) {
            answerAdapter.clearData();
            if (myQuestionInfo.getList() != null && myQuestionInfo.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.questionInfo = myQuestionInfo;
        answerAdapter.addData(myQuestionInfo.getList());
    }

    @Override
    public void getMyCommentListSuccess(CommentInfo commentBean) {

    }

    @Override
    public void getMyGameListSuccess(GameInfo game) {

    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo myQuestionInfo) {

    }

    @Override
    public void initView() {
        loading.setEmptyText("还没有回答过问题");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        // getMyAnswersListSuccess uses answerAdapter, which is assigned only after this first
        // request is sent.
        loadData();
        fullListView.setOnItemClickListener(this);
        answerAdapter = new MyAnswerAdapter(mContext);
        fullListView.setAdapter(answerAdapter);
        ToRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        //进入问答详情
        MyQuestionInfo.listinfo item = (MyQuestionInfo.listinfo) parent.getItemAtPosition(position);
        // The item comes from parent.getItemAtPosition for the tapped position. The answer count
        // passed on is "0" when the item has no answers object, and otherwise that object's count.
        AnswerDetailsActivity.startAction(mContext, "", item.getId(), item.getQuestion(),
                item.getUser_icon(), item.getUser_nickname(), item.getAnswers() == null ? "0" : item.getAnswers().getCount(),
                item.getTime(), item.isPlayed(), item.getUser_level());
    }
}
