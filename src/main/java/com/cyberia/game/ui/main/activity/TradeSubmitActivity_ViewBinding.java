/*
 * Binds TradeSubmitActivity's eight view fields and routes clicks on the game label, the alt label
 * and the submit button to onViewClicked, which switches on the view id. The three clicked views
 * are kept in their own fields so unbind can detach their listeners. The constructor must run
 * before the activity uses any bound field. unbind clears everything once and throws if it is
 * called again.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.manager.contract.TradeSubmitContract;
import com.cyberia.game.ui.manager.presenter.TradeSubmitPresenter;
import com.cyberia.game.util.DialogUtil;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/**
 * Binds the views of TradeSubmitActivity (what the view-binding processor generates for it).
 */
public class TradeSubmitActivity_ViewBinding implements Unbinder {
    private TradeSubmitActivity target;
    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewtrade_game_text;
    private View viewtrade_xh_text;
    private View viewtrade_submit_btn;

    @UiThread
    public TradeSubmitActivity_ViewBinding(TradeSubmitActivity target, View source) {
        this.target = target;
        View view;
        // One lookup serves both the field and the click handler; the message names both so a
        // missing id points to each.
        view = Utils.findRequiredView(source, R.id.trade_game_text, "field 'gameText' and method 'onViewClicked'");
        target.gameText = Utils.castView(view, R.id.trade_game_text, "field 'gameText'", TextView.class);
        viewtrade_game_text = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the constructor's target parameter, not the field, so clicks still reach
                // the activity after the field is nulled; unbind removes the listeners to end
                // that.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.trade_xh_text, "field 'xhText' and method 'onViewClicked'");
        target.xhText = Utils.castView(view, R.id.trade_xh_text, "field 'xhText'", TextView.class);
        viewtrade_xh_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.serverEdit = Utils.findRequiredViewAsType(source, R.id.trade_server_edit, "field 'serverEdit'", EditText.class);
        target.priceEdit = Utils.findRequiredViewAsType(source, R.id.trade_price_edit, "field 'priceEdit'", EditText.class);
        target.titleEdit = Utils.findRequiredViewAsType(source, R.id.trade_title_edit, "field 'titleEdit'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.trade_pwd_edit, "field 'pwdEdit'", EditText.class);
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.trade_content_edit, "field 'contentEdit'", EditText.class);
        target.shotsText = Utils.findRequiredViewAsType(source, R.id.trade_shots_text, "field 'shotsText'", TextView.class);
        // The submit button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.trade_submit_btn, "method 'onViewClicked'");
        viewtrade_submit_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeSubmitActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameText = null;
        target.xhText = null;
        target.serverEdit = null;
        target.priceEdit = null;
        target.titleEdit = null;
        target.pwdEdit = null;
        target.contentEdit = null;
        target.shotsText = null;
        // Removing the listeners stops these views from holding the activity through the click
        // handlers.
        viewtrade_game_text.setOnClickListener(null);
        viewtrade_game_text = null;
        viewtrade_xh_text.setOnClickListener(null);
        viewtrade_xh_text = null;
        viewtrade_submit_btn.setOnClickListener(null);
        viewtrade_submit_btn = null;
    }
}
