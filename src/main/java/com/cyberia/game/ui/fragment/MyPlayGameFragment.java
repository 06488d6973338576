/*
 * Lists the games a given user has played, paged with pull-to-refresh and load-more, and opens a
 * game's detail screen on tap. setuserId must run before initView, which sends the first request
 * with that id. The presenter answers through getMyGameListSuccess or getListFail. These callbacks
 * and the refresh listeners share the Pagination object and the last GameInfo, whose more flag
 * decides whether load-more sends another request.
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
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyPlayGameFragment extends BaseFragment<SelfPagePresenter> implements AdapterView.OnItemClickListener, SelfPageContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    /**
     * Page state created in initView; refresh sets page to 1, load-more raises it and a failed
     * later page lowers it.
     */
    Pagination pagination;
    GameAdapter gameAdapter;
    /**
     * Null until the first response arrives; a load-more before then throws inside its try and
     * ends as failed.
     */
    GameInfo gameInfo;
    String userId = "";

    public void setuserId(String userId) {
        this.userId = userId;
    }
    private void loadData() {
        mPresenter.getMyGameList(userId,pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback clear the list instead of
                // appending. The indicator closes as soon as the request is sent.
                pagination.page = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                            if (gameInfo.getPaginated().getMore() == 1) {
                                // The page is advanced before the request; a failed request steps
                                // it back.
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
        // Example: page 2 fails and drops back to 1, so the next load-more asks for page 2 again.
        // A failure on page 1 shows the empty view.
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
    public void getMyGameListSuccess(GameInfo game) {
        // Page 1 replaces the list and picks content or empty view from this response; later pages
        // just append.
        if (pagination.page == 1) {
            gameAdapter.clearData();
            if (game.getGame_list() != null && game.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.gameInfo = game;
        gameAdapter.addData(game.getGame_list());
    }

    @Override
    public void getMyCommentListSuccess(CommentInfo commentBean) {

    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo myQuestionInfo) {

    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo myQuestionInfo) {

    }
    @Override
    public void initView() {
        loading.setEmptyText("您还没玩过游戏哦，赶紧去下载吧");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        // getMyGameListSuccess uses gameAdapter, which is assigned only after this first request
        // is sent.
        loadData();
        fullListView.setOnItemClickListener(this);
        gameAdapter = new GameAdapter(mContext);
        gameAdapter.updateData(0);
        fullListView.setAdapter(gameAdapter);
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
         //跳入详情
         GameInfo.GameListBean item = (GameInfo.GameListBean) gameAdapter.getItem(position);
         // The row is read from gameAdapter.getItem with the raw position. The detail screen gets
         // the game id, the getMaiyou_gameid value and the name, plus the fixed "11".
         GameDetailActivity.startAction(mContext, item.getGame_id(), item.getMaiyou_gameid(), item.getGame_name(),"11");
    }
}
