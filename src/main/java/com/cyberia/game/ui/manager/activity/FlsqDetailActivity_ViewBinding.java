/*
 * Copies the detail screen's views from the inflated layout into the fields of a
 * FlsqDetailActivity and routes taps on the reapply button to its onReapplyClicked method. The
 * constructor must run before the activity reads any of those fields. unbind undoes both steps and
 * may run only once per binding. Between the two calls, the binding holds the activity and the
 * button, and the button's listener refers back to the activity.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.util.DataUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the views of FlsqDetailActivity (what the view-binding processor generates for it).
 */
public class FlsqDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set by the constructor and nulled by unbind, so null means
     * the bindings have been cleared.
     */
    private FlsqDetailActivity target;
    /**
     * The button is kept here rather than on the activity, so that unbind can detach its listener.
     */
    private View viewdetail_reapply_btn;

    /**
     * Each required lookup throws if the id is missing from source or the view has the wrong
     * class. The quoted string names the field in that error, so a layout mismatch fails while the
     * screen is being built, not later at first use.
     */
    @UiThread
    public FlsqDetailActivity_ViewBinding(FlsqDetailActivity target, View source) {
        this.target = target;
        View view;
        target.detailParent = Utils.findRequiredViewAsType(source, R.id.detail_parent, "field 'detailParent'", LinearLayout.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.detail_game_icon, "field 'gameIcon'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.detail_game_name, "field 'gameName'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.detail_status_text, "field 'statusText'", TextView.class);
        target.accountText = Utils.findRequiredViewAsType(source, R.id.detail_account_text, "field 'accountText'", TextView.class);
        target.serverText = Utils.findRequiredViewAsType(source, R.id.detail_server_text, "field 'serverText'", TextView.class);
        target.roleText = Utils.findRequiredViewAsType(source, R.id.detail_role_text, "field 'roleText'", TextView.class);
        target.roleIdText = Utils.findRequiredViewAsType(source, R.id.detail_role_id_text, "field 'roleIdText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.detail_amount_text, "field 'amountText'", TextView.class);
        target.rechargeTimeText = Utils.findRequiredViewAsType(source, R.id.detail_recharge_time_text, "field 'rechargeTimeText'", TextView.class);
        target.applyTimeText = Utils.findRequiredViewAsType(source, R.id.detail_apply_time_text, "field 'applyTimeText'", TextView.class);
        target.handleTimeText = Utils.findRequiredViewAsType(source, R.id.detail_handle_time_text, "field 'handleTimeText'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.detail_remark_text, "field 'remarkText'", TextView.class);
        target.rejectParent = Utils.findRequiredViewAsType(source, R.id.detail_reject_parent, "field 'rejectParent'", LinearLayout.class);
        target.rejectText = Utils.findRequiredViewAsType(source, R.id.detail_reject_text, "field 'rejectText'", TextView.class);
        // The reapply button is not stored on the activity; only its click is wired up. The
        // description names the handler method for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.detail_reapply_btn, "method 'onReapplyClicked'");
        viewdetail_reapply_btn = view;
        // A debouncing listener ignores a click that arrives before the previous one has been
        // reset on the main thread, so a double tap calls onReapplyClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on unchanged as the handler's argument.
                target.onReapplyClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is cleared, so that the nulling below
        // still reaches the activity.
        FlsqDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every view field on the activity is null, so activity code that runs
        // later must not touch these views.
        target.detailParent = null;
        target.gameIcon = null;
        target.gameName = null;
        target.statusText = null;
        target.accountText = null;
        target.serverText = null;
        target.roleText = null;
        target.roleIdText = null;
        target.amountText = null;
        target.rechargeTimeText = null;
        target.applyTimeText = null;
        target.handleTimeText = null;
        target.remarkText = null;
        target.rejectParent = null;
        target.rejectText = null;
        // Removing the listener breaks the button's reference to the anonymous listener, which
        // captured the activity.
        viewdetail_reapply_btn.setOnClickListener(null);
        viewdetail_reapply_btn = null;
    }
}
