/*
 * Binds TestActivity's four view fields by resource id and sends clicks on the login button and
 * back view to onViewClicked. A binding holds the target until unbind, which clears the fields and
 * detaches both listeners. Only one unbind is allowed per binding.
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

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    /**
     * Kept so unbind can remove the listeners set on these two views.
     */
    private View view7f080306;
    private View view7f08009e;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // Searches the whole window from its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes the lookup throw with a message naming the field,
        // instead of leaving the field null.
        target.loginUserEdit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'loginUserEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        view7f080306 = view;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so a double tap cannot run the request twice.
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
        // The title has no click handler, so it is not stored for unbind.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.loginUserEdit = null;
        target.loginBtn = null;
        target.backImg = null;
        target.titleText = null;

        view7f080306.setOnClickListener(null);
        view7f080306 = null;
        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
    }
}
