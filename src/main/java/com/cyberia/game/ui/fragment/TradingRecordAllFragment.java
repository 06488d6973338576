/*
 * Lists the user's trade records for one of three trade types and pages through them with a
 * SmartRefreshLayout. loadData maps tradeType "1", "2" or "4" to a different argument set for the
 * presenter's getTradeList; any other value sends no request. The presenter answers through
 * getTradeListSuccess, which clears the adapter on page 1 and always appends, or through
 * getTradeListFail, which steps a later page back. tradeInfo keeps the last response for the
 * load-more check, and settype switches type and restarts at page 1.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordAllFragment extends com.cyberia.common.base.BaseFragment<TradeSelfListPresenter> implements AdapterView.OnItemClickListener, TradeSelfListContract.View {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Pagination pageInfo;
    TradeAdapter tradeAdapter;
    TradeInfo tradeInfo;
    /**
     * Starts at "1", matching the type of the first load in initView.
     */
    String tradeType = "1";

    /**
     * 获取数据
     */
    private void loadData(String type) {
        if ("1".equals(type)) {
            // Type 1 sends the user id in both id positions with code 0; type 2 sends it only in
            // the second with code 1, and type 4 only in the first with code 3. Types 2 and 4 also
            // pass "1" as the sixth argument.
            mPresenter.getTradeList(false, 0, DataUtil.getUserId(mContext), DataUtil.getUserId(mContext), "", "", pageInfo);
        } else if ("2".equals(type)) {
            mPresenter.getTradeList(false, 1, "", DataUtil.getUserId(mContext), "", "1", pageInfo);
        } else if ("4".equals(type)) {
            mPresenter.getTradeList(false, 3, DataUtil.getUserId(mContext), "", "", "1", pageInfo);
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageInfo.page = 1;
                loadData(tradeType);
                // The spinner ends as soon as the request is sent, not when its response arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    if (tradeInfo.getPaginated().getMore() == 1) {
                        // The page is advanced before the request; a failed load steps it back.
                        pageInfo.page++;
                        loadData(tradeType);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // Before the first success tradeInfo is null, so the more check throws and
                    // load-more ends as failed with the page unchanged.
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 获取交易列表数据（失败）
     */
    @Override
    public void getTradeListFail() {
        // A failure on page 1 shows the empty view; a failure on a later page only steps the page
        // back.
        if (pageInfo.page > 1) {
            pageInfo.page--;
        } else {
            loading.showEmpty();
        }
    }

    /**
     * 获取交易列表数据（成功）
     */
    @Override
    public void getTradeListSuccess(int type, TradeInfo tradeInfo) {
        // Only page 1 switches the loading layout between content and empty; later pages append
        // without changing it.
        if (pageInfo.page == 1) {
            tradeAdapter.clearData();
            if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Kept so the next load-more reads this response's more flag.
        this.tradeInfo = tradeInfo;
        tradeAdapter.addData(tradeInfo.getAccount_list());
    }

    /**
     * 布局层
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        try {
            // Any exception from register is ignored, so setup carries on.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        pageInfo = new Pagination(1, 10);
        // The first load always uses type "1", whatever tradeType holds.
        loadData("1");
        fullListView.setOnItemClickListener(this);
        tradeAdapter = new TradeAdapter(mContext, true);
        fullListView.setAdapter(tradeAdapter);

        ToRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 列表点击事件
     *
     * @param parent   父级控件
     * @param view     控件
     * @param position 索引
     * @param id       id
     */
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The row at the clicked position is cast to an AccountListBean, and its trade id and game
        // name open TradeDetailActivity.
        TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, accountListBean.getTrade_id(), accountListBean.getGame_name());
    }

    /**
     * The page is reset here, so a type switch always starts the new type from page one.
     */
    public void settype(String tradeType) {
        this.tradeType = tradeType;
        // pageInfo is created in initView, so settype needs initView to have run first.
        pageInfo.page = 1;
        loadData(tradeType);
    }

}
