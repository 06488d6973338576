/*
 * Shows a vertical, paged list of KFInfo entries loaded through the presenter's getKFList1, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. initView builds the list and creates the
 * shared Pagination, sends the first request, then wires the refresh listeners. Results come back
 * through getKFListSuccess1, which replaces the list on page 1 and appends on later pages, and
 * keeps the response in kfInfo to decide whether load-more may go on. getKFListFail1 rolls the
 * page counter back.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.KFAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.lzy.okserver.OkDownload;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class HistoryKfFragment extends BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.rl_time)
    RelativeLayout rl_time;

    KFAdapter adapter;
    Pagination pagination;
    KFInfo kfInfo;

    /**
     * Sent as the classify argument of every request here and never changed in this class.
     */
    private int gameClassifyType = 1;
    private OkDownload okDownload;

    /**
     * Species filter sent with refresh, load-more and setgameClassifyType requests; the empty
     * string is its value until setgameClassifyType runs.
     */
    private String game_species_type="";
    @Override
    protected int getLayoutResource() {
        return R.layout.act_history_kf;
    }

    @Override
    public void initView() {
        initViewPage();
        // Must follow initViewPage, which creates the pagination object passed here.
        mPresenter.getKFList1(false, gameClassifyType, 30, "", "", "", pagination);
        ToRefresh();
    }

    private void initViewPage() {

        rl_time.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new KFAdapter(mContext);
        adapter.updateData(0);
        recyclerview.setAdapter(adapter);
        // Ten items per page, starting at page 1; every listener reads this field, so a
        // replacement object is picked up.
        pagination = new Pagination(1, 10);
        okDownload = OkDownload.getInstance();
        adapter.setOnItemClickLitener(new KFAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String id, String gameName) {
                GameDetailActivity.startAction(mContext, id, gameName);
            }

        });
    }


    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                // Resetting to page 1 makes getKFListSuccess1 clear the list before adding the new
                // results.
                mPresenter.getKFList1(false, gameClassifyType, 30, "", "", game_species_type,pagination);
                // The refresh animation ends at once rather than when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // kfInfo stays null until the first success, so a load-more before that throws
                    // and is reported as a failed load in the catch.
                    if (kfInfo.getPaginated().getMore() == 1) {
                        // Moving the page forward before the request means a failure must undo it,
                        // e.g. 2 becomes 3, and getKFListFail1 sets it back to 2.
                        pagination.page++;
                        mPresenter.getKFList1(false, gameClassifyType, 30, "", "", game_species_type, pagination);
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
    public void getKFListSuccess1(int code, KFInfo kfInfo) {
        // Page 1 means a first load, refresh or new filter, so old rows are dropped; any later
        // page is appended.
        if (pagination.page == 1) {
            adapter.clearData();
        }
        this.kfInfo = kfInfo;
        adapter.addData(kfInfo.getKaifu_list());
        loading.showContent();
    }

    @Override
    public void getKFListSuccess2(int code, KFInfo kfInfo) {

    }

    @Override
    public void getKFListSuccess3(int code, KFInfo kfInfo) {

    }

    @Override
    public void getKFListFail1() {
        // Never drops below 1, so a failed first-page request leaves the page at 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListFail3() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.unRegister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is assigned only in initViewPage, so this skips the update if that has not run.
        if (adapter != null) {
            adapter.updateData(0);
        }
    }

    public void setgameClassifyType(String game_species_type){
        this.game_species_type=game_species_type;
        // A fresh page-1 pagination makes the coming success replace the list instead of appending
        // to it.
        pagination = new Pagination(1, 10);
        mPresenter.getKFList1(false, gameClassifyType, 30, "", "", game_species_type, pagination);
    }
}
