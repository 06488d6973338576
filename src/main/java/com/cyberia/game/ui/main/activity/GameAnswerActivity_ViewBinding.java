/*
 * Binds the answer screen's views to fields of a GameAnswerActivity and sends clicks on three of
 * them to its onViewClicked method. The constructor looks up each view by id under a root view,
 * casts it to the field's type and assigns it. It also keeps its own reference to each of the
 * three clickable views. unbind later nulls the fields, then uses those kept references to detach
 * the click listeners. A second unbind throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class GameAnswerActivity_ViewBinding implements Unbinder {
    private GameAnswerActivity target;
    /**
     * Kept apart from the target's fields so unbind can still reach the view and remove its
     * listener after the target's field has been nulled.
     */
    private View viewBackImg;
    private View viewShareImg;
    private View viewTvQingjiao;

    @UiThread
    public GameAnswerActivity_ViewBinding(GameAnswerActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameAnswerActivity_ViewBinding(final GameAnswerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id, and the quoted text is only used in that
        // error message; castView throws likewise if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        viewBackImg = view;
        // The debouncing wrapper drops further clicks until the main thread has handled this one,
        // then passes the clicked view on so onViewClicked can tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TitleTextView.class);
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        viewShareImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
        target.lvWendaListView = Utils.findRequiredViewAsType(source, R.id.lv_wendaListView, "field 'lvWendaListView'", FullListView.class);
        view = Utils.findRequiredView(source, R.id.tv_qingjiao, "field 'tvQingjiao' and method 'onViewClicked'");
        target.tvQingjiao = Utils.castView(view, R.id.tv_qingjiao, "field 'tvQingjiao'", TextView.class);
        viewTvQingjiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.gamename = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gamename'", TextView.class);
        target.game_wanguo = Utils.findRequiredViewAsType(source, R.id.game_wanguo, "field 'game_wanguo'", TextView.class);
        target.game_huida = Utils.findRequiredViewAsType(source, R.id.game_huida, "field 'game_huida'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameAnswerActivity target = this.target;
        // Clearing target before anything else makes a repeated unbind fail here instead of
        // touching the views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.titleText = null;
        target.shareImg = null;
        target.game_icon = null;
        target.lvWendaListView = null;
        target.tvQingjiao = null;
        target.gamename = null;
        target.game_wanguo = null;
        target.game_huida = null;

        // Removing the listeners drops the anonymous listeners that capture the activity, so these
        // views stop holding it through them.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewShareImg.setOnClickListener(null);
        viewShareImg = null;
        viewTvQingjiao.setOnClickListener(null);
        viewTvQingjiao = null;
    }
}
