/*
 * Lists upcoming games that can be reserved, with pull-to-refresh, load-more and a tap on each row
 * to reserve or cancel. initView logs a page-view analytics event, sets up the recycler view and
 * the empty state, and requests page 1 through the presenter. A row tap stores selectedGame before
 * calling the presenter. The reserve and cancel callbacks read that field, schedule or remove a
 * local push reminder, and reload from page 1. The shared pagination field carries the page number
 * between the refresh listeners and the list callbacks, and gameInfo keeps the latest list
 * response for the load-more check.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.activity.ForeshowActivity;
import com.cyberia.game.ui.manager.adapter.ForeshowAdapter;
import com.cyberia.game.ui.manager.contract.ForeshowContract;
import com.cyberia.game.ui.manager.presenter.ForeshowPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class ForeshowsFragment extends com.cyberia.common.base.BaseFragment<ForeshowPresenter> implements AdapterView.OnItemClickListener, ForeshowContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_myy)
    TextView tv_myy;

    ForeshowAdapter foreshowAdapter;
    Pagination pagination;
    GameInfo gameInfo;
    GameInfo.GameListBean selectedGame;

    private void loadData() {
        // Every list request passes the same fixed first argument and empty strings, so only the
        // pagination changes between calls.
        mPresenter.getreservedGames(1, "", "", pagination);
    }

    //添加上拉刷新、下拉加载
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The bottom view is hidden on each new request and shown only when load-more
                // finds no further pages.
                ll_bottom.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Before the first list response gameInfo is null, so the resulting exception
                    // lands in the catch and marks the load as failed.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        ll_bottom.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);//传入false表示加载失败
                    } else {
                        ll_bottom.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getreservedGamesSuccess(int type, GameInfo response) {
        // Stored before the page check so load-more always reads the more flag of the newest
        // response.
        this.gameInfo = response;
        if (pagination.page == 1) {
            foreshowAdapter.clearData();
            if (response.getGame_list() != null && response.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        foreshowAdapter.addData(response.getGame_list(), type);
        // The row listener is set again each time a page of results arrives.
        foreshowAdapter.setOnItemClickLitener(new ForeshowAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(GameInfo.GameListBean itemData, int position) {
                // A tap while logged out opens the login screen instead of changing any
                // reservation.
                if (DataUtil.isLogin(mContext)) {
                    // Remembered here because the reserve and cancel success callbacks take no
                    // argument and read the game from this field.
                    selectedGame = itemData;
                    // An is_reserved value of "1" makes the tap cancel the reservation, and any
                    // other value, including null, makes it reserve.
                    if ("1".equals(itemData.getIs_reserved())) {
                        mPresenter.getcancelReserveGame(itemData.getMaiyou_gameid(), "");
                    } else {
                        mPresenter.getreserveGame(itemData.getMaiyou_gameid(), "");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void getreservedGamesFail() {
        // Rolls back the page that load-more advanced, so the next attempt retries it. Page 1 is
        // never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }

    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));
        // The start time string is decoded as seconds and turned into milliseconds, and
        // Long.decode throws NumberFormatException on text that is not a number.
        Long times = Long.decode(selectedGame.getStarting_time()) * 1000L;
        // The reminder is set thirty minutes before the start. For example, a start of 3600
        // seconds gives 3,600,000 ms, minus 1,800,000 ms, which is 1,800,000 ms.
        Long lateHalfHour = times - 30L * 60L * 1000L;
        // The game id is passed as both id arguments, and the cancel path passes that same game id
        // to removeLocalJush.
        JpushUtil.addLocalJush(mContext, selectedGame.getGame_id(), selectedGame.getGame_id(),
                selectedGame.getGame_name(), getString(R.string.yyzjdyhyyyx) + selectedGame.getGame_name() + getString(R.string.yyjjkfjsxz), lateHalfHour,
                selectedGame.getGame_image().getThumb());
        // Reloads from the first page so the reserved state is refreshed.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // Removes the reminder under this game id, then reloads page 1 so the row shows the new
        // state.
        JpushUtil.removeLocalJush(mContext, selectedGame.getGame_id());
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreserveGamesSuccess(int type, GameInfo gameInfo) {

    }

    @Override
    public void getreserveGamesFail() {

    }

    @Override
    public void initView() {
        // The analytics attributes come from the shared Constants values, with age turned into a
        // String and the others put as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameReservationPage", map);
        // Registered here and unregistered in onDestroy, and only the GameDetailActivity message
        // triggers a reload.
        EventBus.getDefault().register(this);
        loading.setEmptyText("暂时还未预约游戏哦～");
        loading.setEmptyImage(R.mipmap.empty_yy);
        LinearLayoutManager recycleVIewLayout = new LinearLayoutManager(mContext);
        recycleVIewLayout.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(recycleVIewLayout);
        foreshowAdapter = new ForeshowAdapter(mContext, true);
        foreshowAdapter.setNewRecommend(true);
        tradeListView.setAdapter(foreshowAdapter);
        // Created before loadData and ToRefresh, since both read and change it.
        pagination = new Pagination(1, 10);
        loadData();
        ToRefresh();
        tv_myy.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tv_myy, View.VISIBLE);
        tv_myy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The reservations screen needs a login, so a logged-out tap opens the login
                // screen.
                if (DataUtil.isLogin(mContext)) {
                    ForeshowActivity.startAction(mContext);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newgame;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(String msg) {
        // Other String events posted on the bus are ignored.
        if ("GameDetailActivity".equals(msg)) {
            pagination.page = 1;
            loadData();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only reports the click to the analytics agent.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

}
