/*
 * Binds the views in NewTaskActivity's layout to the activity's fields and wires its click
 * targets, using ButterKnife's Utils helpers. The constructor looks up every required id under a
 * root view and casts each view to RelativeLayout or TextView. Eight of the views get a click
 * listener that forwards to target.onViewClicked, and each of those views is also kept in a field
 * of this class. unbind later nulls the activity fields and detaches those listeners, and it may
 * run only once per binding.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewTaskActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private NewTaskActivity target;
    /**
     * The clickable views are kept here as well as on the activity, so unbind can still detach
     * their listeners after it has nulled the activity's fields.
     */
    private View rlBackClickView;
    private View rlTxdjClickView;
    private View rlNcdjClickView;
    private View rlSjdjClickView;
    private View rlSmdjClickView;
    private View rlYxdjClickView;
    private View rlWxdjClickView;
    private View rlDydjClickView;

    @UiThread
    public NewTaskActivity_ViewBinding(NewTaskActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole content
        // view. The layout must already be inflated, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if R.id.rl_back is absent under source, and the description
        // string becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        // castView throws if the found view is not a RelativeLayout, so a layout change to another
        // view type fails here at bind time rather than later in the activity.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackClickView = view;
        // Every listener in this constructor calls the same onViewClicked with the clicked view,
        // so that method must tell the targets apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These TextViews and the RelativeLayouts below are bound without listeners;
        // findRequiredViewAsType does the lookup and the cast in one call and throws on a missing
        // id or a wrong type.
        target.tvTxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_tx_lingqu, "field 'tvTxLingqu'", TextView.class);
        target.tvNcLingqu = Utils.findRequiredViewAsType(source, R.id.tv_nc_lingqu, "field 'tvNcLingqu'", TextView.class);
        target.tvSjLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sj_lingqu, "field 'tvSjLingqu'", TextView.class);
        target.tvSmLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sm_lingqu, "field 'tvSmLingqu'", TextView.class);
        target.tvYxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_yx_lingqu, "field 'tvYxLingqu'", TextView.class);
        target.tvWxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_wx_lingqu, "field 'tvWxLingqu'", TextView.class);
        target.tvDyLingqu = Utils.findRequiredViewAsType(source, R.id.tv_dy_lingqu, "field 'tvDyLingqu'", TextView.class);
        target.rlTx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rlTx'", RelativeLayout.class);
        target.rlNc = Utils.findRequiredViewAsType(source, R.id.rl_nc, "field 'rlNc'", RelativeLayout.class);
        target.rlSj = Utils.findRequiredViewAsType(source, R.id.rl_sj, "field 'rlSj'", RelativeLayout.class);
        target.rlSm = Utils.findRequiredViewAsType(source, R.id.rl_sm, "field 'rlSm'", RelativeLayout.class);
        target.rlYx = Utils.findRequiredViewAsType(source, R.id.rl_yx, "field 'rlYx'", RelativeLayout.class);
        target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
        target.rlDy = Utils.findRequiredViewAsType(source, R.id.rl_dy, "field 'rlDy'", RelativeLayout.class);
        // From here on, the seven remaining click targets repeat the rl_back pattern: find, cast
        // into the activity field, keep the view locally, then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_txdj, "field 'rlTxdj' and method 'onViewClicked'");
        target.rlTxdj = Utils.castView(view, R.id.rl_txdj, "field 'rlTxdj'", RelativeLayout.class);
        rlTxdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ncdj, "field 'rlNcdj' and method 'onViewClicked'");
        target.rlNcdj = Utils.castView(view, R.id.rl_ncdj, "field 'rlNcdj'", RelativeLayout.class);
        rlNcdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sjdj, "field 'rlSjdj' and method 'onViewClicked'");
        target.rlSjdj = Utils.castView(view, R.id.rl_sjdj, "field 'rlSjdj'", RelativeLayout.class);
        rlSjdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_smdj, "field 'rlSmdj' and method 'onViewClicked'");
        target.rlSmdj = Utils.castView(view, R.id.rl_smdj, "field 'rlSmdj'", RelativeLayout.class);
        rlSmdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yxdj, "field 'rlYxdj' and method 'onViewClicked'");
        target.rlYxdj = Utils.castView(view, R.id.rl_yxdj, "field 'rlYxdj'", RelativeLayout.class);
        rlYxdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wxdj, "field 'rlWxdj' and method 'onViewClicked'");
        target.rlWxdj = Utils.castView(view, R.id.rl_wxdj, "field 'rlWxdj'", RelativeLayout.class);
        rlWxdjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dydj, "field 'rlDydj' and method 'onViewClicked'");
        target.rlDydj = Utils.castView(view, R.id.rl_dydj, "field 'rlDydj'", RelativeLayout.class);
        rlDydjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the activity's fields are
        // touched.
        NewTaskActivity target = this.target;
        // A second unbind, or an unbind after a failed one, throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means any later access to them in the activity gets null
        // instead of a view from a finished layout.
        target.rlBack = null;
        target.tvTxLingqu = null;
        target.tvNcLingqu = null;
        target.tvSjLingqu = null;
        target.tvSmLingqu = null;
        target.tvYxLingqu = null;
        target.tvWxLingqu = null;
        target.tvDyLingqu = null;
        target.rlTx = null;
        target.rlNc = null;
        target.rlSj = null;
        target.rlSm = null;
        target.rlYx = null;
        target.rlWx = null;
        target.rlDy = null;
        target.rlTxdj = null;
        target.rlNcdj = null;
        target.rlSjdj = null;
        target.rlSmdj = null;
        target.rlYxdj = null;
        target.rlWxdj = null;
        target.rlDydj = null;

        // Each listener is an anonymous class that captures target. Removing it stops the view
        // from keeping the activity reachable, and nulling the field drops this binding's own
        // reference.
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        rlTxdjClickView.setOnClickListener(null);
        rlTxdjClickView = null;
        rlNcdjClickView.setOnClickListener(null);
        rlNcdjClickView = null;
        rlSjdjClickView.setOnClickListener(null);
        rlSjdjClickView = null;
        rlSmdjClickView.setOnClickListener(null);
        rlSmdjClickView = null;
        rlYxdjClickView.setOnClickListener(null);
        rlYxdjClickView = null;
        rlWxdjClickView.setOnClickListener(null);
        rlWxdjClickView = null;
        rlDydjClickView.setOnClickListener(null);
        rlDydjClickView = null;
    }
}
