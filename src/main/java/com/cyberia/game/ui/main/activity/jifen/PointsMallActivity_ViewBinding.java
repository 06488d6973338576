/*
 * Connects PointsMallActivity to its layout with ButterKnife: the constructor looks up each bound
 * id under a root view, stores it in the activity's field, and for the eight clickable views
 * attaches a listener that forwards to onViewClicked. It keeps its own reference to each clickable
 * view so unbind can detach those listeners later. unbind clears the activity's fields and the
 * listeners, and may be called only once per instance. The pager and the three tab labels are
 * looked up but get no listener.
 */
package com.cyberia.game.ui.main.activity.jifen;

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

public class PointsMallActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PointsMallActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; the pager and tab labels
     * are not kept because they have no listener.
     */
    private View viewBackImg;
    private View viewTvMeJifen;
    private View viewTvObtainJifen;
    private View viewJifenPiingtai;
    private View viewGameLipin;
    private View viewGameXianshi;
    private View viewRelMeJilu;
    private View viewRelMeLibao;

    @UiThread
    public PointsMallActivity_ViewBinding(PointsMallActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsMallActivity_ViewBinding(final PointsMallActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not the
        // field's type; the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
        viewBackImg = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // re-enable posted by the previous click, so a burst of taps in that window, on this or
        // any other such view, yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_me_jifen, "field 'tv_me_jifen' and method 'onViewClicked'");
        target.tv_me_jifen = Utils.castView(view, R.id.tv_me_jifen, "field 'tv_me_jifen'", TextView.class);
        viewTvMeJifen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_obtain_jifen, "field 'tv_obtain_jifen' and method 'onViewClicked'");
        target.tv_obtain_jifen = Utils.castView(view, R.id.tv_obtain_jifen, "field 'tv_obtain_jifen'", TextView.class);
        viewTvObtainJifen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager is looked up and typed in one step because no listener reference is needed for
        // it.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
        view = Utils.findRequiredView(source, R.id.jifen_piingtai, "field 'jifen_piingtai' and method 'onViewClicked'");
        target.jifen_piingtai = Utils.castView(view, R.id.jifen_piingtai, "field 'jifen_piingtai'", RelativeLayout.class);
        viewJifenPiingtai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_lipin, "field 'game_lipin' and method 'onViewClicked'");
        target.game_lipin = Utils.castView(view, R.id.game_lipin, "field 'game_lipin'", RelativeLayout.class);
        viewGameLipin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_xianshi, "field 'game_xianshi' and method 'onViewClicked'");
        target.game_xianshi = Utils.castView(view, R.id.game_xianshi, "field 'game_xianshi'", RelativeLayout.class);
        viewGameXianshi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_me_jilu, "field 'rel_me_jilu' and method 'onViewClicked'");
        target.rel_me_jilu = Utils.castView(view, R.id.rel_me_jilu, "field 'rel_me_jilu'", RelativeLayout.class);
        viewRelMeJilu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_me_libao, "field 'rel_me_libao' and method 'onViewClicked'");
        target.rel_me_libao = Utils.castView(view, R.id.rel_me_libao, "field 'rel_me_libao'", RelativeLayout.class);
        viewRelMeLibao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tab labels are only restyled by showSelectView, so no click handler is attached to
        // them.
        target.game_type_text = Utils.findRequiredViewAsType(source, R.id.game_type_text, "field 'game_type_text'", TextView.class);
        target.game_rank_text = Utils.findRequiredViewAsType(source, R.id.game_rank_text, "field 'game_rank_text'", TextView.class);
        target.game_xianshi_text = Utils.findRequiredViewAsType(source, R.id.game_xianshi_text, "field 'game_xianshi_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PointsMallActivity target = this.target;
        // Guards against unbinding twice; target is cleared right after, so a repeat call hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding onto views after unbind; any later
        // use of them in the activity fails with NullPointerException.
        target.backImg = null;
        target.tv_me_jifen = null;
        target.tv_obtain_jifen = null;
        target.viewPage = null;
        target.jifen_piingtai = null;
        target.game_lipin = null;
        target.game_xianshi = null;
        target.rel_me_jilu = null;
        target.rel_me_libao = null;
        target.game_type_text = null;
        target.game_rank_text = null;
        target.game_xianshi_text = null;

        // Removing each listener drops the anonymous class that holds the target, so the views no
        // longer reach the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewTvMeJifen.setOnClickListener(null);
        viewTvMeJifen = null;
        viewTvObtainJifen.setOnClickListener(null);
        viewTvObtainJifen = null;
        viewJifenPiingtai.setOnClickListener(null);
        viewJifenPiingtai = null;
        viewGameLipin.setOnClickListener(null);
        viewGameLipin = null;
        viewGameXianshi.setOnClickListener(null);
        viewGameXianshi = null;
        viewRelMeJilu.setOnClickListener(null);
        viewRelMeJilu = null;
        viewRelMeLibao.setOnClickListener(null);
        viewRelMeLibao = null;
    }
}
