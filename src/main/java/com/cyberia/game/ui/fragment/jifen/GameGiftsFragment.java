/*
 * Lists giftable items in pages of 10 and lets the user redeem one with points. initView builds
 * its own GiftsMePresenter and adapter, registers itself as the adapter's click listener and loads
 * page 1, and ToRefresh wires refresh and load-more through the shared pagination. Each page is
 * appended both to the adapter and to loadedItems, so an adapter position indexes loadedItems. A
 * click on an unreceived item opens GiftsSendDialog, whose callback checks the stored points
 * balance against the price and asks the presenter to redeem.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.jifen.dialog.GiftsSendDialog;
import com.cyberia.game.ui.fragment.jifen.gifts.GiftsMeContract;
import com.cyberia.game.ui.fragment.jifen.gifts.GiftsMePresenter;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.integral.GameGiftsAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class GameGiftsFragment extends BaseFragment<NewsPresenter> implements GiftsMeContract.View, GameGiftsAdapter.StartFavClick, GiftsSendDialog.ActionCallBlack {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * This field hides the inherited mPresenter and is only set in initView, so load() must not
     * run earlier.
     */
    private GiftsMePresenter mPresenter;
    GameGiftsAdapter adapter;
    Pagination pagination;
    PointsGiftsInfo currentGiftsInfo;
    /**
     * Mirror of every item added to the adapter since the last page-1 reset, in the same order.
     */
    private final List<PointsGiftsInfo.UserDetailedListBean> loadedItems = new ArrayList<>();

    private void load() {
        mPresenter.getList(true, pagination);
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
                    // more == 1 means another page exists. Before the first success
                    // currentGiftsInfo is null, so the dereference throws and the catch finishes
                    // load-more as failed.
                    if (currentGiftsInfo.getPaginated().getMore() == 1) {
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
    public void getListSuccess(PointsGiftsInfo data) {
        if (pagination.page == 1) {
            adapter.clearData();
            // Cleared together with the adapter so their positions stay aligned.
            loadedItems.clear();
            if (data.getUserDetailedList() != null && data.getUserDetailedList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        currentGiftsInfo = data;
        // The null check keeps addAll from failing on a page without a list; the adapter still
        // gets the list as returned.
        if (data.getUserDetailedList() != null) {
            loadedItems.addAll(data.getUserDetailedList());
        }
        adapter.addData(data.getUserDetailedList());
    }

    @Override
    public void getListFail() {

    }

    @Override
    public void getSendsSuccess(SendsGiftsInfo data, int position) {
        // Rebuilds the adapter from all loaded pages with the item at position marked received
        // (is_receive 1), so onClick no longer opens a dialog for it. The host must be
        // PointsMallActivity, or the cast below throws.
        adapter.clearData();
        // position travels from the adapter click through the dialog and presenter, so it indexes
        // loadedItems as long as no refresh has rebuilt it in between.
        loadedItems.get(position).setIs_receive(1);
        // A copy is passed, so later changes to loadedItems do not reach the adapter through a
        // shared list.
        adapter.addData(new ArrayList<>(loadedItems));
        ((PointsMallActivity) getActivity()).getJifen();
        Toast toast = Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void initView() {
        // Pages of 10, where the recharge list uses 20.
        pagination = new Pagination(1, 10);
        mPresenter = new GiftsMePresenter(this);
        adapter = new GameGiftsAdapter(mContext);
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
        return R.layout.fragment_game_gifts;
    }

    @Override
    public void onClick(PointsGiftsInfo.UserDetailedListBean up, int position) {
        // is_receive 0 marks an item not yet received; clicks on received items do nothing.
        if (up.getIs_receive() == 0) {
            GiftsSendDialog mGiftsSendDialog = GiftsSendDialog.newInstance(up, position);
            mGiftsSendDialog.setActionCallBlack(this);
            // showNow shows the dialog at once rather than queuing the fragment transaction.
            mGiftsSendDialog.showNow(getFragmentManager(), "OK");
        }
    }

    @Override
    public void sendGiftsDialog(PointsGiftsInfo.UserDetailedListBean item, int position) {
        // Both the stored balance and the price are strings parsed as ints. The redeem request
        // goes out only when the balance covers the price, e.g. balance 300 and price 500 gives
        // the toast instead.
        if (Integer.parseInt(BTwPreferenceManager.getInstance(getActivity()).getBtwJifen()) >= Integer.parseInt(item.getGoods_price())) {
            mPresenter.getDuihuan(1, item.getG_id(), position);
        } else {
            Toast toast = Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
