/*
 * Shows a vertical list of games through WeekTopGameAdapter, loaded via WeekNewGamePresenter with
 * one Pagination built in initView. initView sends a page event with user attributes to
 * MobclickAgent, registers with EventBus, sets up the list and requests the data. The presenter
 * answers through getoneWeekGameTopSuccess or getoneWeekGameTopFail. A String event equal to
 * "GameDetailActivity" on EventBus triggers a reload with the same pagination, and onDestroy
 * unregisters from EventBus.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.main.adapter.WeekTopGameAdapter;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;
import com.cyberia.game.ui.manager.presenter.WeekNewGamePresenter;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class WeekNewGame10Fragment extends com.cyberia.common.base.BaseFragment<WeekNewGamePresenter> implements WeekNewGameContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    WeekTopGameAdapter weekTopGameAdapter;
    Pagination pagination;


    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_week_top_game;
    }


    private void loadData() {
        mPresenter.getoneWeekGameTopGame(pagination);
    }

    @Override
    public void initView() {
        // User attributes are read from the static Constants values at the moment the page opens.
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("age1", String.valueOf(Constants.age));
        map1.put("sex", Constants.sex);
        map1.put("level", Constants.level);
        map1.put("level", Constants.level);
        map1.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameReservationPage", map1);
        // Paired with the unregister in onDestroy; without this registration, onEventMainThread
        // would receive no events.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(layoutManager);
        weekTopGameAdapter = new WeekTopGameAdapter(mContext);
        tradeListView.setAdapter(weekTopGameAdapter);
        // Built before loadData passes it to the presenter; the success callback reads its page
        // field.
        pagination = new Pagination(1, 10);
        ll_bottom.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);
        loadData();
    }

    @Override
    public void getoneWeekGameTopSuccess(WeekTopBean weekTopBean) {
        // On page 1 the adapter is cleared, so a reload replaces the list instead of appending to
        // it; other pages append.
        if (pagination.page == 1) {
            weekTopGameAdapter.clearData();
        }
        weekTopGameAdapter.addData(weekTopBean.getList());
        loading.showContent();

    }

    @Override
    public void getoneWeekGameTopFail() {
        // The loading layout switches to content on failure too, so a failed request also leaves
        // the loading state.
        loading.showContent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers String events to this method on the main thread because of its name; any
     * string other than "GameDetailActivity" is ignored.
     */
    public void onEventMainThread(String event) {
        if ("GameDetailActivity".equals(event)) {
            loadData();
        }

    }
}
