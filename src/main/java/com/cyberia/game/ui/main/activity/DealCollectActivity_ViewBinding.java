/*
 * Wires DealCollectActivity's two bound views from the inflated layout and clears them again when
 * unbind is called.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.DealCollectFragment;
import com.cyberia.game.ui.fragment.GameCollectFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of DealCollectActivity (what the view-binding processor generates for it).
 */
public class DealCollectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is also how a second unbind is detected.
     */
    private DealCollectActivity target;

    @UiThread
    public DealCollectActivity_ViewBinding(DealCollectActivity target, View source) {
        this.target = target;
        // Throws if the layout has no view with this id or the view is not of the given type; the
        // quoted text names the field in that error.
        target.tabParent = Utils.findRequiredViewAsType(source, R.id.tab_parent, "field 'tabParent'", LinearLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealCollectActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the old view tree.
        target.tabParent = null;
        target.viewPage = null;
    }
}
