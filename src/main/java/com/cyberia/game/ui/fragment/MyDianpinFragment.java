/*
 * Lists the comments a given user has posted in an ExpandableListView whose groups are comments
 * and whose children are replies, with pull-to-refresh and paging. The caller must set the user id
 * through setuserId before initView runs. initView uses that id both for the first request and to
 * decide whether the list belongs to the logged-in user. Results come back through
 * getMyCommentListSuccess or getListFail. The shared Pagination and the last CommentInfo steer the
 * refresh and load-more listeners. Tapping a comment or one of its replies opens the same comment
 * detail screen.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyDianpinFragment extends BaseFragment<SelfPagePresenter> implements SelfPageContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandableListView commentListView;
    /**
     * Page state created in initView; refresh sets page to 1, load-more raises it and a failed
     * later page lowers it.
     */
    Pagination pagination;
    CommentExpandAdapter commentAdapter;
    /**
     * Last successful response, null until the first page arrives; load-more reads its paginated
     * more flag.
     */
    CommentInfo commentInfo;
    String userId = "";

    public void setuserId(String userId) {
        this.userId = userId;
    }

    private void loadData() {
        mPresenter.getMyCommentList(userId, pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback clear the adapter rather than
                // append. The indicator closes right after the request is sent.
                pagination.page = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // commentInfo is null before the first response, so this throws and the catch
                    // reports the load-more as failed.
                    if (commentInfo.getPaginated().getMore() == 1) {
                        // The page is raised before the request; a failed request steps it
                        // back.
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
        // Example: page 2 fails and returns to 1, so the next swipe retries page 2. A failure on
        // page 1 shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_dianpin;
    }

    @Override
    public void getMyCommentListSuccess(CommentInfo commentInfo) {
        // Page 1 replaces everything and picks content or empty view from this response alone;
        // later pages only append.
        if (pagination.page == 1) {
            commentAdapter.clearData();
            if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        if (commentInfo.getComment_list() != null) {
            commentAdapter.addData(commentInfo.getComment_list());
        }
        // Expands every group the adapter now holds, so rows appended by later pages open too.
        for (int i = 0; i < commentAdapter.getGroupCount(); i++) {
            commentListView.expandGroup(i);
        }
        // Stored after the list is updated, so the next load-more sees this page's more flag.
        this.commentInfo = commentInfo;
    }

    @Override
    public void getMyGameListSuccess(GameInfo game) {

    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo myQuestionInfo) {

    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo answerInfo) {

    }

    @Override
    public void initView() {
        loading.setEmptyText("您还没发表过点评哦");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        loadData();
        // Removes the default expand arrow; groups are kept expanded and group taps navigate
        // instead.
        commentListView.setGroupIndicator(null);
        // isSelf is true only when someone is logged in and this user id equals the stored one. It
        // goes to the adapter along with a fixed true.
        boolean isSelf = false;
        if (DataUtil.isLogin(mContext)) {
            if (userId.equals(DataUtil.getUserId(mContext))) {
                isSelf = true;
            }
        }
        // The adapter calls this back with a comment bean. Like the click listeners, it opens the
        // detail screen with comment_id when that is non-empty and not "0", and otherwise with the
        // bean's own id. Example: comment_id "0" and id "57" open detail 57.
        commentAdapter = new CommentExpandAdapter(mContext, isSelf, true, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean commentBean) {
                //进入点评详情
                GameCommentDetailActivity.startAction(mContext, (!StringUtil.isEmpty(commentBean.getComment_id())&&!"0".equals(commentBean.getComment_id()))?commentBean.getComment_id():commentBean.getId(), commentBean.getGame_info().getGame_name());
            }
        });
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                // getGroup gives the comment bean at this position; the detail id is chosen
                // exactly as in the adapter callback.
                CommentDetailBean commentBean = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, (!StringUtil.isEmpty(commentBean.getComment_id())&&!"0".equals(commentBean.getComment_id()))?commentBean.getComment_id():commentBean.getId(), commentBean.getGame_info().getGame_name());
                VdsAgent.handleClickResult(new Boolean(true));
                // Returning true marks the click handled, so ExpandableListView does not collapse
                // the group and every group stays open.
                return true;
            }
        });
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @Instrumented
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
                //点击子回复时也跳到点评详情
                CommentDetailBean commentBean = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                // Only the parent comment's data is used, so every reply row leads to the detail
                // of its comment.
                GameCommentDetailActivity.startAction(mContext, (!StringUtil.isEmpty(commentBean.getComment_id())&&!"0".equals(commentBean.getComment_id()))?commentBean.getComment_id():commentBean.getId(), commentBean.getGame_info().getGame_name());
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
        // getMyCommentListSuccess uses commentAdapter, which is assigned only after loadData
        // above.
        commentListView.setAdapter(commentAdapter);
        ToRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
