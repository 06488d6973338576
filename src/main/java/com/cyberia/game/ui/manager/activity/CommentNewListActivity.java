/*
 * Shows the comments of one topic as an expandable list with every group expanded, loading 20
 * comments per page and appending the next page when the list is pulled from the bottom.
 * startAction stores the topic id and game name as extras, and initView reads them, sets up the
 * list and requests page 1 from the presenter. Tapping a comment group, tapping one of its child
 * rows, or the adapter callback opens the detail screen for that comment, with the game name taken
 * from the intent. Of the presenter view callbacks, only the comment-list pair does any work.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class CommentNewListActivity extends BaseActivity<GameDetailPresenter> implements GameDetailContract.View,
        PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    private static final String TAG = "MainActivity";


    private ExpandableListView expandableListView;
    @BindView(R.id.detail_page_lv_comment)
    PullToRefreshExpandableListView refreshExpandableListView;
    private CommentExpandAdapter adapter;
    private String commentId = "";
    /**
     * Lets the setSelectedGroup jump run only after the first successful response.
     */
    private boolean isFirstLoad = true;
    /**
     * Starts at page 1 with size 20; the pull handlers move page before each request.
     */
    Pagination pagination;


    private void initExpandableListView() {
        // Passing null removes the expand arrow from the groups.
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(this, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean t) {
                // Click from inside the adapter, which opens the same detail screen with the
                // comment id turned into text.
                GameCommentDetailActivity.startAction(mContext, t.getId() + "", getIntent().getStringExtra("gameName"));
            }
        });
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                CommentDetailBean detailBean = (CommentDetailBean) adapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, detailBean.getId() + "", getIntent().getStringExtra("gameName"));
                VdsAgent.handleClickResult(new Boolean(true));
                // Returning true marks the tap as handled, so the list does not expand or collapse
                // the group itself.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @Instrumented
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
                // A child row opens the detail of its parent group's comment, not a detail of the
                // child.
                CommentDetailBean detailBean = (CommentDetailBean) adapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, detailBean.getId() + "", getIntent().getStringExtra("gameName"));
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comment_new_list;
    }

    /**
     * The context is cast to Activity, so a context that is not an Activity throws
     * ClassCastException.
     */
    public static void startAction(Context context, String topicId, String gameName) {
        Intent intent = new Intent(context, CommentNewListActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("gameName", gameName);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void getCommentListFail() {
        refreshExpandableListView.onRefreshComplete();
        // Rolls back the page advanced by onPullUpToRefresh, so a failed request for page 4 sets
        // page to 3; page 1 stays 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getCommentListSuccess(CommentInfo info) {
        refreshExpandableListView.onRefreshComplete();
        // A null response or null list adds nothing, but the refresh still ends and the first-load
        // jump below can still run.
        if (info != null && info.getComment_list() != null) {
            adapter.addData(info.getComment_list());
            // Every loaded group is expanded again, including the newly appended ones.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
        }
        // Runs once, on the first success, even when that response held no comments.
        if (isFirstLoad) {
            isFirstLoad = false;
            expandableListView.setSelectedGroup(9);
        }
    }

    @Override
    public void initView() {
        // Read before the first request at the end of initView.
        commentId = getIntent().getStringExtra("topicId");
        pagination = new Pagination(1, 20);
        showTitle(getIntent().getStringExtra("gameName"), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        //设置拉动刷新
        refreshExpandableListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshExpandableListView.setOnRefreshListener(this);
        // The inner ExpandableListView must be taken before initExpandableListView configures it.
        expandableListView = refreshExpandableListView.getRefreshableView();
        initExpandableListView();
        mPresenter.getCommentList(commentId, pagination);
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The action bar home button closes the screen; other items fall through to the default
        // handling, and that result is reported and returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clears the loaded comments and reloads from page 1.
        adapter.clearData();
        pagination.page = 1;
        mPresenter.getCommentList(commentId, pagination);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Page advances before the request and is reverted if it fails.
        pagination.page++;
        mPresenter.getCommentList(commentId, pagination);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);

    }

    /**
     * Empty, like the other contract callbacks below, which this screen does not use.
     */
    @Override
    public void getXHListSuccess(XHUserNameInfo info) {

    }

    @Override
    public void getreserveGameSuccess() {

    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {

    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getGameDetailSuccess(GameDetailInfo info) {

    }

    @Override
    public void getCollectGameSuccess() {

    }

    @Override
    public void getCancelCollectGameSuccess() {

    }
}
