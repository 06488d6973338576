/*
 * Shows a paged, searchable and sortable list of trade accounts, with two copies of the search,
 * sort and filter bar: one inside the scrolling content and a floating one that appears when the
 * inline bar scrolls off screen. Text typed in either field is mirrored through shuruk, and
 * topSearchActive records which field last searched, so later sort and filter changes re-read that
 * field. Every query goes through loadData, which sends the current filter fields and the shared
 * pagination to the presenter. New queries reset the page to 1 so a success replaces the list,
 * load-more advances the page, and a failure steps it back. EventBus events can force a reload or
 * remove a single item.
 */
package com.cyberia.game.ui.main.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.fragment.OffSetctionDialogFragment;
import com.cyberia.game.ui.main.adapter.OfficialSelectionAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * getCallBack receives the filter choices and getTradeListSuccess/getTradeListFail receive the
 * presenter's results; both feed the shared fields below.
 */
public class OfficialSelectionActivity extends BaseActivity<TradeListPresenter> implements AdapterView.OnItemClickListener, TradeListContract.View, GametopsCallBack {
    @BindView(R.id.tradeListView)
    ListView tradeListView;
    //最新发布
    @BindView(R.id.near_parent)
    LinearLayout nearParent;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.near_parent1)
    LinearLayout nearParent1;
    @BindView(R.id.game_type_parent1)
    LinearLayout game_type_parent1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Floating copy of the bar, shown or hidden only by the scroll listener in initView.
     */
    @BindView(R.id.float_parent)
    LinearLayout floatParent;
    @BindView(R.id.et_sou)
    EditText et_sou;
    @BindView(R.id.near_hint_text)
    TextView nearHintText;
    @BindView(R.id.near_hint_text1)
    TextView nearHintText1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    /**
     * Inline bar whose on-screen visibility decides whether floatParent is shown.
     */
    @BindView(R.id.operate_parent)
    LinearLayout operateParent;
    @BindView(R.id.ll_diansou)
    LinearLayout ll_diansou;

    @BindView(R.id.im_xiala)
    ImageView im_xiala;

    @BindView(R.id.ll_diansou1)
    LinearLayout ll_diansou1;
    @BindView(R.id.et_sou1)
    EditText et_sou1;
    @BindView(R.id.im_xiala1)
    ImageView im_xiala1;


    OfficialSelectionAdapter featuredAdapter;
    TradeAdapter tradeAdapter;
    /**
     * Last successful response, kept so load-more can ask whether more pages exist; it is null
     * until the first success arrives.
     */
    TradeInfo tradeInfo;
    /**
     * Shared paging state; every new search, sort, filter or refresh sets page back to 1 before
     * loading.
     */
    Pagination pagination;
    @BindView(R.id.back_img)
    TextView back_img;
    /**
     * Trimmed text of whichever field last searched, read by loadData at call time.
     */
    private String searchContent = "";
    private String searchType = "";
    private String sortType = "";
    /**
     * Sent as the device type on every request until getCallBack replaces it.
     */
    private String gameDeviceType = "1";
    private String gameSpeciesType = "";
    /**
     * Either "low-high" or empty, built in getCallBack.
     */
    private String trade_price_range = "";
    /**
     * Raw price bounds, kept even when the range is cleared, so the filter dialog can be reopened
     * with them.
     */
    private String zuiGao = "", zuiDi = "";
    private String game_classify_id = "";
    /**
     * Latest text typed in either search field, copied into the field that becomes visible when
     * the bars swap.
     */
    private String shuruk = "";

    /**
     * Reused on every scroll event to avoid allocating a Rect each time.
     */
    Rect visibleRect = new Rect();

    @Override
    public int getLayoutId() {
        return R.layout.act_official_selection;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        Handler handler = new Handler();
        // Registration is paired with unregister in onDestroy; events arrive in the
        // onEventMainThread overloads.
        EventBus.getDefault().register(this);
        try {
            // The listener is only set when DeviceUtil.isLollipop() is true, and any exception
            // while setting it is swallowed, leaving the floating bar in its layout state.
            if (DeviceUtil.isLollipop()) {
                nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        nestedScrollView.getHitRect(visibleRect);
                        // Both fields lose focus on every scroll, whichever bar is visible.
                        et_sou1.clearFocus();
                        et_sou.clearFocus();
                        // getLocalVisibleRect is true while any part of the inline bar is on
                        // screen; then the floating bar is hidden and the inline field gets the
                        // mirrored text, otherwise the floating bar is shown with it.
                        if (operateParent.getLocalVisibleRect(visibleRect)) {
                            floatParent.setVisibility(View.GONE);
                            et_sou.setText(shuruk);
                        } else {
                            floatParent.setVisibility(View.VISIBLE);
                            et_sou1.setText(shuruk);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
        tradeListView.setOnItemClickListener(this);
        // Paging starts at page 1.
        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(tradeAdapter);
        // First load passes false as the presenter's loading flag, while searches and sort changes
        // pass true.
        loadData(false);
        et_sou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers write the same field, so the last edit in either box wins.
                shuruk = s.toString();
            }
        });

        et_sou1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shuruk = s.toString();
            }
        });
        et_sou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled: it marks the inline field as active,
                // reads its text, hides the keyboard and reloads from page 1; returning true
                // consumes the action, and any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    topSearchActive = true;
                    searchContent = et_sou.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou);
                    searchEvent();
                    return true;
                }
                return false;
            }
        });

        et_sou1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Same flow as the inline field, but it marks the floating field as the active
                    // one.
                    topSearchActive = false;
                    searchContent = et_sou1.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou1);
                    searchEvent();
                    isSearch = true;
                }
                return isSearch;
            }
        });
        // Pull-to-refresh and load-more are wired after the first load has been issued.
        ToRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Chooses which field's text is re-read when the sort or filter changes; it stays true until
     * the floating field searches.
     */
    boolean topSearchActive = true;

    /**
     * Resets to page 1 so the response clears and replaces the list rather than appending.
     */
    private void searchEvent() {
        pagination.page = 1;
        loadData(true);
    }

    /**
     * Single entry point for every query; apart from the fixed literals, each argument is read
     * from the current fields, so they must be set before calling.
     */
    private void loadData(boolean loading) {
        mPresenter.getTradeList(loading, "", trade_price_range, game_classify_id, "1", "", "", "", searchContent, searchType, sortType, gameDeviceType, gameSpeciesType, pagination);
    }

    //region 功能
    private void showTypeDialog(boolean isNear) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.zxfbs, null);
        final TextView tvLatest = view.findViewById(R.id.tv_zuixin);
        final TextView tvEffective = view.findViewById(R.id.tv_xjbg);
        final TextView tvPriceAsc = view.findViewById(R.id.tv_jgsx);
        final TextView tvPriceDesc = view.findViewById(R.id.tv_jgjx);
        //对号
        int ff = -1;
        switch (sortType) {
            case "publish":
                ff = 0;
                break;
            case "effective":
                ff = 1;
                break;
            case "asc":
                ff = 2;
                break;
            case "desc":
                ff = 3;
                break;
        }
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Marking "latest" first makes it appear checked when no sort has been chosen (ff is -1);
        // the switch then overrides it. Example: sortType "asc" gives ff 2, so only the
        // price-ascending row stays selected.
        tvLatest.setSelected(true);
        switch (ff) {
            case 0://最新发布
                tvLatest.setSelected(true);
                tvEffective.setSelected(false);
                tvPriceAsc.setSelected(false);
                tvPriceDesc.setSelected(false);
                break;
            case 1://新进变更
                tvLatest.setSelected(false);
                tvEffective.setSelected(true);
                tvPriceAsc.setSelected(false);
                tvPriceDesc.setSelected(false);
                break;
            case 2://价格升序
                tvLatest.setSelected(false);
                tvEffective.setSelected(false);
                tvPriceAsc.setSelected(true);
                tvPriceDesc.setSelected(false);
                break;

            case 3://价格降序
                tvLatest.setSelected(false);
                tvEffective.setSelected(false);
                tvPriceAsc.setSelected(false);
                tvPriceDesc.setSelected(true);
                break;
        }
        // Each of the four rows follows the same steps: set sortType, update both bars' hint
        // labels, move the selection, re-read the active field, reset to page 1, reload and
        // dismiss.
        tvLatest.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "publish";
                nearHintText.setText(getString(R.string.gyzxfb));
                nearHintText1.setText(getString(R.string.gyzxfb));
                tvLatest.setSelected(true);
                tvEffective.setSelected(false);
                tvPriceAsc.setSelected(false);
                tvPriceDesc.setSelected(false);
                if (topSearchActive) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tvEffective.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "effective";
                nearHintText.setText(getString(R.string.gyxjbg));
                nearHintText1.setText(getString(R.string.gyxjbg));
                tvLatest.setSelected(false);
                tvEffective.setSelected(true);
                tvPriceAsc.setSelected(false);
                tvPriceDesc.setSelected(false);
                if (topSearchActive) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tvPriceAsc.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "asc";
                nearHintText.setText(getString(R.string.gyjgsx));
                nearHintText1.setText(getString(R.string.gyjgsx));
                tvLatest.setSelected(false);
                tvEffective.setSelected(false);
                tvPriceAsc.setSelected(true);
                tvPriceDesc.setSelected(false);
                if (topSearchActive) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tvPriceDesc.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "desc";
                nearHintText.setText(getString(R.string.gyjgjx));
                nearHintText1.setText(getString(R.string.gyjgjx));
                tvLatest.setSelected(false);
                tvEffective.setSelected(false);
                tvPriceAsc.setSelected(false);
                tvPriceDesc.setSelected(true);
                if (topSearchActive) {
                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        // Runs however the popup closes, including an outside touch, so the dimming below is
        // always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity window to half opacity while the popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Anchors the popup under the arrow of the bar that was tapped, shifted 98 pixels to the
        // left.
        if (isNear) {
            popupWindow.showAsDropDown(im_xiala, -98, 0);
        } else {
            popupWindow.showAsDropDown(im_xiala1, -98, 0);
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from page 1; finishRefresh is called right after the request is issued,
                // not when it returns.
                pagination.page = 1;
                loadData(false);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 from the last response allows the next page. The page is
                    // advanced before the request, so page 3 becomes 4, and a failure in
                    // getTradeListFail brings it back to 3.
                    if (tradeInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData(false);
                        refreshLayout.finishLoadMore(true);
                    } else {
                        // Any other value ends load-more for this list.
                        refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                } catch (Exception e) {
                    // Also reached when tradeInfo is still null because no load has succeeded yet.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    //endregion

    //region 接口回调
    @Override
    public void getCallBack(String game_type, String game_platform, String leves, String leves1, String classify_id) {
        // The price range is set only when both bounds are non-empty; otherwise the range is
        // cleared. Example: "10" and "50" give "10-50".
        if (!TextUtils.isEmpty(leves) && !TextUtils.isEmpty(leves1)) {
            trade_price_range = leves + "-" + leves1;
        } else {
            trade_price_range = "";
        }
        // Stored even when the range is cleared, so the dialog shows exactly what the user
        // entered.
        zuiGao = leves1;
        zuiDi = leves;
        game_classify_id = classify_id;
        // game_type goes to the species type and game_platform to the device type.
        gameSpeciesType = game_type;
        gameDeviceType = game_platform;
        if (topSearchActive) {
            searchContent = et_sou.getText().toString().trim();
        } else {
            searchContent = et_sou1.getText().toString().trim();
        }
        // Like a search, this resets to page 1 so the filtered results replace the old list.
        pagination.page = 1;
        // Filter changes pass false as the loading flag, unlike sort changes.
        loadData(false);
    }

    @Override
    public void getOffcialSelctSuccess(TradeInfo tradeInfo) {
        // Same page-1 rule as the trade list: replace on the first page, append otherwise.
        if (pagination.page == 1) {
            featuredAdapter.clearData();
        }
        featuredAdapter.addData(tradeInfo.getFeatured_list());
    }

    @Override
    public void getOffcialSelctFail() {

    }

    @Override
    public void getTradeListSuccess(TradeInfo tradeInfo) {
        // Only on page 1 are the list cleared and the empty view toggled. Later pages only append.
        if (pagination.page == 1) {
            //交易数据
            tradeAdapter.clearData();
            // A null or empty first page shows the empty view and hides the list, and the reverse
            // when there are items.
            noDataView.setVisibility((tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() == 0) ? View.VISIBLE : View.GONE);
            tradeListView.setVisibility((tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() == 0) ? View.GONE : View.VISIBLE);
        }
        tradeAdapter.addData(tradeInfo.getAccount_list());
        // The ListView sits inside a NestedScrollView, so its height is set from its children
        // once they are added, to keep it from collapsing.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        loading.showContent();
        // Saved only after the UI update, so load-more reads the more flag of the latest page.
        this.tradeInfo = tradeInfo;
    }

    @Override
    public void getTradeListFail() {
        loading.showContent();
        // Steps back a failed load-more so the next attempt asks for the same page again; page 1
        // is never reduced.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    //endregion
    public void onEventMainThread(Integer integer) {
        // An Integer event of 1 forces a reload from page 1; any other value is ignored.
        if (integer == 1) {
            pagination.page = 1;
            loadData(true);
        }
    }

    /**
     * A String event is taken as a trade id and removed from the adapter without reloading.
     */
    public void onEventMainThread(String id) {
        tradeAdapter.removeItemById(id);
    }

    /**
     * Each inline control has a floating twin mapped to the same action; only the active-field
     * flag and the popup anchor differ.
     */
    @OnClick({R.id.near_parent, R.id.near_parent1, R.id.game_type_parent, R.id.game_type_parent1, R.id.ll_diansou, R.id.ll_diansou1, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.near_parent1:
                showTypeDialog(false);
                break;
            case R.id.game_type_parent1:
                OffSetctionDialogFragment offSetctionDialogFragment = new OffSetctionDialogFragment();
                // Passes the high bound before the low bound, along with the classify id, species
                // type and device type currently applied.
                offSetctionDialogFragment.setDjjType(zuiGao, zuiDi, game_classify_id, gameSpeciesType, gameDeviceType);

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                offSetctionDialogFragment.show(supportFragmentManager, "");
                // The shown fragment is also passed to VdsAgent from the GrowingIO SDK.
                VdsAgent.showDialogFragment(offSetctionDialogFragment, supportFragmentManager, "");
                break;
            case R.id.ll_diansou:
                // Same effect as the inline field's IME search, except the keyboard is not hidden.
                topSearchActive = true;
                pagination.page = 1;
                searchContent = et_sou.getText().toString().trim();
                loadData(true);
                break;
            case R.id.ll_diansou1:
                topSearchActive = false;
                pagination.page = 1;
                searchContent = et_sou1.getText().toString().trim();
                loadData(true);
                break;

            case R.id.near_parent:
                showTypeDialog(true);
                break;
            case R.id.game_type_parent:
                OffSetctionDialogFragment offSetctionDialogFragment1 = new OffSetctionDialogFragment();
                offSetctionDialogFragment1.setDjjType(zuiGao, zuiDi, game_classify_id, gameSpeciesType, gameDeviceType);

                FragmentManager supportFragmentManager1 = getSupportFragmentManager();
                offSetctionDialogFragment1.show(supportFragmentManager1, "");
                VdsAgent.showDialogFragment(offSetctionDialogFragment1, supportFragmentManager1, "");
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item click is reported to VdsAgent before the detail screen opens.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The position indexes the adapter directly, and the item's trade id and game name open
        // the detail screen.
        TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) this.tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, accountListBean.getTrade_id(), accountListBean.getGame_name());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded on every resume, including when returning from the detail screen.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "trade");
    }
}
