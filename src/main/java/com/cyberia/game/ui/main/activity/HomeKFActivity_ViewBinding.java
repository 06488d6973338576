/*
 * Wires an activity's views from its layout into the activity's fields and routes clicks on five
 * of them to one handler. The constructor looks up each view by resource id, stores it in the
 * activity and, for clickable views, keeps its own reference and attaches a debounced listener.
 * The unbind method then clears the activity's fields and detaches those listeners. The order must
 * be construct, use, then unbind exactly once.
 */
package com.cyberia.game.ui.main.activity;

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

/**
 * Holds the bound activity and the clickable views so that unbind can undo what the constructor
 * set up.
 */
public class HomeKFActivity_ViewBinding implements Unbinder {
    private HomeKFActivity target;

    /**
     * Each of these five fields keeps a view that received a click listener, so unbind can remove
     * that listener after the activity's field has been cleared.
     */
    private View viewGameRankText;

    private View viewGameNewText;

    private View viewGameTypeText;

    private View viewBackImg;

    private View viewRlSearch;

    @UiThread
    public HomeKFActivity_ViewBinding(HomeKFActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's layout
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeKFActivity_ViewBinding(final HomeKFActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description text if the layout has no view with this id, so a missing
        // view shows up at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
        target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
        viewGameTypeText = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run, so a quick double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five clickable views call this same method, so it must tell them apart by
                // the id of the passed view.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
        target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
        viewGameRankText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_new_text, "field 'gameNewText' and method 'onViewClicked'");
        target.gameNewText = Utils.castView(view, R.id.game_new_text, "field 'gameNewText'", TextView.class);
        viewGameNewText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        // castView checks the view's class, so binding fails unless the element with this id is a
        // TextView.
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These four views get no listener, so no reference to them is kept for unbind.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
        target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
        target.gameNewView = Utils.findRequiredView(source, R.id.game_new_view, "field 'gameNewView'");
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
        target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeKFActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind call throw instead of running twice.
        this.target = null;

        target.gameTypeText = null;
        target.gameRankText = null;
        target.gameNewText = null;
        target.back_img = null;
        target.viewPage = null;
        target.gameTypeView = null;
        target.gameRankView = null;
        target.gameNewView = null;
        target.rl_search = null;

        // Removing each listener drops the anonymous listener that captured the activity, so the
        // views no longer reference it.
        viewGameTypeText.setOnClickListener(null);
        viewGameTypeText = null;
        viewGameRankText.setOnClickListener(null);
        viewGameRankText = null;
        viewGameNewText.setOnClickListener(null);
        viewGameNewText = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
    }
}
