/*
 * Connects DailyTaskActivity to its layout. Five rows get a field and a click handler, and all
 * five handlers call the activity's single onViewClicked. Eight more views are only looked up as
 * fields. Each clickable view is also kept here because unbind must detach its listener as well as
 * null the field, and unbind may run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Binds the views of DailyTaskActivity (what the view-binding processor generates for it).
 */
public class DailyTaskActivity_ViewBinding implements Unbinder {
    private DailyTaskActivity target;
    /**
     * Kept only so unbind can remove the listener; the activity's own rlBack field is nulled
     * separately.
     */
    private View viewrl_back;
    private View viewrl_yi;
    private View viewrl_er;
    private View viewrl_san;
    private View viewrl_si;

    /**
     * Must run on the UI thread after the layout is inflated; any missing or mistyped id throws
     * immediately.
     */
    @UiThread
    public DailyTaskActivity_ViewBinding(DailyTaskActivity target, View source) {
        this.target = target;
        View view;
        // The view is found and cast in two steps so the same untyped reference can take the click
        // listener afterwards. The description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        viewrl_back = view;
        // The debouncing listener drops a click that follows another too quickly, so one tap calls
        // onViewClicked once. The activity tells the five rows apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the constructor's target parameter, not the field, so it
                // does not depend on this.target.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yi, "field 'rlYi' and method 'onViewClicked'");
        target.rlYi = Utils.castView(view, R.id.rl_yi, "field 'rlYi'", RelativeLayout.class);
        viewrl_yi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_er, "field 'rlEr' and method 'onViewClicked'");
        target.rlEr = Utils.castView(view, R.id.rl_er, "field 'rlEr'", RelativeLayout.class);
        viewrl_er = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_san, "field 'rlSan' and method 'onViewClicked'");
        target.rlSan = Utils.castView(view, R.id.rl_san, "field 'rlSan'", RelativeLayout.class);
        viewrl_san = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_si, "field 'rlSi' and method 'onViewClicked'");
        target.rlSi = Utils.castView(view, R.id.rl_si, "field 'rlSi'", RelativeLayout.class);
        viewrl_si = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These eight views get no click handler, so a single typed lookup is enough.
        target.tvYxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_yx_lingqu, "field 'tvYxLingqu'", TextView.class);
        target.tvScLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sc_lingqu, "field 'tvScLingqu'", TextView.class);
        target.tvQqLingqu = Utils.findRequiredViewAsType(source, R.id.tv_qq_lingqu, "field 'tvQqLingqu'", TextView.class);
        target.tvWxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_wx_lingqu, "field 'tvWxLingqu'", TextView.class);
        target.rlYxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_yx_lingqu, "field 'rlYxLingqu'", RelativeLayout.class);
        target.rlScLingqu = Utils.findRequiredViewAsType(source, R.id.rl_sc_lingqu, "field 'rlScLingqu'", RelativeLayout.class);
        target.rlWxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_wx_lingqu, "field 'rlWxLingqu'", RelativeLayout.class);
        target.rlQqLingqu = Utils.findRequiredViewAsType(source, R.id.rl_qq_lingqu, "field 'rlQqLingqu'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyTaskActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before listeners; the order doesn't matter, as both steps only drop
        // references.
        target.rlBack = null;
        target.rlYi = null;
        target.rlEr = null;
        target.rlSan = null;
        target.rlSi = null;
        target.tvYxLingqu = null;
        target.tvScLingqu = null;
        target.tvQqLingqu = null;
        target.tvWxLingqu = null;
        target.rlYxLingqu = null;
        target.rlScLingqu = null;
        target.rlWxLingqu = null;
        target.rlQqLingqu = null;
        // Removing the listener ends the view's reference to the activity through the captured
        // target; then the kept view is dropped too.
        viewrl_back.setOnClickListener(null);
        viewrl_back = null;
        viewrl_yi.setOnClickListener(null);
        viewrl_yi = null;
        viewrl_er.setOnClickListener(null);
        viewrl_er = null;
        viewrl_san.setOnClickListener(null);
        viewrl_san = null;
        viewrl_si.setOnClickListener(null);
        viewrl_si = null;
    }
}
