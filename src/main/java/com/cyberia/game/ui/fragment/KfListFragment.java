/*
 * Keeps three pull-to-refresh server-opening lists, each with its own FullListView, adapter and
 * Pagination, and sends every refresh, paging and result callback to one of them according to the
 * int field type (0, 1 or 2). initView builds the lists, asks the presenter for all three first
 * pages, then calls setgameClassifyType(1, 0), which sets type and requests list 0 again. The
 * presenter answers through the MenuTwoContract.View methods, whose suffix 1, 2 or 3 matches list
 * 0, 1 or 2. A page value of 1 in a list's Pagination means the reply replaces that adapter's
 * rows, and any higher page appends to them.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.KFAdapter;
import com.cyberia.game.ui.main.adapter.KFTodayAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.adapter.TimeAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the item-click and refresh listener for all three lists at once, so each handler has
 * to branch on type to know which list it is acting for.
 */
public class KfListFragment extends com.cyberia.common.base.BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View, PullToRefreshBase.OnRefreshListener2 {

    FullListView todayPullList;
    FullListView secondPullList;
    FullListView thirdPullList;

    ListView todayListView;
    KFTodayAdapter todayAdapter;
    KFAdapter secondAdapter, thirdAdapter;
    String keyword = "";
    /**
     * These Pagination objects are changed in place and the same instances are handed to the
     * presenter, so each request carries whatever page number is set at call time.
     */
    Pagination todayPagination, secondPagination, thirdPagination;
    /**
     * gameClassifyType is forwarded to every presenter request; type selects the active list and
     * starts at 0.
     */
    private int gameClassifyType = 1;
    private int type = 0;
    /**
     * Holds the time entries of the today list, and its selected position follows the first
     * visible row of todayListView.
     */
    TimeAdapter timeAdapter;
    /**
     * When true, the next onScroll call is swallowed and the flag is cleared, so that one scroll
     * event does not move the time selection.
     */
    boolean ignoreScroll;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_menu_two;
    }

    private void initTime() {
        timeAdapter = new TimeAdapter(mContext, false);
    }

    /**
     * Builds the lists in the order today, second, third, wiring each one to this fragment for
     * refresh and clicks and creating its Pagination. It must run before any presenter call or
     * handler, because they all read these fields.
     */
    private void initViewPage() {
        initTime();
        List<View> views1 = new ArrayList<>();
        todayPullList = new FullListView(mContext);
        todayPullList.setDividerColor(getResources().getColor(R.color.white), 5);
        // The callback body is empty; refresh requests reach the fragment through the
        // OnRefreshListener2 set further down.
        todayPullList.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {
            }
        });
        todayListView = todayPullList.getPullListView().getRefreshableView();
        todayAdapter = new KFTodayAdapter(mContext);
        // BOTH enables pull-down and pull-up, so onPullDownToRefresh and onPullUpToRefresh can
        // both fire for this list.
        todayPullList.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        views1.add(todayPullList);
        todayListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (ignoreScroll) {
                    ignoreScroll = false;
                    return;
                }
                // Example: with rows 7 to 12 on screen, firstVisibleItem is 7 and the time adapter
                // marks position 7.
                timeAdapter.setCurrentSelectPosition(firstVisibleItem);
            }
        });
        todayPullList.getPullListView().setOnRefreshListener(this);
        todayPullList.getPullListView().setOnItemClickListener(this);

        // Page size is 1000 for the today list; onPullUpToRefresh never advances this page, so
        // only page 1 is ever requested for it.
        todayPagination = new Pagination(1, 1000);


        List<View> views2 = new ArrayList<>();
        secondPullList = new FullListView(mContext);
        secondPullList.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {
            }
        });
        ListView listView2 = secondPullList.getPullListView().getRefreshableView();
        secondAdapter = new KFAdapter(mContext, true);
        // updateData(0) is applied at creation and again in every onResume.
        secondAdapter.updateData(0);
        views2.add(secondPullList);
        secondPullList.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1f));
        secondPullList.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        secondPullList.getPullListView().setOnRefreshListener(this);
        secondPullList.getPullListView().setOnItemClickListener(this);

        secondPagination = new Pagination(1, 10);


        List<View> views3 = new ArrayList<>();
        thirdPullList = new FullListView(mContext);
        thirdPullList.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        ListView listView3 = thirdPullList.getPullListView().getRefreshableView();
        thirdAdapter = new KFAdapter(mContext);
        thirdAdapter.updateData(0);
        views3.add(thirdPullList);
        thirdPullList.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1f));
        thirdPullList.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        thirdPullList.getPullListView().setOnRefreshListener(this);
        thirdPullList.getPullListView().setOnItemClickListener(this);
        thirdPagination = new Pagination(1, 10);

    }

    /**
     * Handles a failed today-list request. There is no page to roll back here, and the indicator
     * that gets closed is the one for the list currently chosen by type.
     */
    @Override
    public void getKFListFail1() {
        switch (type) {
            case 0:
                todayPullList.getPullListView().onRefreshComplete();
                break;
            case 1:
                secondPullList.getPullListView().onRefreshComplete();
                break;
            case 2:
                thirdPullList.getPullListView().onRefreshComplete();
                break;
        }

    }

    /**
     * Undoes the page increase from pull-up without going below 1; for example, a failed request
     * for page 3 leaves page 2. The indicator closed is the one chosen by type.
     */
    @Override
    public void getKFListFail2() {
        if (secondPagination.page > 1) {
            secondPagination.page--;
        }
        switch (type) {
            case 0:
                todayPullList.getPullListView().onRefreshComplete();
                break;
            case 1:
                secondPullList.getPullListView().onRefreshComplete();
                break;
            case 2:
                thirdPullList.getPullListView().onRefreshComplete();
                break;
        }
    }

    /**
     * Handles the third list the same way as getKFListFail2; a failed page 1 stays at 1.
     */
    @Override
    public void getKFListFail3() {
        if (thirdPagination.page > 1) {
            thirdPagination.page--;
        }
        switch (type) {
            case 0:
                todayPullList.getPullListView().onRefreshComplete();
                break;
            case 1:
                secondPullList.getPullListView().onRefreshComplete();
                break;
            case 2:
                thirdPullList.getPullListView().onRefreshComplete();
                break;
        }
    }

    /**
     * On page 1 this clears the adapter first and shows the no-data view; later pages append.
     * After adding rows, it jumps to the adapter's current position and refills the time adapter
     * from the adapter's time list.
     */
    @Override
    public void getKFListSuccess1(int counts, KFInfo info) {

        todayPullList.getPullListView().onRefreshComplete();
        if (todayPagination.page == 1) {
            todayAdapter.clearData();
            // The argument is true when kaifu_list is null or has no items.
            todayPullList.showNoDataView(!(info.getKaifu_list() != null && info.getKaifu_list().size() != 0));
        }
        todayAdapter.addData(info.getKaifu_list());
        todayListView.setSelection(todayAdapter.getCurrentPosition());
        todayPullList.getPullListView().onRefreshComplete();
        timeAdapter.addAllData(todayAdapter.getTimeList());

    }

    /**
     * Same pattern as the today list: clear and set the empty state on page 1, append otherwise.
     */
    @Override
    public void getKFListSuccess2(int counts, KFInfo info) {
        secondPullList.getPullListView().onRefreshComplete();
        if (secondPagination.page == 1) {
            secondAdapter.clearData();
            secondPullList.showNoDataView(!(info.getKaifu_list() != null && info.getKaifu_list().size() != 0));
        }
        secondAdapter.addData(info.getKaifu_list());

    }

    /**
     * Same pattern for the third list; the counts argument is not read.
     */
    @Override
    public void getKFListSuccess3(int counts, KFInfo info) {

        thirdPullList.getPullListView().onRefreshComplete();
        if (thirdPagination.page == 1) {
            thirdAdapter.clearData();
            thirdPullList.showNoDataView(!(info.getKaifu_list() != null && info.getKaifu_list().size() != 0));
        }
        thirdAdapter.addData(info.getKaifu_list());


    }


    /**
     * Registers with EventBus first, and onDestroy unregisters. All three lists are requested,
     * then setgameClassifyType(1, 0) requests list 0 a second time, so the today list is fetched
     * twice at start.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);


        initViewPage();
        // The third argument differs per list: 10, 20 and 30 for lists 0, 1 and 2. The same values
        // are reused in every later request.
        mPresenter.getKFList1(false, gameClassifyType, 10, keyword, "", "", todayPagination);
        mPresenter.getKFList2(false, gameClassifyType, 20, "", secondPagination);
        mPresenter.getKFList3(false, gameClassifyType, 30, "", thirdPagination);


        setgameClassifyType(1, 0);

        //开服列表浏览
        Map<String, Object> p = new HashMap<>();
        // Parameters come from static Constants fields; age is converted to a String and the
        // others are put in as they are.
        p.put("age1", String.valueOf(Constants.age));
        p.put("sex", Constants.sex);
        p.put("level", Constants.level);
        p.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTodayServiceListPage", p);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void onEventMainThread(Integer value) {
        value.intValue();
    }


    /**
     * Only types 1 and 2 open a game detail screen, using the row's game id and name; for type 0 a
     * click does nothing. The click position is used directly as the adapter index.
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        switch (type) {
            case 1:
                GameDetailActivity.startAction(mContext, ((KFInfo.KaifuListBean) secondAdapter.getItem(position)).getGame_id(), ((KFInfo.KaifuListBean) secondAdapter.getItem(position)).getGame_name());
                break;
            case 2:
                GameDetailActivity.startAction(mContext, ((KFInfo.KaifuListBean) thirdAdapter.getItem(position)).getGame_id(), ((KFInfo.KaifuListBean) thirdAdapter.getItem(position)).getGame_name());
                break;
        }
    }


    /**
     * Resets the active list to page 1 and requests it again; the success handler then clears and
     * refills that adapter.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        switch (type) {
            case 0:
                todayPagination.page = 1;
                mPresenter.getKFList1(false, gameClassifyType, 10, keyword, "", "", todayPagination);
                break;
            case 1:
                secondPagination.page = 1;
                mPresenter.getKFList2(false, gameClassifyType, 20, "", secondPagination);
                break;
            case 2:
                thirdPagination.page = 1;
                mPresenter.getKFList3(false, gameClassifyType, 30, "", thirdPagination);
                break;
        }
    }

    /**
     * For type 0 there is no next page, so the indicator is simply closed. For types 1 and 2 the
     * page is advanced and the next page is requested.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        switch (type) {
            case 0:
                todayPullList.getPullListView().onRefreshComplete();
                break;
            case 1:
                // page is raised before the request; on failure it is lowered again, so the next
                // pull-up asks for the same page.
                secondPagination.page++;
                mPresenter.getKFList2(false, gameClassifyType, 20, "", secondPagination);
                break;
            case 2:
                // The third list follows the same raise-then-request rule as the second.
                thirdPagination.page++;
                mPresenter.getKFList3(false, gameClassifyType, 30, "", thirdPagination);
                break;
        }

    }

    /**
     * Refreshes the adapters each time the fragment is shown again. The second and third adapters
     * are null-checked but todayAdapter is not, so initView must have run before this.
     */
    @Override
    public void onResume() {
        super.onResume();
        todayAdapter.notifyDataSetChanged();
        if (secondAdapter != null) {
            secondAdapter.updateData(0);
        }
        if (thirdAdapter != null) {
            thirdAdapter.updateData(0);
        }
    }

    /**
     * Switches the active list and classification: stores both values, resets that list to page 1
     * and requests it. A type outside 0 to 2 only stores the values. Any exception, such as one
     * from a field not yet built, is swallowed.
     */
    public void setgameClassifyType(int gameClassifyType, int type) {
        this.gameClassifyType = gameClassifyType;
        this.type = type;
        try {
            switch (type) {
                case 0:
                    todayPagination.page = 1;
                    mPresenter.getKFList1(false, gameClassifyType, 10, keyword, "", "", todayPagination);
                    break;
                case 1:
                    secondPagination.page = 1;
                    mPresenter.getKFList2(false, gameClassifyType, 20, "", secondPagination);
                    break;
                case 2:
                    thirdPagination.page = 1;
                    mPresenter.getKFList3(false, gameClassifyType, 30, "", thirdPagination);
                    break;
            }
        } catch (Exception e) {
        }
    }


}
