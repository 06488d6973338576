/*
 * Full paged list of recently played games, opened from the coupon center's more link, with the
 * screen title taken from the "Title" extra. initView requests page 1 through the presenter.
 * Pull-to-refresh resets the page to 1, and load-more advances it while the last response reports
 * more pages. Responses land in getLatePlayGamesSuccess, which replaces the list on page 1 and
 * appends on later pages. A failure steps the page back so the next load-more asks for it again.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.BsCenterAdapter;
import com.cyberia.game.ui.manager.contract.BringStockCenterContract;
import com.cyberia.game.ui.manager.presenter.BringStockCenterPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class BringStockCenterMoreActivity extends BaseActivity<BringStockCenterPresenter> implements BringStockCenterContract.View, AdapterView.OnItemClickListener {
    private static final String TAG = "MainActivity";

    @BindView(R.id.detail_page_lv_comment)
    ExpandListView refreshExpandableListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    private BsCenterAdapter adapter;
    /**
     * Page state shared by refresh, load-more and the success and failure callbacks.
     */
    Pagination pagination;
    /**
     * Last response, read by load-more for its more-flag; until one arrives, that read throws and
     * the load is reported as failed.
     */
    NewVoucherList voucherList;

    @Override
    public void initView() {
        showTitle(getIntent().getStringExtra("Title"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loading.setEmptyText("暂无可领取代金券");
        loading.setEmptyImage(R.drawable.no_data_icon);
        // Starts at page 1 with 10 as the second argument.
        pagination = new Pagination(1, 10);


        adapter = new BsCenterAdapter(this);
        refreshExpandableListView.setAdapter(adapter);

        mPresenter.getLatePlayGames(pagination);
        ToRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bsc_more;
    }

    /**
     * Casts the context to Activity, so a non-Activity Context throws; the title goes under the
     * key initView reads.
     */
    public static void startAction(Context mContext,String title) {
        Intent intent = new Intent(mContext, BringStockCenterMoreActivity.class);
        intent.putExtra("Title",title);
        ((Activity) mContext).startActivity(intent);
    }

    public void ToRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                pagination.page = 1;
                mPresenter.getLatePlayGames(pagination);
                // finishRefresh is called as soon as the request is sent.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
                try {
                    // The more-flag of the latest response decides: 1 means another page exists,
                    // so after page 2 reports 1 the next request is for page 3.
                    if (voucherList.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getLatePlayGames(pagination);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        // No more pages: the bottom bar is shown and the footer switches to its
                        // no-more-data state.
                        ll_bottom.setVisibility(View.VISIBLE);
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Left empty because this screen only requests recently played games.
     */
    @Override
    public void getGameDetailSuccess(NewVoucherList newGamesList) {

    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getLatePlayGamesSuccess(NewVoucherList latePlayGamesList) {
        // On page 1, a non-empty result clears the adapter and shows content, and an empty one
        // shows the empty state; every page's items are then appended.
        if (pagination.page == 1) {
            if (latePlayGamesList.getList() != null && latePlayGamesList.getList().size() > 0) {
                adapter.clearData();
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Stored before appending so the next load-more reads this page's more-flag.
        this.voucherList = latePlayGamesList;
        adapter.DateAll(latePlayGamesList.getList());
    }

    @Override
    public void getLatePlayGamesFail() {
        // Undoes the load-more increment so the failed page is asked for again; if a page 3
        // request fails, page drops back to 2 and the next load-more asks for 3 again, while page
        // 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }
}
