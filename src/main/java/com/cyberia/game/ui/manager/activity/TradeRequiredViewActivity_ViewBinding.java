/*
 * Connects TradeRequiredViewActivity's faqParent field to the LinearLayout with id faq_parent, and
 * sets it back to null on unbind. The activity's FAQ rows are added to this container, so it must
 * be bound before initView builds them.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;

/**
 * Binds the views of TradeRequiredViewActivity (what the view-binding processor generates for it).
 */
public class TradeRequiredViewActivity_ViewBinding implements Unbinder {
    private TradeRequiredViewActivity target;

    @UiThread
    public TradeRequiredViewActivity_ViewBinding(TradeRequiredViewActivity target, View source) {
        this.target = target;
        // Fails with the field name in the message if faq_parent is missing or is not a
        // LinearLayout.
        target.faqParent = Utils.findRequiredViewAsType(source, R.id.faq_parent, "field 'faqParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeRequiredViewActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqParent = null;
    }
}
