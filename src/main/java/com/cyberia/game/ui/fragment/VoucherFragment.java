/*
 * Lists one category of the user's vouchers, chosen by djjType, in a paged list with
 * pull-to-refresh and load-more. setDjjType must be called before initView, because the first
 * loadData in initView reads djjType and sends no request for values other than 1, 2 and 3.
 * Responses arrive in getvouchersSuccess, which stores the latest VouchersInfo for the load-more
 * check and rebuilds the list on page 1. Failures arrive in getreceivedVouchersFail, which undoes
 * a page step.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.main.adapter.VoucherAdapter;
import com.cyberia.game.ui.main.contract.VoucherContract;
import com.cyberia.game.ui.main.presenter.VoucherPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class VoucherFragment extends BaseNewFragment<VoucherPresenter> implements VoucherContract.View {
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Voucher category, 1, 2 or 3. It stays 0 until setDjjType is called, and 0 makes loadData do
     * nothing.
     */
    int djjType;
    VoucherAdapter voucherAdapter;
    Pagination pagination;
    VouchersInfo vouchersInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foreshowa;
    }

    private void loadData() {
        // Maps the category to the two string flags sent with it, so each of the three cases sends
        // a different pair. For example, djjType 2 requests with "0" and "1".
        switch (djjType) {
            case 1:
                mPresenter.getvouchers("0", "0", djjType, pagination);
                break;
            case 2:
                mPresenter.getvouchers("0", "1", djjType, pagination);

                break;
            case 3:
                mPresenter.getvouchers("1", "0", djjType, pagination);

                break;
            default:
                break;
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                pagination.page = 1;

                VoucherFragment.this.loadData();

                refreshlayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                try {
                    // Before the first successful response vouchersInfo is null, so this throws
                    // and the catch ends load-more as failed. With more == 1 the page advances
                    // before the request.
                    if (vouchersInfo.getPaginated().getMore() == 1) {
                        pagination.page++;

                        VoucherFragment.this.loadData();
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
    public void getvouchersSuccess(VouchersInfo vouchersInfo) {
        // Stored before anything else, so the next load-more sees this response's paging flag.
        this.vouchersInfo = vouchersInfo;
        if (pagination.page == 1) {
            voucherAdapter.clearData();
            // On page 1 the list view is hidden when the list is null or empty and shown
            // otherwise, and VdsAgent is told of the change.
            int visibility = vouchersInfo.getList() != null && vouchersInfo.getList().size() != 0 ? View.VISIBLE : View.GONE;
            tradeListView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tradeListView, visibility);
        }

        voucherAdapter.addData(vouchersInfo.getList(), djjType);
        // Called after addData, so it runs with the appended rows already in the adapter.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        // Only a first-page response picks the content or empty state. For example, an empty page
        // 1 shows the empty view, while an empty page 2 leaves the screen as it is.
        if (pagination.page == 1) {
            if (vouchersInfo.getList() != null && vouchersInfo.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
    }

    @Override
    public void getreceivedVouchersFail() {
        // A failed later page is stepped back so the next load-more retries it; the page never
        // drops below 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    protected void initView() {
        loading.setEmptyText("暂无可使用的代金券");
        loading.setEmptyImage(R.mipmap.emprt_djj);
        pagination = new Pagination(1, 10);

        loadData();

        voucherAdapter = new VoucherAdapter(mContext);
        tradeListView.setAdapter(voucherAdapter);
        ToRefresh();
    }

    public void setDjjType(int djjType) {
        this.djjType = djjType;
        // Each category logs its own MobclickAgent event carrying the same four profile values
        // from Constants. Other values are stored without logging.
        switch (djjType) {
            case 1:
                Map<String, Object> map = new HashMap<String, Object>();
                // Age is sent as a string under the key age1.
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseMyVouchers_Available", map);
                break;
            case 2:
                Map<String, Object> map2 = new HashMap<String, Object>();
                map2.put("age1", String.valueOf(Constants.age));
                map2.put("sex", Constants.sex);
                map2.put("level", Constants.level);
                map2.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseMyVoucher_Used", map2);
                break;
            case 3:
                Map<String, Object> map3 = new HashMap<String, Object>();
                map3.put("age1", String.valueOf(Constants.age));
                map3.put("sex", Constants.sex);
                map3.put("level", Constants.level);
                map3.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseMyVoucher_Expired", map3);
                break;

            default:
                break;
        }
    }


}
