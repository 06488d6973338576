/*
 * Shows a vertical list of KF entries next to a horizontal time strip and keeps the two lists in
 * step. initView registers with EventBus, builds both lists, then asks the presenter for the list;
 * getKFListSuccess1 fills the entry adapter and rebuilds the time strip from it. Tapping a time
 * item scrolls the entry list, and scrolling the entry list moves the time selection.
 * suppressScrollSync stops the scroll caused by a tap from overwriting the selection that tap
 * made.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.KFTodayAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.adapter.TimeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TodayKfFragment extends BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View, PullToRefreshBase.OnRefreshListener2 {
    KFTodayAdapter kfAdapter;
    TimeAdapter timeAdapter;
    @BindView(R.id.rv_off)
    RecyclerView timeListView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Set by a time-strip tap so that the next onScrolled call, which comes from that programmatic
     * scroll, only clears the flag and leaves the tapped selection in place; it skips exactly one
     * callback.
     */
    boolean suppressScrollSync;
    String keyword = "";
    /**
     * Passed as the second argument of every getKFList1 call; it has to be set before initView to
     * affect the first request.
     */
    private int gameClassifyType = 1;//游戏类型

    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_menu_two;
    }

    private void initTime() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeListView.setLayoutManager(linearLayoutManager);
        timeAdapter = new TimeAdapter(mContext,true);
        timeListView.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickLitener(new TimeAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                timeAdapter.setCurrentSelectPosition(position);
                // Set before scrolling; if it were set after, the scroll callback could resync the
                // strip to a different row first.
                suppressScrollSync = true;
                recyclerview.scrollToPosition(position);
                LinearLayoutManager linearLayoutManager=(LinearLayoutManager)recyclerview.getLayoutManager();
                // An offset of 0 pins the tapped row to the top, so findFirstVisibleItemPosition
                // later returns that same index; scrollToPosition alone only brings the row into
                // view.
                linearLayoutManager.scrollToPositionWithOffset(position,0);

            }
        });
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        initTime();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        kfAdapter = new KFTodayAdapter(mContext);
        recyclerview.setAdapter(kfAdapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Only a LinearLayoutManager can report the first visible position, so no sync
                // happens without one.
                if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
                    return;
                } else {
                    int firstVisidblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (suppressScrollSync) {
                        suppressScrollSync = false;
                    } else {
                        // The same index is used in both lists: if entry 3 becomes the first
                        // visible row, the strip scrolls to item 3 and selects it.
                        timeListView.getLayoutManager().scrollToPosition(firstVisidblePosition);
                        timeAdapter.setCurrentSelectPosition(firstVisidblePosition);
                    }

                }
            }

        });
        // Created with page 1, so each success response takes the page-1 branch and replaces the
        // data instead of appending; initView reads this field right after this method returns.
        pagination = new Pagination(1, 1000);
    }

    Pagination pagination;

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; events reach onEventMainThread.
        EventBus.getDefault().register(this);
        initViewPage();
        // keyword is empty by default; the blank sixth argument is the one setgameClassifyType
        // fills in.
        mPresenter.getKFList1(false, gameClassifyType, 10, keyword,
                "", "", pagination);
    }

    @Override
    public void getKFListSuccess1(int pages, KFInfo kfInfo) {
        // The page never changes here, so every successful load clears the old entries before
        // adding the new ones.
        if (pagination.page == 1) {
            kfAdapter.clearData();
        }
        kfAdapter.addData(kfInfo.getKaifu_list());
        // Scrolls to the adapter's current position after the new data is added, then rebuilds the
        // strip from the adapter's time list so both lists have the same indexes.
        recyclerview.getLayoutManager().scrollToPosition(kfAdapter.getCurrentPosition());
        timeAdapter.addAllData(kfAdapter.getTimeList());
        loading.showContent();
    }

    @Override
    public void getKFListFail1() {

    }

    @Override
    public void getKFListSuccess2(int pages, KFInfo kfInfo) {

    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListSuccess3(int pages, KFInfo kfInfo) {

    }

    @Override
    public void getKFListFail3() {

    }

    public void onEventMainThread(Integer type) {
        type.intValue();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Repeats the first request with kefufree as the sixth argument and the same type, keyword and
     * page; it does not change gameClassifyType.
     */
    public void setgameClassifyType(String kefufree) {
        mPresenter.getKFList1(false, gameClassifyType, 10, keyword,
                "", kefufree, pagination);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows when the fragment comes back to the foreground.
        kfAdapter.notifyDataSetChanged();
    }
}
