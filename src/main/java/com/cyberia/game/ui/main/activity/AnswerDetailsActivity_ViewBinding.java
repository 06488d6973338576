/*
 * Connects AnswerDetailsActivity's fields to views in its layout and forwards clicks to its
 * onViewClicked. The constructor looks up each required id under the source view, casts it to the
 * field's type and assigns it, keeping the four clickable views in private fields as well. unbind
 * later nulls every activity field, detaches those four listeners and clears the target, so it may
 * run only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.R;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;

public class AnswerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private AnswerDetailsActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View backImgView;
    private View shareImgView;
    private View doCommentView;
    private View detailGoneView;

    @UiThread
    public AnswerDetailsActivity_ViewBinding(AnswerDetailsActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerDetailsActivity_ViewBinding(final AnswerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        backImgView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to
        // onViewClicked, so one tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Non-clickable views are found and cast in a single call, with no kept reference.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TitleTextView.class);
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        shareImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vip_icon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vip_icon'", ImageView.class);
        target.hg_icon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hg_icon'", ImageView.class);
        target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", CircleImageView.class);
        target.lvWendaListView = Utils.findRequiredViewAsType(source, R.id.lvWendaListView, "field 'lvWendaListView'", FullListView.class);
        view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "field 'detail_page_do_comment' and method 'onViewClicked'");
        target.detail_page_do_comment = Utils.castView(view, R.id.detail_page_do_comment, "field 'detail_page_do_comment'", TextView.class);
        doCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_gone, "field 'detail_gone' and method 'onViewClicked'");
        target.detail_gone = Utils.castView(view, R.id.detail_gone, "field 'detail_gone'", TextView.class);
        detailGoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'game_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.game_wenti = Utils.findRequiredViewAsType(source, R.id.game_wenti, "field 'game_wenti'", TextView.class);
        target.tv_jiren = Utils.findRequiredViewAsType(source, R.id.tv_jiren, "field 'tv_jiren'", TextView.class);
        target.ll_huifu = Utils.findRequiredViewAsType(source, R.id.ll_huifu, "field 'll_huifu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerDetailsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity must not touch these views after unbind.
        target.backImg = null;
        target.titleText = null;
        target.shareImg = null;
        target.vip_icon = null;
        target.hg_icon = null;
        target.game_icon = null;
        target.lvWendaListView = null;
        target.detail_page_do_comment = null;
        target.detail_gone = null;
        target.game_name = null;
        target.tv_time = null;
        target.game_wenti = null;
        target.tv_jiren = null;
        target.ll_huifu = null;

        // Clearing the listeners stops the views from holding inner listeners that reference the
        // activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        shareImgView.setOnClickListener(null);
        shareImgView = null;
        doCommentView.setOnClickListener(null);
        doCommentView = null;
        detailGoneView.setOnClickListener(null);
        detailGoneView = null;
    }
}
