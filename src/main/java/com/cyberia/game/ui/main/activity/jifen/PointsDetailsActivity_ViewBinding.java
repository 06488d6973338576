/*
 * Binds the points-detail activity's two tab texts, back text, pager and two indicator views. Each
 * of the three texts gets a debouncing click listener that forwards to the single onViewClicked,
 * which tells them apart by view id. unbind clears every field and listener and may run only once.
 */
package com.cyberia.game.ui.main.activity.jifen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class PointsDetailsActivity_ViewBinding implements Unbinder {
    private PointsDetailsActivity target;

    private View viewGameTypeText;
    private View viewGameRankText;
    private View viewBackImg;

    @UiThread
    public PointsDetailsActivity_ViewBinding(PointsDetailsActivity target) {
        // The decor view root lets the lookups reach every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsDetailsActivity_ViewBinding(final PointsDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
        target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
        // Each clickable view is kept in its own field because unbind still needs it to remove the
        // listener after the activity's fields are nulled.
        viewGameTypeText = view;
        // The debouncing listener drops repeat clicks arriving before it re-enables on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
        target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
        viewGameRankText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        // The indicator views are plain Views, so they are looked up without a cast.
        target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
        target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target once into a local and nulling the field first makes a second unbind throw
        // instead of clearing twice.
        PointsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameTypeText = null;
        target.gameRankText = null;
        target.back_img = null;
        target.viewPage = null;
        target.gameTypeView = null;
        target.gameRankView = null;

        // Listeners are removed after the fields are cleared; the held view references still point
        // at the same views.
        viewGameTypeText.setOnClickListener(null);
        viewGameTypeText = null;
        viewGameRankText.setOnClickListener(null);
        viewGameRankText = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
