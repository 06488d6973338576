/*
 * Shows a paged list of redeemed alt-account records for the type in djjType. It asks the
 * presenter for a page and receives the result through the getRecycledAlts callbacks. The shared
 * Pagination page number drives everything: initView, onResume and pull-to-refresh reset it to 1,
 * load-more advances it, and a failed request rolls it back. The last response is kept so
 * load-more can read its more flag. Tapping a type 1 row confirms in a dialog and then opens the
 * redeem page in a web view.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.RecycleAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class RecycleFragment extends com.cyberia.common.base.BaseFragment<TrumpetRecyXhPresenter> implements AdapterView.OnItemClickListener, TrumpetRecyXhContract.View {

    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    Pagination pagination;
    RecycleAdapter adapter;
    RecyclableAltGamesInfo altGamesInfo;

    /**
     * Selects the record type sent to the presenter; only 1, 2 and 3 trigger a request, and only 1
     * makes rows respond to taps. Call setDjjType before the view is initialised so the first load
     * uses it.
     */
    int djjType = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_xhlist;
    }

    @Override
    protected void initView() {
        loading.setEmptyText("暂无赎回记录");
        loading.setEmptyImage(R.mipmap.empty_hsjl);
        pagination = new Pagination(1, 10);
        loadData();
        tradeListView.setOnItemClickListener(this);
        adapter = new RecycleAdapter(mContext);
        tradeListView.setAdapter(adapter);
        ToRefresh();
    }

    private void loadData() {
        // All three known types issue the same call with the type passed along; any other value
        // sends no request, so the list stays as it is.
        switch (djjType) {
            case 1:
                mPresenter.getRecycledAlts(pagination, djjType);
                break;
            case 2:
                mPresenter.getRecycledAlts(pagination, djjType);
                break;
            case 3:
                mPresenter.getRecycledAlts(pagination, djjType);
                break;
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                // The refresh indicator is closed at once, before the response arrives; the result
                // lands later in getRecycledAltsSuccess or getRecycledAltsFail.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Reads the more flag from the last stored response. Before any response
                    // arrives, altGamesInfo is null, the call throws, and the catch reports the
                    // load as failed. Example: after page 1 with more equal to 1, the page becomes
                    // 2 and its rows are appended.
                    if (altGamesInfo.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        VdsAgent.onItemClick(this, adapterView, view, position, l);
        if (djjType == 1) {
            // The amount shown in the confirmation comes from the tapped row; the callback reads
            // the item again using the same position.
            DialogUtil.showqrshView(mContext, ((RecyclableAltGamesInfo.ListBean) adapter.getItem(position)).getRedeemdAmount(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    RecyclableAltGamesInfo.ListBean item = (RecyclableAltGamesInfo.ListBean) adapter.getItem(position);
                    AdWebViewActivity.startAction(mContext, item.getRedeemUrl(), "小号赎回");
                    EventBus.getDefault().post("SelectRecycleActivity");

                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 means the next success clears the adapter, so the list is rebuilt
        // whenever the fragment resumes, for example after returning from the web view.
        pagination.page = 1;
        switch (djjType) {
            case 1:
                mPresenter.getRecycledAlts(pagination, djjType);
                break;
            case 2:
                mPresenter.getRecycledAlts(pagination, djjType);
                break;
            case 3:
                mPresenter.getRecycledAlts(pagination, djjType);
                break;
        }
    }

    public void setDjjType(int type) {
        djjType = type;
    }

    @Override
    public void getRecyclableAltsFail() {

    }

    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo altGamesInfo) {

    }

    @Override
    public void getRecycledAltsFail() {
        // A failed later page undoes the increment from load-more, so the next load-more asks for
        // the same page again; a failure on page 1 shows the empty state.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo altGamesInfo) {
        // Page 1 replaces the list and picks the empty or content state from this response; later
        // pages only append and leave the current state alone.
        if (pagination.page == 1) {
            adapter.clearData();
            if (altGamesInfo.getList() != null && altGamesInfo.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Stored so the load-more listener can check whether the server reported more pages.
        this.altGamesInfo = altGamesInfo;
        adapter.addData(altGamesInfo.getList(), djjType);
    }

    @Override
    public void getRecyclableAltGamesFail() {

    }

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo gamesInfo) {

    }
}
