/*
 * Lists platform items in pages of 10 and lets the user exchange points for one. initView builds a
 * DaijinPresenter and adapter, loads page 1 through getplatform and wires refresh and load-more.
 * getListSuccess resets on page 1, appends later pages and keeps the last response for its "more"
 * flag. A click compares the stored points balance with the price and asks the presenter for the
 * exchange. getPingtaiSuccess only reloads points and shows the server message, leaving the list
 * unchanged.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.widget.Toast;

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
import com.cyberia.game.ui.main.adapter.integral.PlatAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class PlatformFragment extends BaseFragment<NewsPresenter> implements DaijinMeContract.View, PlatAdapter.StartFavClick {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Hides the inherited mPresenter and is set in initView.
     */
    private DaijinPresenter mPresenter;
    PlatAdapter adapter;
    Pagination pagination;
    /**
     * Latest page response, null until the first success.
     */
    PlatListBean platList;

    private void load() {
        // 1 is the first argument this list passes to getplatform.
        mPresenter.getplatform(1, pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so getListSuccess clears the adapter before appending.
                pagination.page = 1;
                load();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A null platList before the first success throws here and ends the load-more
                    // as failed.
                    if (platList.getPaginated().getMore() == 1) {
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
    public void getListSuccess(PlatListBean data) {
        if (pagination.page == 1) {
            adapter.clearData();
            if (data.getPtbList() != null && data.getPtbList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        platList = data;
        adapter.addData(data.getPtbList());
    }

    @Override
    public void getListFail() {

    }

    @Override
    public void getSendSuccess(SendsDaijinInfo info, int position) {
    }

    /**
     * The host must be PointsMallActivity or the cast throws; its getJifen is called so the shown
     * balance follows the exchange.
     */
    @Override
    public void getPingtaiSuccess(SendsGiftsInfo data) {
        ((PointsMallActivity) getActivity()).getJifen();
        Toast toast = Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void getTypeListSuccess(VoucherList data) {

    }

    @Override
    public void initView() {
        pagination = new Pagination(1, 10);
        mPresenter = new DaijinPresenter(this);
        adapter = new PlatAdapter(mContext);
        fullListView.setAdapter(adapter);
        adapter.setStartClick(this);
        load();
        ToRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_platfrom;
    }

    @Override
    public void onClick(PlatListBean.PtbListBean data, int position) {
        // Same balance check as the other lists, but the exchange call carries no position, since
        // nothing in the list changes afterwards.
        if (Integer.parseInt(BTwPreferenceManager.getInstance(getActivity()).getBtwJifen()) >= Integer.parseInt(data.getGoods_price())) {
            mPresenter.getPingtaiDuihuan(1, data.getG_id());
        } else {
            Toast toast = Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
