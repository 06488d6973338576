/*
 * Looks up HomeTradeActivity's views in source and stores each one on the activity, cast to the
 * field's type. Fourteen clickable views also get a debouncing listener that forwards the tapped
 * view to target.onViewClicked, and they are kept in the view* fields. Several ids come in pairs,
 * such as near_parent and near_parent1, ll_diansou and ll_diansou1, and et_sou and et_sou1, so the
 * layout must contain both copies. unbind reverses the work in two passes: it nulls the activity's
 * fields first, then detaches the listeners through the saved views.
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
import androidx.annotation.CallSuper;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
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
 * Binds the views of HomeTradeActivity (what the view-binding processor generates for it).
 */
public class HomeTradeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and cleared first in unbind, which rejects
     * any second call.
     */
    private HomeTradeActivity target;
    /**
     * One field per clickable id. Paired ids such as near_parent and near_parent1 each get their
     * own field, so both copies have their listener removed.
     */
    private View viewll_back;
    private View viewnear_parent;
    private View viewnear_parent1;
    private View viewgame_type_parent;
    private View viewgame_type_parent1;
    private View viewll_diansou;
    private View viewll_diansou1;
    private View viewtrade_wymh_parent;
    private View viewtrade_jyjl_parent;
    private View viewtrade_lxkf_parent;
    private View viewtrade_cjdt_parent;
    private View viewll_gengduo;
    private View viewll_xhhs;
    private View viewll_yhxy;

    /**
     * Runs on the UI thread after the layout is inflated. Every lookup is required and throws on a
     * missing id or a wrong class, which stops the binding at that view.
     */
    @UiThread
    public HomeTradeActivity_ViewBinding(HomeTradeActivity target, View source) {
        this.target = target;
        View view;
        // The list, the LoadingLayout from the ezy.ui library and the empty view are bound first.
        // None of them gets a listener from the binding.
        target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        // ll_back is bound as a RelativeLayout, and its click goes to onViewClicked like every
        // other listener here.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", RelativeLayout.class);
        viewll_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // near_parent and near_parent1 each get their own listener, both forwarding to
        // onViewClicked with the tapped view p0.
        view = Utils.findRequiredView(source, R.id.near_parent, "field 'nearParent' and method 'onViewClicked'");
        target.nearParent = Utils.castView(view, R.id.near_parent, "field 'nearParent'", LinearLayout.class);
        viewnear_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.near_parent1, "field 'nearParent1' and method 'onViewClicked'");
        target.nearParent1 = Utils.castView(view, R.id.near_parent1, "field 'nearParent1'", LinearLayout.class);
        viewnear_parent1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The game_type_parent pair is bound to two fields, gameTypeParent and game_type_parent1.
        // Both are LinearLayouts and both are clickable.
        view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
        target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
        viewgame_type_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_type_parent1, "field 'game_type_parent1' and method 'onViewClicked'");
        target.game_type_parent1 = Utils.castView(view, R.id.game_type_parent1, "field 'game_type_parent1'", LinearLayout.class);
        viewgame_type_parent1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ll_diansou pair follows the same pattern: two clickable LinearLayouts with separate
        // fields and separate saved views.
        view = Utils.findRequiredView(source, R.id.ll_diansou, "field 'll_diansou' and method 'onViewClicked'");
        target.ll_diansou = Utils.castView(view, R.id.ll_diansou, "field 'll_diansou'", LinearLayout.class);
        viewll_diansou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_diansou1, "field 'll_diansou1' and method 'onViewClicked'");
        target.ll_diansou1 = Utils.castView(view, R.id.ll_diansou1, "field 'll_diansou1'", LinearLayout.class);
        viewll_diansou1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A run of plain bindings follows: the bottom bar, the refresh layout, the scroll view and
        // the containers that hold the content.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // Bound as SmartRefreshLayout itself, so the element with id refreshLayout must be that
        // widget or a subclass. The binding sets no refresh or load-more listener.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.operateParent = Utils.findRequiredViewAsType(source, R.id.operate_parent, "field 'operateParent'", LinearLayout.class);
        target.floatParent = Utils.findRequiredViewAsType(source, R.id.float_parent, "field 'floatParent'", LinearLayout.class);
        target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
        // The four trade_*_parent entries are LinearLayouts whose clicks all go to onViewClicked.
        view = Utils.findRequiredView(source, R.id.trade_wymh_parent, "field 'tradeWymhParent' and method 'onViewClicked'");
        target.tradeWymhParent = Utils.castView(view, R.id.trade_wymh_parent, "field 'tradeWymhParent'", LinearLayout.class);
        viewtrade_wymh_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_jyjl_parent, "field 'tradeJyjlParent' and method 'onViewClicked'");
        target.tradeJyjlParent = Utils.castView(view, R.id.trade_jyjl_parent, "field 'tradeJyjlParent'", LinearLayout.class);
        viewtrade_jyjl_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_lxkf_parent, "field 'tradeLxkfParent' and method 'onViewClicked'");
        target.tradeLxkfParent = Utils.castView(view, R.id.trade_lxkf_parent, "field 'tradeLxkfParent'", LinearLayout.class);
        viewtrade_lxkf_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_cjdt_parent, "field 'tradeCjdtParent' and method 'onViewClicked'");
        target.tradeCjdtParent = Utils.castView(view, R.id.trade_cjdt_parent, "field 'tradeCjdtParent'", LinearLayout.class);
        viewtrade_cjdt_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gengduo, "field 'll_gengduo' and method 'onViewClicked'");
        target.ll_gengduo = Utils.castView(view, R.id.ll_gengduo, "field 'll_gengduo'", LinearLayout.class);
        viewll_gengduo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rv_off is bound as a RecyclerView only; the binding sets no adapter or layout manager on
        // it.
        target.rv_off = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'rv_off'", RecyclerView.class);
        // The search fields et_sou and et_sou1 are plain EditTexts with no listener from the
        // binding. Any text or editor-action handling has to be set by the activity.
        target.et_sou = Utils.findRequiredViewAsType(source, R.id.et_sou, "field 'et_sou'", EditText.class);
        target.im_xiala = Utils.findRequiredViewAsType(source, R.id.im_xiala, "field 'im_xiala'", ImageView.class);
        target.im_xiala1 = Utils.findRequiredViewAsType(source, R.id.im_xiala1, "field 'im_xiala1'", ImageView.class);
        target.et_sou1 = Utils.findRequiredViewAsType(source, R.id.et_sou1, "field 'et_sou1'", EditText.class);
        target.nearHintText = Utils.findRequiredViewAsType(source, R.id.near_hint_text, "field 'nearHintText'", TextView.class);
        target.nearHintText1 = Utils.findRequiredViewAsType(source, R.id.near_hint_text1, "field 'nearHintText1'", TextView.class);
        // ll_xhhs and ll_yhxy are the last two clickable views and follow the same find, cast,
        // save and listen steps.
        view = Utils.findRequiredView(source, R.id.ll_xhhs, "field 'll_xhhs' and method 'onViewClicked'");
        target.ll_xhhs = Utils.castView(view, R.id.ll_xhhs, "field 'll_xhhs'", LinearLayout.class);
        viewll_xhhs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yhxy, "field 'll_yhxy' and method 'onViewClicked'");
        target.ll_yhxy = Utils.castView(view, R.id.ll_yhxy, "field 'll_yhxy'", LinearLayout.class);
        viewll_yhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. Once it returns, every activity field nulled in unbind is non-null.
        target.hs_view = Utils.findRequiredViewAsType(source, R.id.hs_view, "field 'hs_view'", HorizontalScrollView.class);
    }

    /**
     * CallSuper requires any subclass of this binding to call this unbind from its own.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeTradeActivity target = this.target;
        // A repeat call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order they were bound. A new binding in the constructor
        // therefore needs a matching null here.
        target.tradeListView = null;
        target.loading = null;
        target.noDataView = null;
        target.ll_back = null;
        target.nearParent = null;
        target.nearParent1 = null;
        target.gameTypeParent = null;
        target.game_type_parent1 = null;
        target.ll_diansou = null;
        target.ll_diansou1 = null;
        target.ll_bottom = null;
        target.refreshLayout = null;
        target.nestedScrollView = null;
        target.operateParent = null;
        target.floatParent = null;
        target.contentParent = null;
        target.tradeWymhParent = null;
        target.tradeJyjlParent = null;
        target.tradeLxkfParent = null;
        target.tradeCjdtParent = null;
        target.ll_gengduo = null;
        target.rv_off = null;
        target.et_sou = null;
        target.im_xiala = null;
        target.im_xiala1 = null;
        target.et_sou1 = null;
        target.nearHintText = null;
        target.nearHintText1 = null;
        target.ll_xhhs = null;
        target.ll_yhxy = null;
        target.hs_view = null;
        // Listeners are detached through the saved views, because the activity fields above are
        // already null. Each listener captures target, so leaving it attached would keep the
        // activity reachable from its view.
        viewll_back.setOnClickListener(null);
        viewll_back = null;
        viewnear_parent.setOnClickListener(null);
        viewnear_parent = null;
        viewnear_parent1.setOnClickListener(null);
        viewnear_parent1 = null;
        viewgame_type_parent.setOnClickListener(null);
        viewgame_type_parent = null;
        viewgame_type_parent1.setOnClickListener(null);
        viewgame_type_parent1 = null;
        viewll_diansou.setOnClickListener(null);
        viewll_diansou = null;
        viewll_diansou1.setOnClickListener(null);
        viewll_diansou1 = null;
        viewtrade_wymh_parent.setOnClickListener(null);
        viewtrade_wymh_parent = null;
        viewtrade_jyjl_parent.setOnClickListener(null);
        viewtrade_jyjl_parent = null;
        viewtrade_lxkf_parent.setOnClickListener(null);
        viewtrade_lxkf_parent = null;
        viewtrade_cjdt_parent.setOnClickListener(null);
        viewtrade_cjdt_parent = null;
        viewll_gengduo.setOnClickListener(null);
        viewll_gengduo = null;
        viewll_xhhs.setOnClickListener(null);
        viewll_xhhs = null;
        viewll_yhxy.setOnClickListener(null);
        // Once this last field is nulled, the binding holds no views and no target.
        viewll_yhxy = null;
    }
}
