/*
 * Shows the user's reserved games as a paged list and lets each row be cancelled or reserved.
 * initView builds the shared pagination, sends the first request, sets up the adapter and then
 * attaches the refresh listeners. Pull-to-refresh resets pagination.page to 1 and load-more
 * advances it; the presenter answers through getreserveGamesSuccess or getreserveGamesFail. The
 * success callback clears the adapter on page 1 and appends otherwise. A row click stores the
 * clicked position and game, and getcancelReserveGameSuccess reads them to drop that row and its
 * local reminder.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.adapter.ForeshowAdapter;
import com.cyberia.game.ui.manager.contract.ForeshowContract;
import com.cyberia.game.ui.manager.presenter.ForeshowPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * 我的预约页
 */
public class ForeshowActivity extends BaseActivity<ForeshowPresenter> implements AdapterView.OnItemClickListener, ForeshowContract.View  {

    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.rl_tou)
    RelativeLayout rl_tou;
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Built in initView as new Pagination(1, 10); page is the only part this class changes, and it
     * is shared by refresh, load-more and the failure callback.
     */
    Pagination pagination;
    ForeshowAdapter adapter;
    /**
     * Last successful response; load-more reads its getPaginated().getMore(). It is null until the
     * first success, and onLoadMore's catch then ends load-more as failed.
     */
    GameInfo gameInfo;
    /**
     * These three are written by the row click handler; clickedPosition and clickedGame tell
     * getcancelReserveGameSuccess which row and reminder to remove.
     */
    int clickedPosition=0;
    GameInfo.GameListBean clickedGame;
    int listType=0;

    private void loadData() {
        // The page to fetch comes from pagination, so callers set pagination.page first; answers
        // arrive at the getreserveGames callbacks, not the getreservedGames pair.
        mPresenter.getreserveGames(1, "", "",pagination);
    }


    public static void startAction(Context context) {
        Intent intent = new Intent(context, ForeshowActivity.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP finishes activities
        // above an existing instance in the task instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the success callback clear the adapter before adding
                // rows.
                pagination.page = 1;
                loadData();
                // The spinner is stopped right away, not when the response arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Only when the last response reported getMore() == 1 is another page
                    // requested; e.g. after page 2 with more 1, page 3 is asked for.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        // The page is advanced before the request, and getreserveGamesFail rolls
                        // it back if the request fails.
                        pagination.page++;
                        loadData();
                        refreshlayout.finishLoadMore(true);
                    } else {
                        // No further page: the footer switches to its no-more-data state and the
                        // page is left as is.
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // Any exception, such as gameInfo still being null, ends load-more as failed
                    // without touching the page.
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.fragment_foreshows;
    }


    @Override
    public void getreservedGamesSuccess(int listType, GameInfo gameInfo) {

    }

    @Override
    public void getreservedGamesFail() {

    }

    @Override
    public void getreserveGameSuccess() {

    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // The local reminder was keyed by game id when scheduled, so the same id removes it.
        JpushUtil.removeLocalJush(mContext, clickedGame.getGame_id());
        adapter.removeItem(clickedPosition);
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreserveGamesFail() {
        // A failed first page shows the empty view; a failed later page steps back, so page 3
        // failing leaves page 2 and the next load-more asks for 3 again.
        if (pagination.page == 1) {
            loading.showEmpty();
        } else {
            pagination.page--;
        }
    }

    @Override
    public void getreserveGamesSuccess(int listType, GameInfo gameInfo) {
        // Kept so the next load-more can check whether the server has another page.
        this.gameInfo = gameInfo;
        // Page 1 replaces the list and picks the content or empty view from whether game_list has
        // any rows.
        if (pagination.page == 1) {
            adapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Rows are appended with the listType the presenter returned.
        adapter.addData(gameInfo.getGame_list(), listType);
        // The click listener is installed only when logged in; otherwise each successful load
        // opens the login screen.
        if(DataUtil.isLogin(mContext)){
            // A fresh listener replaces the previous one on every successful load.
            adapter.setOnItemClickLitener(new ForeshowAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick(GameInfo.GameListBean child, int position) {
                    // Is_reserved "1" cancels the reservation; anything else reserves, and when
                    // Allow_download is "1" the detail page opens too.
                    if("1".equals(child.getIs_reserved())){
                        mPresenter.getcancelReserveGame(child.getMaiyou_gameid(), "0");
                    }
                    else{
                        if("1".equals(child.getAllow_download())){
                            GameDetailActivity.startAction(mContext,child.getGame_id(),child.getGame_name());
                        }
                        mPresenter.getreserveGame(child.getMaiyou_gameid(), child.getAllow_download());
                    }
                    // Stored after the presenter call; getcancelReserveGameSuccess reads these
                    // values when the cancel succeeds.
                    clickedPosition = position;
                    clickedGame = child;
                    // Keeps the listType of the response that installed this listener.
                    ForeshowActivity.this.listType = listType;
                }
            });
        }else{
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void initView() {
        rl_tou.setVisibility(View.VISIBLE);
        // Each visibility change is also passed to VdsAgent.
        VdsAgent.onSetViewVisibility(rl_tou, View.VISIBLE);
        // Must exist before loadData, which reads it, and before ToRefresh's listeners run.
        pagination = new Pagination(1, 10);
        loading.setEmptyImage(R.mipmap.empty_yy);
        loading.setEmptyText("暂时还未预约游戏哦～");
        loadData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(linearLayoutManager);
        adapter = new ForeshowAdapter(mContext, true);
        adapter.setNewRecommend(true);
        tradeListView.setAdapter(adapter);
        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
               finish();
            }
        });
        ToRefresh();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only reports the click to VdsAgent; row taps go through the adapter listener set in
        // getreserveGamesSuccess.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
