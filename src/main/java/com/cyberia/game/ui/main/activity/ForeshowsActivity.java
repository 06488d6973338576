/*
 * Lists games open for reservation in pages and lets a logged-in user reserve or cancel one,
 * adding or removing a local reminder through JpushUtil. initView logs a Umeng event, registers
 * with EventBus, builds the adapter and loads page 1. Refresh, load-more and getreservedGamesFail
 * move pagination.page, and getreservedGamesSuccess clears on page 1 and appends otherwise. A row
 * click keeps the chosen game in selectedGame, which the reserve and cancel success callbacks read
 * before reloading from page 1. The bottom bar ll_bottom appears only when load-more finds no
 * further page, and tv_myy opens ForeshowActivity.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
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
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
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

/**
 * 预约新游页
 */
public class ForeshowsActivity extends BaseActivity<ForeshowPresenter> implements ForeshowContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_myy)
    TextView tv_myy;
    /**
     * Created in initView as new Pagination(1, 10); page is moved by refresh, load-more, the
     * failure callback and every reload after a reservation change.
     */
    Pagination pagination;
    ForeshowAdapter adapter;
    /**
     * Latest response; load-more reads getPaginated().getMore() from it, and it stays null until
     * the first success.
     */
    GameInfo gameInfo;
    /**
     * Set on each logged-in row click before the presenter call; the reserve and cancel success
     * callbacks need it for the reminder.
     */
    GameInfo.GameListBean selectedGame;

    private void loadData() {
        // Answers arrive at getreservedGamesSuccess or getreservedGamesFail; the getreserveGames
        // pair does nothing in this class.
        mPresenter.getreservedGames(1, "", "", pagination);
    }


    public static void startAction(Context context) {
        // No intent flags are set here.
        context.startActivity(new Intent(context, ForeshowsActivity.class));
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh hides the bottom bar, which is only shown once load-more reaches the
                // last page.
                ll_bottom.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
                // Page 1 makes the success callback clear the adapter first.
                pagination.page = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Only getMore() == 1 from the last response leads to another request; e.g.
                    // page 2 with more 1 moves to page 3.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        ll_bottom.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
                        // The page is advanced before the request and is rolled back on
                        // failure.
                        pagination.page++;
                        loadData();
                        refreshlayout.finishLoadMore(true);
                    } else {
                        // No further page: the bottom bar appears and the footer shows its
                        // no-more-data state.
                        ll_bottom.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // An exception, such as gameInfo still being null, ends load-more as failed
                    // and leaves the page alone.
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreshow;
    }

    @Override
    public void getreservedGamesSuccess(int listType, GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        // Page 1 replaces the list and decides between content and empty view from whether
        // game_list has rows.
        if (pagination.page == 1) {
            adapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Later pages append to what is already shown.
        adapter.addData(gameInfo.getGame_list(), listType);
        // Unlike ForeshowActivity, the listener is always installed and the login check happens at
        // click time.
        adapter.setOnItemClickLitener(new ForeshowAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(GameInfo.GameListBean child, int position) {
                if (DataUtil.isLogin(mContext)) {
                    // Remembered before the request so the success callbacks know which game's
                    // reminder to add or remove.
                    selectedGame = child;
                    if("1".equals(child.getIs_reserved())){
                        // Is_reserved "1" cancels; any other value reserves.
                        mPresenter.getcancelReserveGame(child.getMaiyou_gameid(), "");
                    }else{
                        mPresenter.getreserveGame(child.getMaiyou_gameid(), "");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void getreservedGamesFail() {
        // The page steps back only above 1, and the empty view shows only if the adapter holds no
        // rows; e.g. page 2 failing with 10 rows shown returns to page 1 and keeps them.
        if (pagination.page > 1) {
            pagination.page--;
        }
        if (adapter.getItemCount() == 0) {
            loading.showEmpty();
        }
    }

    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));
        // Long.decode parses Starting_time and ×1000 turns seconds into milliseconds.
        Long t = Long.decode(selectedGame.getStarting_time()) * 1000;
        // The reminder fires 30 minutes (1,800,000 ms) before the start; e.g. t = 3,600,000 gives
        // startTime = 1,800,000.
        Long startTime = t - 1000 * 60 * 30;
        // getGame_id fills both of the first two id arguments, and the cancel path removes with
        // that same id.
        JpushUtil.addLocalJush(mContext, selectedGame.getGame_id(), selectedGame.getGame_id(), selectedGame.getGame_name(),
                getString(R.string.yyzjdyhyyyx) + selectedGame.getGame_name() + getString(R.string.yyjjkfjsxz), startTime, selectedGame.getGame_image().getThumb());
        // Reloads from page 1, so the list is replaced rather than appended to.
        pagination.page = 1;
        // A reservation changes the row's reserved state, so the list is fetched again from the
        // server.
        loadData();
    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // Uses the same game id the reservation reminder was added under.
        JpushUtil.removeLocalJush(mContext,selectedGame.getGame_id());
        // Reloading from page 1 replaces the list so the cancelled row shows its new state.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreserveGamesFail() {

    }

    @Override
    public void getreserveGamesSuccess(int listType, GameInfo gameInfo) {

    }

    @Override
    public void initView() {
        // Umeng records a page-view event carrying the user profile values held in Constants.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseTheNewGameReservationPage", map);
        // Needed for onEventMainThread to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        tv_myy.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tv_myy, View.VISIBLE);
        loading.setEmptyText("暂时还未预约游戏哦～");
        loading.setEmptyImage(R.mipmap.empty_yy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(linearLayoutManager);
        adapter = new ForeshowAdapter(mContext, true);
        adapter.setNewRecommend(true);
        tradeListView.setAdapter(adapter);
        tv_myy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The reservations page opens only when logged in; otherwise login opens.
                if(DataUtil.isLogin(mContext)){
                    ForeshowActivity.startAction(mContext);
                }else{
                    startActivity(LoginActivity.class);
                }
            }
        });
        // Must be created before loadData and ToRefresh, which both read it.
        pagination = new Pagination(1, 10);
        loadData();
        ToRefresh();
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent before closing the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus stops calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for each posted String;
     * only "GameDetailActivity" triggers a reload of page 1.
     */
    public void onEventMainThread(String type) {
        if ("GameDetailActivity".equals(type)) {
            pagination.page = 1;
            loadData();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only reports the click to VdsAgent; rows are handled by the adapter listener.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
