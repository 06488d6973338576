/*
 * Coupon center screen with a searchable, paged voucher list and a horizontal strip of recently
 * played games that links to a full list. The first pages are requested through the presenter,
 * which answers through getGameDetailSuccess and getLatePlayGamesSuccess. Search, pull-to-refresh
 * and load-more call DataRequestUtil directly with the search text. Both voucher paths feed
 * inteToDate and store the response in voucherList, whose more-flag decides whether load-more asks
 * for another page. voucherPagination.page is shared state: each new search resets it to 1, and
 * page 1 makes inteToDate replace the list instead of appending to it.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.LingkzxBack;
import com.cyberia.game.ui.main.activity.VoucherActivity;
import com.cyberia.game.ui.main.adapter.BsCenterAdapter;
import com.cyberia.game.ui.main.adapter.DjjPlayAdapter;
import com.cyberia.game.ui.manager.contract.BringStockCenterContract;
import com.cyberia.game.ui.manager.presenter.BringStockCenterPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class BringStockCenterActivity extends BaseActivity<BringStockCenterPresenter> implements BringStockCenterContract.View, AdapterView.OnItemClickListener {
    private static final String TAG = "MainActivity";

    @BindView(R.id.detail_page_lv_comment)
    ExpandListView refreshExpandableListView;
    @BindView(R.id.ce_sousuo)
    EditText ce_sousuo;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    @BindView(R.id.tv_mytitle)
    TextView tv_mytitle;
    @BindView(R.id.rv_off)
    RecyclerView rv_off;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_gengduo)
    LinearLayout ll_gengduo;

    private BsCenterAdapter adapter;
    DjjPlayAdapter latePlayAdapter;
    /**
     * Voucher page state; search, refresh and load-more change its page field, and inteToDate and
     * getLatePlayGamesSuccess read it.
     */
    Pagination voucherPagination;
    Pagination latePlayPagination;
    /**
     * Last voucher response, read by load-more for its more-flag; null until the first response
     * arrives.
     */
    NewVoucherList voucherList;
    /**
     * Last recently-played response; the more link does nothing while this is null.
     */
    NewVoucherList latePlayList;

    @Override
    public void initView() {
        showTitle("领券中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showRightBtn("我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user's vouchers only when DataUtil.isLogin is true, otherwise sends
                // the user to LoginActivity.
                if (DataUtil.isLogin(mContext)) {
                    VoucherActivity.startAction(mContext);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        loading.setEmptyText("暂无可领取代金券");
        loading.setEmptyImage(R.drawable.no_data_icon);
        // Both lists start at page 1; the voucher list passes 20 as the second argument and the
        // recently-played strip passes 5.
        voucherPagination = new Pagination(1, 20);
        latePlayPagination = new Pagination(1, 5);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A horizontal layout turns the recently-played games into a sideways scrolling strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_off.setLayoutManager(layoutManager);
        latePlayAdapter = new DjjPlayAdapter(this);
        rv_off.setAdapter(latePlayAdapter);



        adapter = new BsCenterAdapter(this);
        refreshExpandableListView.setAdapter(adapter);


        // These first requests go through the presenter, so their results arrive at the contract
        // callbacks below rather than through searchEvent.
        mPresenter.getVouchers(voucherPagination);
        mPresenter.getLatePlayGames(latePlayPagination);
        ce_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting to page 1 before searchEvent makes inteToDate replace the list
                    // rather than append to it.
                    voucherPagination.page = 1;
                    searchEvent();
                    return true;
                }
                return false;
            }
        });
        tv_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherPagination.page = 1;
                searchEvent();
            }
        });
        ll_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen needs the title from the recently-played response, so clicks
                // before it arrives are ignored.
                if (latePlayList == null) {
                    return;
                }
                BringStockCenterMoreActivity.startAction(BringStockCenterActivity.this,latePlayList.getTitle());
            }
        });
        //umeng统计代码
        Map<String, Object> map = new HashMap<>();
        map.put("BrowseTheCouponsCenterPage", "BrowseTheCouponsCenterPage");
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(BringStockCenterActivity.this, "BrowseTheCouponsCenterPage", map);
        // The refresh and load-more listeners are attached after the first requests have been
        // sent.
        ToRefresh();
    }


    /**
     * Reads the trimmed search text, logs it as an analytics event, hides the keyboard, and
     * requests the current voucherPagination page filtered by that text.
     */
    private void searchEvent() {
        String str = ce_sousuo.getText().toString().trim();
        //umeng统计代码
        Map<String, Object> map = new HashMap<>();
        map.put("searchContent", str);
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(mContext, "ClickTheSearchOfCouponCenter", map);


        KeyBordUtil.hideSoftKeyboard(ce_sousuo);
        DataRequestUtil.getInstance(this).getVouchers(voucherPagination, str, new LingkzxBack() {
            @Override
            public void getCallBack(NewVoucherList newGamesList) {

                // inteToDate runs before voucherList is replaced, the same order
                // getGameDetailSuccess uses.
                inteToDate(newGamesList);
                voucherList = newGamesList;
            }
        });
    }

    /**
     * On page 1, a non-empty result clears the adapter and shows content, and an empty one shows
     * the empty state; on every page the items are then appended with DateAll. For example, a
     * refresh that returns 20 vouchers clears the adapter and adds 20, and the page 2 response
     * that follows adds its items after them.
     */
    private void inteToDate(NewVoucherList newGamesList) {
        if(voucherPagination.page==1){
            if (newGamesList.getList() != null && newGamesList.getList().size() > 0) {
                adapter.clearData();
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        adapter.DateAll(newGamesList.getList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bsc;
    }


    /**
     * Casts the context to Activity, so a caller passing any other Context gets a
     * ClassCastException.
     */
    public static void startAction(Context mContext) {
        Intent intent = new Intent(mContext, BringStockCenterActivity.class);
        ((Activity) mContext).startActivity(intent);
    }

    /**
     * Registers pull-to-refresh and load-more; both go through searchEvent, so they keep whatever
     * search text is in the box.
     */
    public void ToRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                voucherPagination.page = 1;
                searchEvent();
                // finishRefresh is called as soon as the request is sent, not when its response
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
                try {
                    // voucherList is set by every voucher response, so the more-flag comes from
                    // the latest page loaded. Before the first arrives the
                    // null read throws and the catch reports a failed load.
                    if (voucherList.getPaginated().getMore() == 1) {
                        // Advancing the page before searchEvent makes inteToDate append; moving
                        // from page 1 to 2 adds the second page under the first.
                        voucherPagination.page++;
                        searchEvent();
                        // Success is reported once the request is sent; the new items appear when
                        // the callback runs.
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
     * Presenter path for the first voucher page, handled in the same order as a search response.
     */
    @Override
    public void getGameDetailSuccess(NewVoucherList newGamesList) {
        inteToDate(newGamesList);
        voucherList=newGamesList;
    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getLatePlayGamesSuccess(NewVoucherList latePlayGamesList) {
        // Stored first so the more link can read its title.
        latePlayList=latePlayGamesList;
        tv_mytitle.setText(latePlayGamesList.getTitle());
        // The check uses voucherPagination.page; when it is 1 and the response has games, the
        // strip is cleared before the new games are added.
        if (voucherPagination.page == 1) {
            if (latePlayGamesList.getList() != null && latePlayGamesList.getList().size() > 0) {
                latePlayAdapter.clearData();
            }
        }
        latePlayAdapter.addAllData(latePlayGamesList.getList());
    }

    @Override
    public void getLatePlayGamesFail() {

    }
}
