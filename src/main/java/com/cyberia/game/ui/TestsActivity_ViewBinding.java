/*
 * Binds TestsActivity's two input fields, confirm button and back view by resource id. Clicks on
 * the confirm button and back view go to onViewClicked. unbind clears all four fields on the
 * target and detaches both listeners.
 */
package com.cyberia.game.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class TestsActivity_ViewBinding implements Unbinder {
    private TestsActivity target;

    /**
     * Only the two clickable views are kept, since they are the ones needing listener removal.
     */
    private View view7f080175;
    private View view7f08009e;

    @UiThread
    public TestsActivity_ViewBinding(TestsActivity target) {
        // The decor view is used as the lookup root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestsActivity_ViewBinding(final TestsActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the field name in the message if the layout lacks this id.
        target.cp_game_id = Utils.findRequiredViewAsType(source, R.id.cp_game_id, "field 'cp_game_id'", EditText.class);
        target.cp_channel_id = Utils.findRequiredViewAsType(source, R.id.cp_channel_id, "field 'cp_channel_id'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
        target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
        view7f080175 = view;
        // Debounced, so a rapid second tap on confirm does not start GMPayWebActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        view7f08009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onViewClicked(p0); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestsActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.cp_game_id = null;
        target.cp_channel_id = null;
        target.ensureBtn = null;
        target.backImg = null;

        // Listeners are removed after the fields are cleared; the views are still reachable here
        // through these references.
        view7f080175.setOnClickListener(null);
        view7f080175 = null;
        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
    }
}
