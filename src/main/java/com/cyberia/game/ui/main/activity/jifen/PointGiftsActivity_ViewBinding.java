/*
 * Binds the gift-list activity's back text, loading layout, list view and refresh layout, and
 * routes back-text clicks through a debouncing listener to onViewClicked; unbind clears these
 * fields and the listener and may run only once.
 */
package com.cyberia.game.ui.main.activity.jifen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PointGiftsActivity_ViewBinding implements Unbinder {
    private PointGiftsActivity target;

    private View viewBackImg;

    @UiThread
    public PointGiftsActivity_ViewBinding(PointGiftsActivity target) {
        // Uses the window's decor view as root so every view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointGiftsActivity_ViewBinding(final PointGiftsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        // The same found view serves both the field, cast to TextView, and the click listener; it
        // is kept separately so unbind can detach that listener.
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets this.target be nulled before the activity's fields are cleared,
        // so a repeat call hits the exception.
        PointGiftsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.loading = null;
        target.fullListView = null;
        target.refreshLayout = null;

        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
