/*
 * Shows a paged list of game accounts for trade, with filter, sort and keyword search controls and
 * a horizontal strip of featured entries above it. Every list query goes through loadData, which
 * sends the current filter fields and the shared Pagination to the presenter; results come back
 * through the TradeListContract.View callbacks, which either replace or append rows depending on
 * the page number. Filter state lives in private string fields, written by the two search boxes,
 * the sort popup and the filter callback getCallBack, and each change resets the page to 1 before
 * reloading. The two search bars, one in the header and one floating, share their text through
 * shuruk, and useFirstSearchBox records which bar issued the last search so that later reloads
 * read the same one. EventBus messages either reload the list (Integer 1) or remove one row
 * (String id), so the register call in initView must stay paired with the unregister call in
 * onDestroy.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.fragment.OffSetctionDialogFragment;
import com.cyberia.game.ui.main.adapter.OfficialSelectionAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.TradeRequiredViewActivity;
import com.cyberia.game.ui.manager.activity.TradedSelfListActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the list's row click listener, as the view side of the trade list contract, and as the
 * GametopsCallBack that receives filter choices through getCallBack.
 */
public class HomeTradeActivity extends BaseActivity<TradeListPresenter> implements AdapterView.OnItemClickListener,TradeListContract.View,GametopsCallBack {
    @BindView(R.id.tradeListView)
    ListView tradeListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.ll_back)
    RelativeLayout ll_back;
    @BindView(R.id.near_parent)
    LinearLayout nearParent;
    @BindView(R.id.near_parent1)
    LinearLayout nearParent1;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.game_type_parent1)
    LinearLayout game_type_parent1;
    @BindView(R.id.ll_diansou)
    LinearLayout ll_diansou;
    @BindView(R.id.ll_diansou1)
    LinearLayout ll_diansou1;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backs tradeListView; page 1 results replace its data, and later pages are appended to it.
     */
    TradeAdapter tradeAdapter;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.operate_parent)
    LinearLayout operateParent;
    @BindView(R.id.float_parent)
    LinearLayout floatParent;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.trade_wymh_parent)
    LinearLayout tradeWymhParent;
    @BindView(R.id.trade_jyjl_parent)
    LinearLayout tradeJyjlParent;
    @BindView(R.id.trade_lxkf_parent)
    LinearLayout tradeLxkfParent;
    @BindView(R.id.trade_cjdt_parent)
    LinearLayout tradeCjdtParent;
    @BindView(R.id.ll_gengduo)
    LinearLayout ll_gengduo;
    @BindView(R.id.rv_off)
    RecyclerView rv_off;
    /**
     * Fills the horizontal featured strip in rv_off; it is cleared only when a featured response
     * arrives while the shared page is 1.
     */
    OfficialSelectionAdapter officialSelectionAdapter;
    /**
     * One instance is shared by both the list request and the featured request; it is created in
     * initView before either request is sent, and every handler that starts a new query sets page
     * back to 1.
     */
    Pagination pagination;
    @BindView(R.id.et_sou)
    EditText et_sou;
    @BindView(R.id.im_xiala)
    ImageView im_xiala;
    @BindView(R.id.im_xiala1)
    ImageView im_xiala1;
    @BindView(R.id.et_sou1)
    EditText et_sou1;
    @BindView(R.id.near_hint_text)
    TextView nearHintText;
    @BindView(R.id.near_hint_text1)
    TextView nearHintText1;
    /**
     * Holds the last successful list response; load-more reads its paginated flag, and it stays
     * null until the first success arrives.
     */
    TradeInfo tradeInfo;
    @BindView(R.id.ll_xhhs)
    LinearLayout ll_xhhs;
    @BindView(R.id.ll_yhxy)
    LinearLayout ll_yhxy;
    @BindView(R.id.hs_view)
    HorizontalScrollView hs_view;

    /**
     * Sends only the fields this screen keeps and passes empty strings for the other slots, so the
     * argument order must match the presenter's getTradeList signature exactly.
     */
    private void loadData(boolean isPush){
        mPresenter.getTradeList(isPush,"",trade_price_range,game_classify_id,"","","","",searchContent,searchType,sortType,gameDeviceType,gameSpeciesType,pagination);
    }


    /**
     * Starts a fresh query from page 1; the keyboard search paths use it with isPush false.
     */
    private void searchEvent(){
        pagination.page = 1;
        loadData(false);
    }
    /**
     * Trimmed text of whichever search box triggered the last query, not the live text, which is
     * held in shuruk.
     */
    private String searchContent = "";
    private String searchType = "";
    private String sortType = "";
    /**
     * Starts at "1", so the first request is already filtered by this device type before the user
     * opens the filter dialog.
     */
    private String gameDeviceType = "1";
    private String gameSpeciesType = "";
    /**
     * Either empty or "min-max", built in getCallBack only when both bounds are present.
     */
    private String trade_price_range = "";
    /**
     * The raw bounds are kept apart from trade_price_range so that the filter dialog can be
     * reopened showing them.
     */
    private String zuiGao = "";
    private String zuiDi = "";
    private String game_classify_id = "";
    /**
     * Latest text typed in either search box; the scroll listener copies it into the box that is
     * becoming visible.
     */
    private String shuruk = "";
    /**
     * True when the header box issued the last search, false when the floating box did; sort and
     * filter reloads read their keyword from the matching box.
     */
    boolean useFirstSearchBox = true;
    @Override
    public int getLayoutId() {
        return R.layout.act_home_trade;
    }
    /**
     * View.setOnScrollChangeListener only exists from API 23, which is why the method is limited
     * to that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        // The privacy policy entry shows only when DataUtil.android_store_code returns true for
        // this context.
        if (DataUtil.android_store_code(mContext)){
            ll_yhxy.setVisibility(View.VISIBLE);
        }else{
            ll_yhxy.setVisibility(View.GONE);
        }
        // Sends an analytics event for opening this page, with the user's age, sex, level and
        // username taken from Constants as attributes.
        Map<String,Object> map= new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseAccountTransactionPage", map);

        final Handler timeHandler = new Handler();

        // Registration lets the two onEventMainThread overloads receive Integer and String events;
        // it must be undone in onDestroy.
        EventBus.getDefault().register(this);
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                nestedScrollView.getHitRect(visibleRect);
                //防止出现一种情况，用户输入搜索框后鼠标焦点一直在搜索框的输入框上
                //用户长按该输入框，拖动会触发滚动时，会出现此输入框为焦点，长按的边框出现在输入框上的不好体验
                et_sou1.clearFocus();
                et_sou.clearFocus();
                //操作栏可见时隐藏浮动搜索栏，否则显示浮动搜索栏，并同步输入内容
                if(operateParent.getLocalVisibleRect(visibleRect)) {
                    floatParent.setVisibility(View.GONE);
                    // setText fires the TextWatcher on the target box, which writes the same value
                    // back into shuruk, so both boxes end up holding the same text whichever one
                    // is visible.
                    et_sou.setText(shuruk);
                }else {
                    floatParent.setVisibility(View.VISIBLE);
                    et_sou1.setText(shuruk);
                }
            }
        });

        // A callback type of 1 hides the back button; any other value shows it.
        DataRequestUtil.getInstance(mContext).getMarket(new AppTionCallBack() {
            @Override
            public void getCallBack(int type) {
                if (1 == type){
                    ll_back.setVisibility(View.GONE);
                }else{
                    ll_back.setVisibility(View.VISIBLE);
                }
            }
        });

        tradeListView.setOnItemClickListener(this);
        //创建适配器并绑定到列表
        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(tradeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建线性布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平排列
        rv_off.setLayoutManager(layoutManager);

        officialSelectionAdapter = new OfficialSelectionAdapter(this);
        rv_off.setAdapter(officialSelectionAdapter);
        // The featured request reuses the list's pagination and filter fields, so at start it also
        // asks for page 1.
        mPresenter.getOffcialSelct(false,"","","","",searchContent,searchType,sortType,gameDeviceType,gameSpeciesType,pagination);
        // The first list load runs straight after setup with the default filters and empty search
        // text.
        loadData(false);

        // Each edit in either box overwrites shuruk, so the last box edited decides what the other
        // box shows after a scroll.
        et_sou.addTextChangedListener(new TextWatcher() {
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
        // Only the keyboard's search action is handled; returning true consumes it, and any other
        // action falls through to default handling.
        et_sou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Marked before the search so that later sort or filter reloads read this
                    // box's keyword.
                    useFirstSearchBox = true;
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
                // Behaves like the header box's listener but records the floating box as the
                // source.
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    useFirstSearchBox = false;
                    searchContent = et_sou1.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou1);
                    searchEvent();
                    flag = true;
                }
                return flag;
            }
        });

        // Refresh and load-more listeners are attached only after pagination and tradeInfo
        // handling are set up, since both listeners use them.
        ToRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so that events are no longer delivered to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus routes events by parameter type; only the value 1 triggers a reload from page 1.
     * Other integers, such as the 16 this class posts itself after each list load, are ignored, so
     * that post does not loop back into a reload.
     */
    public void onEventMainThread(Integer gameName){
        if (gameName.intValue() == 1){
            pagination.page = 1;
            loadData(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position maps straight to the adapter item, which is cast to an account entry
        // before its trade id and game name are passed to the detail screen.
        TradeInfo.AccountListBean  bean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext,bean.getTrade_id(),bean.getGame_name());
    }

    @Override
    public void getTradeListSuccess(TradeInfo tradeInfo) {
        // On page 1 the old rows are cleared first; a null or empty account list shows the empty
        // view and hides the list, while any later page is only appended.
        if (pagination.page == 1){
            tradeAdapter.clearData();
            noDataView.setVisibility(tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() == 0 ? View.VISIBLE : View.GONE);
            tradeListView.setVisibility(tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() == 0 ? View.GONE : View.VISIBLE);
        }

        // Stored for the load-more listener, which checks getPaginated().getMore() on the latest
        // response.
        this.tradeInfo = tradeInfo;
        tradeAdapter.addData(tradeInfo.getAccount_list());
        // The ListView sits inside a NestedScrollView, so its height is recalculated from its
        // children once they are added. Without this the list would keep its old height.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);

        loading.showContent();

        // Posts Integer 16 to every registered subscriber; this class's own Integer handler
        // ignores it because it reacts only to 1.
        EventBus.getDefault().post(16);
    }

    @Override
    public void getTradeListFail() {
        // Undoes the increment made by load-more so the same page is asked for again next time;
        // for example, a failed page 3 sets page back to 2, and the next load-more asks for 3.
        // Page 1 is never reduced.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    public void ToRefresh(){
        //控制刷新事件
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 and hides the end-of-list footer; the
                // refresh animation is finished at once rather than when the response arrives.
                pagination.page = 1;
                loadData(false);
                ll_bottom.setVisibility(View.GONE);
                refreshlayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // A value of 1 means more pages exist: the page is increased before loading,
                    // so page 1 becomes 2. Any other value shows the bottom footer and marks the
                    // layout as having no more data.
                    if (tradeInfo.getPaginated().getMore() == 1){
                        ll_bottom.setVisibility(View.GONE);
                        pagination.page++;
                        loadData(false);
                        refreshlayout.finishLoadMore(true);
                    }else{
                        ll_bottom.setVisibility(View.VISIBLE);
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }catch (Exception e){
                    refreshlayout.finishLoadMore(false);
                }

            }
        });
    }

    @Override
    public void getCallBack(String gameSpeciesType,String gameDeviceType,String zuiDi,String zuiGao,String game_classify_id){
        if (TextUtils.isEmpty(zuiDi) || TextUtils.isEmpty(zuiGao)){
            this.zuiGao = "";
            this.zuiDi = "";
            trade_price_range = "";
        }else{
            trade_price_range = zuiDi + "-" + zuiGao;
            this.zuiGao = zuiGao;
            this.zuiDi = zuiDi;
        }
        this.game_classify_id = game_classify_id;
        this.gameSpeciesType = gameSpeciesType;
        this.gameDeviceType = gameDeviceType;
        // Takes the current text of the box that issued the last search, so a filter change keeps
        // that box's keyword rather than using the stored searchContent.
        if (useFirstSearchBox){
            searchContent = et_sou.getText().toString().trim();
        }else{
            searchContent = et_sou1.getText().toString().trim();
        }
        pagination.page = 1;
        loadData(false);
    }

    @OnClick({R.id.ll_back, R.id.near_parent, R.id.near_parent1, R.id.game_type_parent, R.id.game_type_parent1,
            R.id.ll_diansou, R.id.ll_diansou1, R.id.trade_wymh_parent, R.id.trade_jyjl_parent,
            R.id.trade_lxkf_parent, R.id.trade_cjdt_parent, R.id.ll_gengduo,R.id.ll_xhhs,R.id.ll_yhxy})
    public void onViewClicked(View view) {
        // ButterKnife sends every id listed in the annotation to this method; the header controls
        // and their floating copies (ids ending in 1) share behaviour but read from their own
        // search box.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.near_parent:
                // The argument chooses which arrow the sort popup drops down from: im_xiala for
                // the header bar, im_xiala1 for the floating bar.
                showTypeDialog(true);

                break;
            case R.id.near_parent1:
                showTypeDialog(false);

                break;
            case R.id.game_type_parent:
                OffSetctionDialogFragment dialogFragment = new OffSetctionDialogFragment();
                // The dialog receives the current bounds, category and types, so it opens with the
                // filters already in effect.
                dialogFragment.setDjjType( zuiGao,  zuiDi,  game_classify_id,  gameSpeciesType,  gameDeviceType);
                dialogFragment.show(getSupportFragmentManager(),"");

                break;
            case R.id.game_type_parent1:
                OffSetctionDialogFragment dialogFragment1 = new OffSetctionDialogFragment();
                dialogFragment1.setDjjType( zuiGao,  zuiDi,  game_classify_id,  gameSpeciesType,  gameDeviceType);
                dialogFragment1.show(getSupportFragmentManager(),"");

                break;
            case R.id.ll_yhxy:
                AdWebViewActivity.startAction(mContext,getResources().getString(R.string.privacy_url),"隐私政策");
                break;
            // Unlike the keyboard search path, this button passes isPush true to the request.
            case R.id.ll_diansou:
                useFirstSearchBox = true;
                pagination.page = 1;
                searchContent = et_sou.getText().toString().trim();
                loadData(true);
                break;
            case R.id.ll_diansou1:
                useFirstSearchBox = false;
                pagination.page=1;
                searchContent = et_sou1.getText().toString().trim();
                loadData(true);
                break;
            case R.id.trade_wymh_parent:
                // Posting a trade needs a logged-in user with a bound mobile number; without a
                // number a toast is shown, the bind phone screen opens, and the method returns
                // early.
                if (DataUtil.isLogin(mContext)) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())){
                        showShortToast(getString(R.string.yyqxbdcnfb));
                        startActivity(BindPhoneActivity.class);
                        return;
                    }

                    startActivity(TradeSubmitActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.trade_jyjl_parent:
                if (DataUtil.isLogin(mContext)) {
                    startActivity(TradedSelfListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.trade_lxkf_parent:
                startActivity(ServiceActivity.class);
                break;
            case R.id.trade_cjdt_parent:
                startActivity(TradeRequiredViewActivity.class);
                break;
            case R.id.ll_gengduo:
                startActivity(OfficialSelectionActivity.class);
                break;
            case R.id.ll_xhhs:
                // Three checks run in order: login, then a bound mobile number, then both ID card
                // number and real name. The first check that fails opens its own screen, and only
                // a user who passes all three reaches TrumpetRecyclingActivity.
                if (DataUtil.isLogin(mContext)) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())){
                        showShortToast(getString(R.string.gyqrshssj));
                        startActivity(BindPhoneActivity.class);
                    }else {
                        if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card())
                                || StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())){
                            showShortToast(getString(R.string.gyqrshs));
                            startActivity(IdentityCardActivity.class);
                        }else{
                            startActivity(TrumpetRecyclingActivity.class);
                        }
                    }

                } else {
                    startActivity(LoginActivity.class);
                }

                break;
        }
    }

    @Override
    public void getOffcialSelctSuccess(TradeInfo offcialSelectionBean) {
        // Uses the shared page number to decide whether to clear, so a response that arrives while
        // a later list page is set will append to the strip instead.
        if (pagination.page == 1)
            officialSelectionAdapter.clearData();

        officialSelectionAdapter.addData(offcialSelectionBean.getFeatured_list());
    }

    @Override
    public void getOffcialSelctFail() {

    }

    /**
     * Builds a popup with four sort options, marks the one matching sortType, and on a pick stores
     * the new sort, updates both hint labels and reloads from page 1.
     */
    private void showTypeDialog(boolean isTip) {
        AlertDialog typeDialog = new AlertDialog.Builder(this).create();
        View mPopWindowView = View.inflate(this,
                R.layout.zxfbs, null);
        TextView tv_zuixin = mPopWindowView.findViewById(R.id.tv_zuixin);
        TextView tv_xjbg = mPopWindowView.findViewById(R.id.tv_xjbg);
        TextView tv_jgsx = mPopWindowView.findViewById(R.id.tv_jgsx);
        TextView tv_jgjx = mPopWindowView.findViewById(R.id.tv_jgjx);
        //实例化PopupWindow
        PopupWindow popupWindow = new PopupWindow(mPopWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The default selection: an empty sortType, as at start, matches no case below, so
        // "latest" stays highlighted.
        tv_zuixin.setSelected(true);
        // sortType starts as "" and is only ever set to one of these four literals, so the switch
        // on a String never receives null.
        switch (sortType) {
            case "publish":
                tv_zuixin.setSelected(true);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                break;
            case "effective":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(true);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                break;
            case "asc":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(true);
                tv_jgjx.setSelected(false);
                break;
            case "desc":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(true);
                break;

        }
        // Each of the four option listeners repeats the same steps with its own sort key: set
        // sortType, update both hint labels, move the selection, read the keyword from the active
        // box, reset to page 1, reload, dismiss.
        tv_zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "publish";
                nearHintText.setText(getString(R.string.gyzxfb));
                nearHintText1.setText(getString(R.string.gyzxfb));
                tv_zuixin.setSelected(true);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                if (useFirstSearchBox){
                    searchContent = et_sou.getText().toString().trim();
                }else{
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_xjbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "effective";
                nearHintText.setText(getString(R.string.gyxjbg));
                nearHintText1.setText(getString(R.string.gyxjbg));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(true);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                if (useFirstSearchBox){
                    searchContent = et_sou.getText().toString().trim();
                }else{
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_jgsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "asc";
                nearHintText.setText(getString(R.string.gyjgsx));
                nearHintText1.setText(getString(R.string.gyjgsx));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(true);
                tv_jgjx.setSelected(false);
                if (useFirstSearchBox){
                    searchContent = et_sou.getText().toString().trim();
                }else{
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_jgjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "desc";
                nearHintText.setText(getString(R.string.gyjgjx));
                nearHintText1.setText(getString(R.string.gyjgjx));
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(true);
                if (useFirstSearchBox){
                    searchContent = et_sou.getText().toString().trim();
                }else{
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        //添加关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Restores full window opacity, undoing the dimming applied just before the popup
                // is shown.
                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.alpha = 1f;

                getWindow().setAttributes(wl);
            }
        });
        // Dims the whole activity window to half opacity while the popup is open; the dismiss
        // listener resets it to 1.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.5f;
        getWindow().setAttributes(wl);
        //显示PopupWindow
        if (isTip){
            // The popup is moved 98 pixels left of the arrow's left edge so that it lines up under
            // the sort control.
            popupWindow.showAsDropDown(im_xiala,-98,0);
        }else{
            popupWindow.showAsDropDown(im_xiala1,-98,0);
        }
    }
    //滚动时用于判断操作栏是否可见的矩形
    Rect visibleRect = new Rect();
    @Override
    protected void onResume() {
        super.onResume();
        // Logs a browse task each time the screen comes to the foreground, including on return
        // from screens opened here.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "trade");
    }

    /**
     * A String event carries a trade id whose row is removed from the list; because of its
     * parameter type it never reaches the Integer handler.
     */
    public void onEventMainThread(String id){
        tradeAdapter.removeItemById(id);
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, HomeTradeActivity.class);
        // NEW_TASK allows starting from a context that is not an activity; CLEAR_TOP removes any
        // activities above an existing instance of this screen in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
