/*
 * Shows the signed-in user's own trade listings in a swipeable, paged list and lets the user take
 * one off sale. initView creates the shared Pagination, sends the first request through the
 * presenter and installs the refresh, load-more and swipe handlers, and all of them read or change
 * pagination.page. The presenter answers through getTradeListSuccess, which clears the list on
 * page 1 and keeps the latest TradeInfo for the next load-more decision, or through
 * getTradeListFail, which undoes a page step. Tapping a row opens that trade's detail screen.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordSubmitFragment extends com.cyberia.common.base.BaseFragment<TradeSelfListPresenter> implements AdapterView.OnItemClickListener, TradeSelfListContract.View {
    /**
     * Holds the last successful response. Load-more reads its paging flag, so this stays null
     * until the first request succeeds.
     */
    TradeInfo tradeInfo;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fullListView)
    SwipeMenuListView sellingSwipeMenuListView;
    /**
     * Page cursor shared by loadData and every listener. initView creates it as Pagination(1, 10),
     * so paging starts at page 1.
     */
    Pagination pagination;
    TradeAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tradsub;
    }

    /**
     * Gives each row one red, 71dp-wide swipe action titled from R.string.yyxj. Tapping it asks
     * for confirmation, then sends the trade id with the value "-1" to opetateTradeByTradeId.
     */
    private void initSwipeMenuListView() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                // set item width
                openItem.setWidth(DisplayUtil.dip2px(71.0F));
                // set item height
                openItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // set item title
                openItem.setTitle(getString(R.string.yyxj));
                // set item title fontsize
                openItem.setTitleSize(15);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
// set creator
        sellingSwipeMenuListView.setMenuCreator(creator);
// step 2. listener item click event
        sellingSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The menu has a single item, so index 0 is the only case handled.
                switch (index) {
                    case 0:
                        DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqdyxjm), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // The row is looked up by position when the user confirms, not
                                // when the menu item was tapped.
                                TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) adapter.getItem(position);

                                DataRequestUtil.getInstance(mContext).opetateTradeByTradeId(item.getTrade_id(), "-1",
                                        new CommonCallBack() {
                                            @Override
                                            public void getCallBack() {
                                                showShortToast(getString(R.string.yyxjcg));
                                                // Broadcasts the trade id on the default EventBus
                                                // before the row is removed locally.
                                                EventBus.getDefault().post(item.getTrade_id());
                                                if (adapter.getCount() == 0) {
                                                    loading.showEmpty();
                                                }
                                                adapter.removeItemById(item.getTrade_id());
                                            }
                                        });

                            }
                        });

                        break;
                }
                return false;
            }
        });

    }

    private void loadData() {
        // Requests the current page of trades for the stored user id. The fixed arguments are the
        // same for every page; only pagination changes.
        mPresenter.getTradeList(false, 2, DataUtil.getUserId(mContext), "", "", "0,2,3", pagination);

    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A pull-to-refresh always restarts from page 1, which also makes
                // getTradeListSuccess clear the old rows.
                pagination.page = 1;

                loadData();

                refreshlayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                try {
                    // If no response has arrived yet, tradeInfo is null and this throws, so the
                    // catch ends the load-more as failed without touching the page. With more == 1
                    // and page 2, the page becomes 3 before the request.
                    if (tradeInfo.getPaginated().getMore() == 1) {
                        // The page number goes up before the request; a failed request steps it
                        // back.
                        pagination.page++;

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
    public void getTradeListSuccess(int code, TradeInfo tradeInfo) {
        // Only a first-page response replaces the list and picks the content or empty state. For
        // example, a page 1 response with zero trades clears the adapter and shows the empty view,
        // while a page 3 response just appends.
        if (pagination.page == 1) {
            adapter.clearData();
            if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.tradeInfo = tradeInfo;
        adapter.addData(tradeInfo.getAccount_list());

    }

    @Override
    public void getTradeListFail() {
        // Steps back the page that load-more advanced, so the next attempt asks for the same page
        // again. For example, a failed page 3 request leaves the page at 2, and page 1 is never
        // lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void initView() {
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        // Must be created before loadData, which passes it to the presenter.
        pagination = new Pagination(1, 10);
        loadData();
        sellingSwipeMenuListView.setOnItemClickListener(this);
        adapter = new TradeAdapter(mContext, true);
        sellingSwipeMenuListView.setAdapter(adapter);
        ToRefresh();
        initSwipeMenuListView();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO tracking agent before handling it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) adapter.getItem(position);
        TradeDetailActivity.startAction(mContext, accountListBean.getTrade_id(), accountListBean.getGame_name());
    }

}
