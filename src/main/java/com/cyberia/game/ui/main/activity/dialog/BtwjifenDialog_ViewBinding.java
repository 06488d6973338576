/*
 * Connects the dialog's close image to its onClick handler through a debouncing listener; unbind
 * detaches that listener, drops both references and may run only once.
 */
package com.cyberia.game.ui.main.activity.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class BtwjifenDialog_ViewBinding implements Unbinder {
    private BtwjifenDialog target;

    private View viewImageClose;

    @UiThread
    public BtwjifenDialog_ViewBinding(final BtwjifenDialog dialog, View source) {
        target = dialog;

        View view;
        // Throws if the inflated layout lacks image_close, rather than leaving a null view.
        view = Utils.findRequiredView(source, R.id.image_close, "method 'onClick'");
        viewImageClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewImageClose.setOnClickListener(null);
        viewImageClose = null;
    }
}
