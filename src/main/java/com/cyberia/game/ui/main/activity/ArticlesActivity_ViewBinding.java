/*
 * Connects ArticlesActivity's label, pager and indicator fields to views in the layout and sends
 * clicks on the three labels to onViewClicked. Every lookup is required, so construction fails if
 * any id is missing. unbind undoes this once, nulling the fields and detaching the three
 * listeners.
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

public class ArticlesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private ArticlesActivity target;

    private View gameTypeTextView;
    private View gameRankTextView;
    private View backImgView;

    @UiThread
    public ArticlesActivity_ViewBinding(ArticlesActivity target) {
        // Binds against the decor view, so it must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticlesActivity_ViewBinding(final ArticlesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
        target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
        gameTypeTextView = view;
        // Debounced forwarding: rapid repeat taps are dropped before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
        target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
        gameRankTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        // Indicator views are bound as plain View, needing no cast.
        target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
        target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticlesActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameTypeText = null;
        target.gameRankText = null;
        target.back_img = null;
        target.viewPage = null;
        target.gameTypeView = null;
        target.gameRankView = null;

        // Detaching the listeners drops the views' references to the activity held through the
        // listener objects.
        gameTypeTextView.setOnClickListener(null);
        gameTypeTextView = null;
        gameRankTextView.setOnClickListener(null);
        gameRankTextView = null;
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
