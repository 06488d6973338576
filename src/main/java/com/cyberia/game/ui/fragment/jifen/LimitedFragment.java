/*
 * Lists vouchers of type 2 in pages of 10 and lets the user redeem them with points. initView
 * creates a DaijinPresenter bound to this fragment, sets up the adapter with this as click
 * listener, loads page 1 and wires refresh and load-more. getTypeListSuccess resets on page 1 and
 * appends every page to both the adapter and allVouchers. A click checks the stored balance
 * against the price and requests redemption. getSendSuccess writes the returned remaining count
 * into the matching voucher, pushes the list to the adapter and asks PointsMallActivity to reload
 * points.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.jifen.daijin.DaijinMeContract;
import com.cyberia.game.ui.fragment.jifen.daijin.DaijinPresenter;
import com.cyberia.game.ui.fragment.jifen.daijin.PlatListBean;
import com.cyberia.game.ui.fragment.jifen.daijin.SendsDaijinInfo;
import com.cyberia.game.ui.fragment.jifen.daijin.VoucherList;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.integral.LimitedAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class LimitedFragment extends BaseFragment<NewsPresenter> implements DaijinMeContract.View, LimitedAdapter.StartFavClick {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Hides the inherited mPresenter and is set in initView before the first load.
     */
    private DaijinPresenter mPresenter;
    LimitedAdapter adapter;
    Pagination pagination;
    VoucherList voucherList;
    /**
     * Every voucher received since the last page-1 reset, in adapter order, so click positions
     * index it.
     */
    private final List<VoucherList.VoucherListBean> allVouchers = new ArrayList<>();

    private void load() {
        // 2 is the type this list passes to DaijinPresenter.getList.
        mPresenter.getList(2, pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                load();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Before the first success voucherList is null, so this throws and the catch
                    // reports a failed load-more.
                    if (voucherList.getPaginated().getMore() == 1) {
                        pagination.page++;
                        load();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception ex) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void getSendSuccess(SendsDaijinInfo info, int position) {

        // position comes from onClick through getDuihuan, so it matches allVouchers only if no
        // refresh has cleared and refilled it meanwhile.
        allVouchers.get(position).setSurplus_converted_num(info.getSurplus_converted_num());
        // Hands the whole accumulated list to the adapter so the updated remaining count is shown.
        adapter.addAllData(allVouchers);
        ((PointsMallActivity) getActivity()).getJifen();
        Toast toast = Toast.makeText(mContext, info.getMsg(), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);

    }

    @Override
    public void getPingtaiSuccess(SendsGiftsInfo data) {

    }

    @Override
    public void getTypeListSuccess(VoucherList data) {
        if (pagination.page == 1) {
            adapter.clearData();
            // Cleared with the adapter so both restart from the same first page.
            allVouchers.clear();
            if (data.getVoucherList() != null && data.getVoucherList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        voucherList = data;
        adapter.addData(data.getVoucherList());
        if (data.getVoucherList() != null) {
            allVouchers.addAll(data.getVoucherList());
        }
    }

    @Override
    public void getListFail() {

    }

    @Override
    public void getListSuccess(PlatListBean data) {

    }

    @Override
    public void initView() {
        pagination = new Pagination(1, 10);
        mPresenter = new DaijinPresenter(this);
        adapter = new LimitedAdapter(mContext);
        fullListView.setAdapter(adapter);
        adapter.setStartClick(this);
        load();
        ToRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_limited;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(VoucherList.VoucherListBean data, int position) {
        // Balance and price are strings parsed to ints, and redemption is requested only when
        // balance >= price. For example, balance 300 and price 500 shows the toast instead.
        if (Integer.parseInt(BTwPreferenceManager.getInstance(getActivity()).getBtwJifen()) >= Integer.parseInt(data.getGoods_price())) {
            mPresenter.getDuihuan(1, data.getV_id(), position);
        } else {
            Toast toast = Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
