/*
 * Wires the views of ComplaintFeedbackActivity to its fields and routes taps on the back button
 * and on both tab labels to onViewClicked. The constructor looks up each view by id under the
 * source view and fails if one is absent or of the wrong type. It keeps the three clickable views
 * so that unbind can detach their listeners. unbind then clears the target's fields and may run
 * only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class ComplaintFeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private ComplaintFeedbackActivity target;

    /**
     * The three clickable views, kept only so that unbind can remove their listeners.
     */
    private View view7f08009e;
    private View view7f0801ec;
    private View view7f0801de;

    @UiThread
    public ComplaintFeedbackActivity_ViewBinding(ComplaintFeedbackActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintFeedbackActivity_ViewBinding(final ComplaintFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the given description, if the id is not found; castView
        // then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        view7f08009e = view;
        // The debouncing listener filters clicks that repeat in quick succession before doClick
        // forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handling, so they are assigned directly and not kept for
        // unbind.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
        target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
        view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
        target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
        view7f0801ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
        target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
        view7f0801de = view;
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
        // The target is read once and its reference cleared first, then each field is nulled so
        // the activity holds no view after unbinding.
        ComplaintFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.viewPage = null;
        target.gameTypeView = null;
        target.gameRankView = null;
        target.gameTypeText = null;
        target.gameRankText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
    }
}
