/*
 * Finds the views of RecyclingRecordsActivity in a source view, stores them in the activity's
 * fields and sends clicks on the back view and the three tab texts to its onViewClicked. The
 * constructor does all the binding at once. unbind later clears those fields and detaches the
 * click listeners, and it may run only once per binding. The four clicked views are also kept in
 * fields of their own, because unbind still needs them after it has nulled the activity's fields.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.RecycleFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of RecyclingRecordsActivity (what the view-binding processor generates for it).
 */
public class RecyclingRecordsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and null marks the binding as already cleared.
     */
    private RecyclingRecordsActivity target;
    /**
     * Held only so that unbind can remove the listener set on this view.
     */
    private View viewback_img;
    private View viewgame_type_text;
    private View viewgame_rank_text;
    private View viewgame_new_text;

    @UiThread
    public RecyclingRecordsActivity_ViewBinding(RecyclingRecordsActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this description when the id is absent from source, so a
        // layout that lacks the view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        // The back view is bound as a TextView, and castView fails if the layout holds another
        // view type under this id.
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewback_img = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run its
        // re-enable step after the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clicked views share onViewClicked, which has to tell them apart by the
                // view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
        target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
        viewgame_type_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener need no field here; unbind only nulls them on the
        // activity.
        target.gameTypeView = Utils.findRequiredViewAsType(source, R.id.game_type_view, "field 'gameTypeView'", View.class);
        view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
        target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
        viewgame_rank_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gameRankView = Utils.findRequiredViewAsType(source, R.id.game_rank_view, "field 'gameRankView'", View.class);
        view = Utils.findRequiredView(source, R.id.game_new_text, "field 'gameNewText' and method 'onViewClicked'");
        target.gameNewText = Utils.castView(view, R.id.game_new_text, "field 'gameNewText'", TextView.class);
        viewgame_new_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gameNewView = Utils.findRequiredViewAsType(source, R.id.game_new_view, "field 'gameNewView'", View.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclingRecordsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding already counts as cleared while the steps below run.
        this.target = null;

        target.back_img = null;
        target.gameTypeText = null;
        target.gameTypeView = null;
        target.gameRankText = null;
        target.gameRankView = null;
        target.gameNewText = null;
        target.gameNewView = null;
        target.viewPage = null;
        // Uses the kept views, because the activity's fields were nulled above.
        viewback_img.setOnClickListener(null);
        viewback_img = null;
        viewgame_type_text.setOnClickListener(null);
        viewgame_type_text = null;
        viewgame_rank_text.setOnClickListener(null);
        viewgame_rank_text = null;
        viewgame_new_text.setOnClickListener(null);
        viewgame_new_text = null;
    }
}
