/*
 * Copies FlsqSuccessActivity's two text views into its fields and routes taps on the record and
 * back buttons to its single onViewClicked handler. The constructor must finish before initView
 * reads those fields. unbind nulls them, detaches both listeners, and may be called only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;

/**
 * Binds the views of FlsqSuccessActivity (what the view-binding processor generates for it).
 */
public class FlsqSuccessActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run.
     */
    private FlsqSuccessActivity target;
    /**
     * Both buttons are held here only so that unbind can remove their listeners; the activity has
     * no fields for them.
     */
    private View viewresult_record_btn;
    private View viewresult_back_btn;

    @UiThread
    public FlsqSuccessActivity_ViewBinding(FlsqSuccessActivity target, View source) {
        this.target = target;
        View view;
        target.resultTitleText = Utils.findRequiredViewAsType(source, R.id.result_title_text, "field 'resultTitleText'", TextView.class);
        target.resultMsgText = Utils.findRequiredViewAsType(source, R.id.result_msg_text, "field 'resultMsgText'", TextView.class);
        // The same debounced handler is attached to both buttons, and onViewClicked branches on
        // view.getId(), so each button's id must match one of its cases.
        view = Utils.findRequiredView(source, R.id.result_record_btn, "method 'onViewClicked'");
        viewresult_record_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local variable is reused for the second button after the first has been stored in
        // its own field.
        view = Utils.findRequiredView(source, R.id.result_back_btn, "method 'onViewClicked'");
        viewresult_back_btn = view;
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
        FlsqSuccessActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultTitleText = null;
        target.resultMsgText = null;
        // Clearing each listener drops the reference that its anonymous class holds to the
        // activity.
        viewresult_record_btn.setOnClickListener(null);
        viewresult_record_btn = null;
        viewresult_back_btn.setOnClickListener(null);
        viewresult_back_btn = null;
    }
}
