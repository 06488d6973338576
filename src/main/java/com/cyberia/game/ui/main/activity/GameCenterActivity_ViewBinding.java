/*
 * Binds GameCenterActivity's ViewPager, filter panel, search box and lists to its fields, and
 * sends clicks on six of them to its one onViewClicked method, which tells them apart by id. The
 * constructor looks each view up under a root view and casts it to the field's type, keeping its
 * own reference to each clickable view. unbind nulls every bound field and uses those references
 * to remove the six listeners; it may run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class GameCenterActivity_ViewBinding implements Unbinder {
    private GameCenterActivity target;
    /**
     * These references outlive the nulled activity fields, so unbind can still reach each view and
     * detach its listener.
     */
    private View viewBackImg;
    private View viewSelectImg;
    private View viewLeftParent;
    private View viewResetText;
    private View viewEnsureText;
    private View viewSearchEdit;

    @UiThread
    public GameCenterActivity_ViewBinding(GameCenterActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameCenterActivity_ViewBinding(final GameCenterActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here, with the quoted field name in the
        // message, so the layout and the field types must match.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        viewBackImg = view;
        // The back, filter, panel, reset, confirm and search views all share onViewClicked; the
        // debouncing wrapper drops further clicks until the main thread has handled the current
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'");
        target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
        viewSelectImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_parent, "field 'leftParent' and method 'onViewClicked'");
        target.leftParent = Utils.castView(view, R.id.left_parent, "field 'leftParent'", LinearLayout.class);
        viewLeftParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
        target.typeListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'typeListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.reset_text, "field 'resetText' and method 'onViewClicked'");
        target.resetText = Utils.castView(view, R.id.reset_text, "field 'resetText'", TextView.class);
        viewResetText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ensure_text, "field 'ensureText' and method 'onViewClicked'");
        target.ensureText = Utils.castView(view, R.id.ensure_text, "field 'ensureText'", TextView.class);
        viewEnsureText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The search box is both a bound EditText and a click target, so taps reach onViewClicked
        // in addition to the text and editor listeners the activity adds.
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'search_edit' and method 'onViewClicked'");
        target.search_edit = Utils.castView(view, R.id.search_edit, "field 'search_edit'", EditText.class);
        viewSearchEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.searchListParent = Utils.findRequiredViewAsType(source, R.id.search_list_parent, "field 'searchListParent'", LinearLayout.class);
        // Only the outer list widget is bound; the activity gets the inner ListView from it in
        // initView.
        target.searchFullListView = Utils.findRequiredViewAsType(source, R.id.search_list_view, "field 'searchFullListView'", FullListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCenterActivity target = this.target;
        // Nulling target before the other clears makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPage = null;
        target.backImg = null;
        target.selectImg = null;
        target.leftParent = null;
        target.rightLayout = null;
        target.typeListView = null;
        target.resetText = null;
        target.ensureText = null;
        target.search_edit = null;
        target.searchListParent = null;
        target.searchFullListView = null;

        // Detaching the listeners removes the captured activity from these views, so they stop
        // keeping it reachable.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewSelectImg.setOnClickListener(null);
        viewSelectImg = null;
        viewLeftParent.setOnClickListener(null);
        viewLeftParent = null;
        viewResetText.setOnClickListener(null);
        viewResetText = null;
        viewEnsureText.setOnClickListener(null);
        viewEnsureText = null;
        viewSearchEdit.setOnClickListener(null);
        viewSearchEdit = null;
    }
}
