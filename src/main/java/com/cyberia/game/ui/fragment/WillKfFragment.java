/*
 * Shows the kaifu_list entries of a KFInfo response in a vertical list, beneath a horizontal strip
 * of its kaifu_date_list dates. Both lists are filled from MenuTwoPresenter's getKFListSuccess1
 * callback. initView builds both lists through initViewPage and initTime, then requests the first
 * load with empty date and category strings. Tapping a date requests that date with the stored
 * category ids. setgameClassifyType stores new ids and reloads with an empty date. Every request
 * starts from a fresh page-1 Pagination.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.KFWillAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.adapter.TimeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class WillKfFragment extends com.cyberia.common.base.BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View, PullToRefreshBase.OnRefreshListener2 {

    KFWillAdapter kfWillAdapter;
    TimeAdapter timeAdapter;
    @BindView(R.id.loading)
    LoadingLayout loading;
    Pagination pagination;
    @BindView(R.id.recyclerview)
    RecyclerView todayKFListView;

    @BindView(R.id.rv_off)
    RecyclerView timeListView;

    /**
     * Never reassigned in this class, so every getKFList1 call passes 1 here.
     */
    private int gameClassifyType = 1;
    /**
     * Null until the first successful load; afterwards it holds the same dates that timeAdapter
     * shows.
     */
    List<String> dateList;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_menu_two;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initTime() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        timeListView.setLayoutManager(layoutManager);
        timeAdapter = new TimeAdapter(mContext, false);
        timeListView.setAdapter(timeAdapter);
        // The selection starts on the first date, at index 0.
        timeAdapter.setCurrentSelectPosition(0);
        timeAdapter.setOnItemClickLitener(new TimeAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // dateList.get(position) is safe for any tappable date because timeAdapter and
                // dateList are filled in the same success callback.
                timeAdapter.setCurrentSelectPosition(position);
                // A fresh page-1 pagination makes the success callback clear the list before
                // adding the chosen date's entries.
                pagination = new Pagination(1, 100);
                // game_classify_ids is still null here if setgameClassifyType has never run; the
                // first load in initView passes an empty string instead.
                mPresenter.getKFList1(false, gameClassifyType, 20, "", dateList.get(position), game_classify_ids, pagination);
            }
        });
    }

    private void initViewPage() {
        initTime();
        LinearLayoutManager todayKFListViewLayout = new LinearLayoutManager(getActivity());
        todayKFListViewLayout.setOrientation(RecyclerView.VERTICAL);
        todayKFListView.setLayoutManager(todayKFListViewLayout);
        kfWillAdapter = new KFWillAdapter(mContext);
        todayKFListView.setAdapter(kfWillAdapter);
        // Set before initView issues the first request, which passes this object to the presenter.
        pagination = new Pagination(1, 100);

    }

    @Override
    public void initView() {
        initViewPage();
        mPresenter.getKFList1(false, gameClassifyType, 20, "", "", "", pagination);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

    }

    @Override
    public void getKFListSuccess1(int type, KFInfo kfInfo) {
        // Page 1 clears the list, so a new date or category replaces the entries rather than
        // extending them.
        if (pagination.page == 1) {
            kfWillAdapter.clearData();
        }
        kfWillAdapter.addData(kfInfo.getKaifu_list());
        timeAdapter.addAllData(kfInfo.getKaifu_date_list());
        dateList = kfInfo.getKaifu_date_list();

            loading.showContent();

    }

    @Override
    public void getKFListSuccess2(int type, KFInfo kfInfo) {

    }

    @Override
    public void getKFListSuccess3(int type, KFInfo kfInfo) {

    }

    @Override
    public void getKFListFail1() {
    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListFail3() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Replaces the category ids used by later date taps and reloads with an empty date. The date
     * filter is dropped, while timeAdapter's selected position is left unchanged.
     */
    public void setgameClassifyType(String ids) {
        game_classify_ids = ids;
        pagination = new Pagination(1, 100);
        mPresenter.getKFList1(false, gameClassifyType, 20, "", "", ids, pagination);
    }

    private String game_classify_ids;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}
