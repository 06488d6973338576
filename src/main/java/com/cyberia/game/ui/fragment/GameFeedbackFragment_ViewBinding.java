/*
 * Connects the views of an inflated feedback layout to fields of a GameFeedbackFragment and routes
 * clicks on twelve of them to its onViewClicked method. The constructor looks up each view by
 * resource id in the source view, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind reverses all of this: it clears the target's fields and detaches the listeners, and it
 * may succeed only once per binding. The constructor must finish on the UI thread before the
 * fragment reads any bound field.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this instance and calls unbind when its
 * views are torn down.
 */
public class GameFeedbackFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private GameFeedbackFragment target;

    /**
     * Each of the twelve view fields below keeps the clickable view itself, separate from the
     * target's field, so unbind can still reach the view to remove its listener after the target's
     * fields are nulled.
     */
    private View viewLlSelgame;

    private View viewPhotoAddIcon;

    private View viewBtTijiao;

    private View viewLlSq;

    private View viewLlFd;

    private View viewLlBd;

    private View viewLlBt;

    private View viewLlQt;

    private View viewLlBl;

    private View viewLlQfbq;

    private View viewLlEykf;

    private View viewLlWfaz;

    /**
     * Binds every field in one pass. If an id is absent from source, or the view found has the
     * wrong class, the ButterKnife lookup throws an IllegalStateException that carries the quoted
     * description. A layout missing even one of these views therefore fails here, not later
     * through a null field.
     */
    @UiThread
    public GameFeedbackFragment_ViewBinding(final GameFeedbackFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does lookup and cast together; it is used for views that need
        // only a field and no click handler.
        target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
        target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
        // Scratch variable reused for every view that needs both a field and a listener.
        View view;
        // The view is looked up untyped first because it has two roles: it is cast into the target
        // field and also kept, uncast, for the listener below.
        view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
        target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
        // Saved so unbind can detach this view's listener.
        viewLlSelgame = view;
        // The debouncing listener drops a second tap that arrives before clicks are re-enabled on
        // the main thread, so a double tap does not run onViewClicked twice. All twelve listeners
        // pass the tapped view, so onViewClicked has to tell them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
        // Bound as a plain View with no cast, so any view class under this id is accepted.
        target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
        view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
        target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
        viewPhotoAddIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button follows the same pattern, and its click also goes to onViewClicked,
        // where the id decides the action.
        view = Utils.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
        target.bt_tijiao = Utils.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'", Button.class);
        viewBtTijiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here each tvX text field is bound without a listener, and the matching llX row
        // after it gets one; onViewClicked receives the row, not the text view.
        target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
        target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onViewClicked'");
        target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
        viewLlSq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFd = Utils.findRequiredViewAsType(source, R.id.tv_fd, "field 'tvFd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fd, "field 'llFd' and method 'onViewClicked'");
        target.llFd = Utils.castView(view, R.id.ll_fd, "field 'llFd'", LinearLayout.class);
        viewLlFd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tvBd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bd, "field 'llBd' and method 'onViewClicked'");
        target.llBd = Utils.castView(view, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
        viewLlBd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
        // tv_phone_type sits between tvBt and the llBt row and, like the other text fields, has no
        // listener.
        target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bt, "field 'llBt' and method 'onViewClicked'");
        target.llBt = Utils.castView(view, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
        viewLlBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qt, "field 'llQt' and method 'onViewClicked'");
        target.llQt = Utils.castView(view, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
        viewLlQt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bl, "field 'llBl' and method 'onViewClicked'");
        target.llBl = Utils.castView(view, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
        viewLlBl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQfbq = Utils.findRequiredViewAsType(source, R.id.tv_qfbq, "field 'tvQfbq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qfbq, "field 'llQfbq' and method 'onViewClicked'");
        target.llQfbq = Utils.castView(view, R.id.ll_qfbq, "field 'llQfbq'", LinearLayout.class);
        viewLlQfbq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEykf = Utils.findRequiredViewAsType(source, R.id.tv_eykf, "field 'tvEykf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_eykf, "field 'llEykf' and method 'onViewClicked'");
        target.llEykf = Utils.castView(view, R.id.ll_eykf, "field 'llEykf'", LinearLayout.class);
        viewLlEykf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWfaz = Utils.findRequiredViewAsType(source, R.id.tv_wfaz, "field 'tvWfaz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wfaz, "field 'llWfaz' and method 'onViewClicked'");
        target.llWfaz = Utils.castView(view, R.id.ll_wfaz, "field 'llWfaz'", LinearLayout.class);
        viewLlWfaz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameFeedbackFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the fragment is dropped first, before its fields are cleared.
        this.target = null;

        // Nulling the fragment's fields lets the fragment outlive its view hierarchy without still
        // holding those views.
        target.comment_edit = null;
        target.ed_phone = null;
        target.ed_qq = null;
        target.selectPicParent = null;
        target.ll_selgame = null;
        target.tv_game = null;
        target.v_xian = null;
        target.photoAddIcon = null;
        target.bt_tijiao = null;
        target.noScrollgridview = null;
        target.tvSq = null;
        target.llSq = null;
        target.tvFd = null;
        target.llFd = null;
        target.tvBd = null;
        target.llBd = null;
        target.tvBt = null;
        target.tv_phone_type = null;
        target.llBt = null;
        target.tvQt = null;
        target.llQt = null;
        target.tvBl = null;
        target.llBl = null;
        target.tvQfbq = null;
        target.llQfbq = null;
        target.tvEykf = null;
        target.llEykf = null;
        target.tvWfaz = null;
        target.llWfaz = null;

        // Listeners are removed because each anonymous listener captures target, and while
        // attached it would keep the fragment reachable from the views; each saved view is then
        // nulled.
        viewLlSelgame.setOnClickListener(null);
        viewLlSelgame = null;
        viewPhotoAddIcon.setOnClickListener(null);
        viewPhotoAddIcon = null;
        viewBtTijiao.setOnClickListener(null);
        viewBtTijiao = null;
        viewLlSq.setOnClickListener(null);
        viewLlSq = null;
        viewLlFd.setOnClickListener(null);
        viewLlFd = null;
        viewLlBd.setOnClickListener(null);
        viewLlBd = null;
        viewLlBt.setOnClickListener(null);
        viewLlBt = null;
        viewLlQt.setOnClickListener(null);
        viewLlQt = null;
        viewLlBl.setOnClickListener(null);
        viewLlBl = null;
        viewLlQfbq.setOnClickListener(null);
        viewLlQfbq = null;
        viewLlEykf.setOnClickListener(null);
        viewLlEykf = null;
        // The last pair, for the ll_wfaz row; after it this binding holds no view references.
        viewLlWfaz.setOnClickListener(null);
        viewLlWfaz = null;
    }
}
