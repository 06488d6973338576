/*
 * Connects the search screen's layout views to fields of SearchGameActivity and routes taps on
 * three of them to its onViewClicked. The constructor looks up each view by id under the given
 * root, casts it to the field's type and assigns it. It also keeps the three clickable views in
 * its own fields. unbind later nulls every activity field and detaches those listeners. It may run
 * only once, and construction needs the layout already in place or the lookups throw.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchGameActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings; set back to null by unbind, which is how a second unbind
     * call is detected.
     */
    private SearchGameActivity target;
    /**
     * The three views that carry click listeners are kept here only so unbind can detach those
     * listeners.
     */
    private View searchGameBackView;
    private View searchTextView;
    private View basketParentView;

    @UiThread
    public SearchGameActivity_ViewBinding(SearchGameActivity searchGameActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required-view lookups below throw.
        this(searchGameActivity, searchGameActivity.getWindow().getDecorView());
    }

    @UiThread
    public SearchGameActivity_ViewBinding(final SearchGameActivity searchGameActivity, View view) {
        this.target = searchGameActivity;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent from the root, so a layout without search_game_back fails here at bind time
        // instead of later through a null field.
        View findRequiredView = Utils.findRequiredView(view, R.id.search_game_back, "field 'tvBack' and method 'onViewClicked'");
        // castView checks the found view against TextView and fails with the field description if
        // the layout holds a different type.
        searchGameActivity.tvBack = Utils.castView(findRequiredView, R.id.search_game_back, "field 'tvBack'", TextView.class);
        this.searchGameBackView = findRequiredView;
        // The debouncing listener filters rapid repeated taps before calling doClick; all three
        // clickable views share the one onViewClicked, which must tell them apart by view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchGameActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
        searchGameActivity.searchText = Utils.castView(findRequiredView2, R.id.search_text, "field 'searchText'", TextView.class);
        this.searchTextView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchGameActivity.onViewClicked(view2);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step for views that need no
        // listener.
        searchGameActivity.homeSearchEdit = Utils.findRequiredViewAsType(view, R.id.home_search_edit, "field 'homeSearchEdit'", ClearableEditText.class);
        searchGameActivity.searchParent = Utils.findRequiredViewAsType(view, R.id.search_parent, "field 'searchParent'", RelativeLayout.class);
        searchGameActivity.gameFullListView = Utils.findRequiredViewAsType(view, R.id.game_full_list_view, "field 'gameFullListView'", ExpandListView.class);
        searchGameActivity.recommend_grid_view = Utils.findRequiredViewAsType(view, R.id.recommend_grid_view, "field 'recommend_grid_view'", ExpandListView.class);
        searchGameActivity.elist_try_search = Utils.findRequiredViewAsType(view, R.id.elist_try_search, "field 'elist_try_search'", ExpandListView.class);
        searchGameActivity.history_flowlayout = Utils.findRequiredViewAsType(view, R.id.history_flowlayout, "field 'history_flowlayout'", XCFlowLayout.class);
        searchGameActivity.recommend_flowlayout = Utils.findRequiredViewAsType(view, R.id.recommend_flowlayout, "field 'recommend_flowlayout'", XCFlowLayout.class);
        searchGameActivity.classify_grid_view = Utils.findRequiredViewAsType(view, R.id.classify_grid_view, "field 'classify_grid_view'", GridView.class);
        searchGameActivity.recommendParent = Utils.findRequiredViewAsType(view, R.id.recommend_parent, "field 'recommendParent'", LinearLayout.class);
        searchGameActivity.historyHint = Utils.findRequiredViewAsType(view, R.id.history_hint, "field 'historyHint'", LinearLayout.class);
        // Same lookup, cast and listener steps as the back and search-text views, for the basket
        // container.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.basket_parent, "field 'basketParent' and method 'onViewClicked'");
        searchGameActivity.basketParent = Utils.castView(findRequiredView3, R.id.basket_parent, "field 'basketParent'", LinearLayout.class);
        this.basketParentView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                searchGameActivity.onViewClicked(view2);
            }
        });
        searchGameActivity.recommendHint = Utils.findRequiredViewAsType(view, R.id.recommend_hint, "field 'recommendHint'", TextView.class);
        searchGameActivity.classifyHint = Utils.findRequiredViewAsType(view, R.id.classify_hint, "field 'classifyHint'", TextView.class);
        searchGameActivity.tv_hot_game = Utils.findRequiredViewAsType(view, R.id.tv_hot_game, "field 'tv_hot_game'", TextView.class);
        searchGameActivity.tv_try_search = Utils.findRequiredViewAsType(view, R.id.tv_try_search, "field 'tv_try_search'", TextView.class);
        searchGameActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        searchGameActivity.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared before the activity's fields are
        // nulled.
        SearchGameActivity searchGameActivity = this.target;
        if (searchGameActivity == null) {
            // A second unbind on the same binding fails here, because the first call already
            // cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchGameActivity.tvBack = null;
        searchGameActivity.searchText = null;
        searchGameActivity.homeSearchEdit = null;
        searchGameActivity.searchParent = null;
        searchGameActivity.gameFullListView = null;
        searchGameActivity.recommend_grid_view = null;
        searchGameActivity.elist_try_search = null;
        searchGameActivity.history_flowlayout = null;
        searchGameActivity.recommend_flowlayout = null;
        searchGameActivity.classify_grid_view = null;
        searchGameActivity.recommendParent = null;
        searchGameActivity.historyHint = null;
        searchGameActivity.basketParent = null;
        searchGameActivity.recommendHint = null;
        searchGameActivity.classifyHint = null;
        searchGameActivity.tv_hot_game = null;
        searchGameActivity.tv_try_search = null;
        searchGameActivity.refreshLayout = null;
        searchGameActivity.loading = null;
        // Listeners are removed before the view references are dropped, so the views stop holding
        // the anonymous listeners that capture the activity.
        this.searchGameBackView.setOnClickListener(null);
        this.searchGameBackView = null;
        this.searchTextView.setOnClickListener(null);
        this.searchTextView = null;
        this.basketParentView.setOnClickListener(null);
        this.basketParentView = null;
    }
}
