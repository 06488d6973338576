/*
 * Wires ClassifyFragment's views by id. Each required view is looked up in source and cast, and a
 * missing view fails with the given field description. The four tab labels also get debounced
 * click listeners that forward to onViewClicked. unbind clears every field and listener and
 * refuses a second call.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as released.
     */
    private ClassifyFragment target;

    /**
     * These clickable references are kept apart from the target's fields so unbind can still
     * detach the listeners after those fields have been nulled.
     */
    private View clickableGameTypeText;
    private View clickableGameRankText;
    private View clickableGameNewText;
    private View clickableGameNewTvgm;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // The description names both the field and the click method, and it appears in the
        // exception thrown when the id is missing from the layout.
        View game_type_text = Utils.findRequiredView(source, R.id.game_type_text,
                "field 'gameTypeText' and method 'onViewClicked'");
        target.gameTypeText = Utils.castView(game_type_text, R.id.game_type_text,
                "field 'gameTypeText'", TextView.class);
        this.clickableGameTypeText = game_type_text;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset has run
        // after a previous click, so a fast double tap moves the pager only once.
        game_type_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View game_rank_text = Utils.findRequiredView(source, R.id.game_rank_text,
                "field 'gameRankText' and method 'onViewClicked'");
        target.gameRankText = Utils.castView(game_rank_text, R.id.game_rank_text,
                "field 'gameRankText'", TextView.class);
        this.clickableGameRankText = game_rank_text;
        game_rank_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View game_new_text = Utils.findRequiredView(source, R.id.game_new_text,
                "field 'gameNewText' and method 'onViewClicked'");
        target.gameNewText = Utils.castView(game_new_text, R.id.game_new_text,
                "field 'gameNewText'", TextView.class);
        this.clickableGameNewText = game_new_text;
        game_new_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Same pattern as the three labels above, only with a different local variable name.
        View game_new_tvgm_text = Utils.findRequiredView(source, R.id.game_new_tvgm,
                "field 'game_new_tvgm' and method 'onViewClicked'");
        target.game_new_tvgm = Utils.castView(game_new_tvgm_text, R.id.game_new_tvgm,
                "field 'game_new_tvgm'", TextView.class);
        this.clickableGameNewTvgm = game_new_tvgm_text;
        game_new_tvgm_text.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The remaining views take no clicks. findRequiredViewAsType does the lookup and the class
        // cast in one step, so a view of the wrong type also fails here.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'",
                ViewPagerFixed.class);
        target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field " +
                "'gameTypeView'");
        target.gameTypeParent = Utils.findRequiredViewAsType(source, R.id.game_type_parent,
                "field 'gameTypeParent'", RelativeLayout.class);
        target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field " +
                "'gameRankView'");
        target.gameRankParent = Utils.findRequiredViewAsType(source, R.id.game_rank_parent,
                "field 'gameRankParent'", RelativeLayout.class);
        target.gameNewView = Utils.findRequiredView(source, R.id.game_new_view, "field " +
                "'gameNewView'");

        target.game_new_vgm = Utils.findRequiredView(source, R.id.game_new_vgm, "field " +
                "'game_new_vgm'");

        target.gameNewParent = Utils.findRequiredViewAsType(source, R.id.game_new_parent,
                "field 'gameNewParent'", RelativeLayout.class);
        target.game_new_rlgm = Utils.findRequiredViewAsType(source, R.id.game_new_rlgm,
                "field 'game_new_rlgm'", RelativeLayout.class);
        target.topParent = Utils.findRequiredViewAsType(source, R.id.top_parent,
                "field 'topParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the null check and the clearing work on the same reference while
        // the field is reset.
        ClassifyFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gameTypeText = null;
        target.gameRankText = null;
        target.gameNewText = null;
        target.game_new_tvgm = null;
        target.viewPage = null;
        target.gameTypeView = null;
        target.gameTypeParent = null;
        target.gameRankView = null;
        target.gameRankParent = null;
        target.gameNewView = null;
        target.game_new_vgm = null;
        target.gameNewParent = null;
        target.game_new_rlgm = null;
        target.topParent = null;
        // Listeners are removed from the kept view references so those views stop calling back
        // into the fragment.
        this.clickableGameTypeText.setOnClickListener(null);
        this.clickableGameTypeText = null;
        this.clickableGameRankText.setOnClickListener(null);
        this.clickableGameRankText = null;
        this.clickableGameNewText.setOnClickListener(null);
        this.clickableGameNewText = null;
        this.clickableGameNewTvgm.setOnClickListener(null);
        this.clickableGameNewTvgm = null;
    }
}
