/*
 * Connects FeedbackActivity's fields to views in its inflated layout and sends thirteen clickable
 * views to the activity's single onViewClicked handler. Eight rows, ll_sq through ll_qt, are each
 * bound as a clickable LinearLayout followed by a TextView. The back view, submit button, game
 * selector and photo-add icon are clickable too, while the text inputs, grid and picture container
 * are only bound. Each clickable view is also kept in a field of this class, so unbind can remove
 * its listener after the activity fields are cleared.
 */
package com.cyberia.game.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.main.presenter.FeedbackPresenter;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/**
 * Binds the views of FeedbackActivity (what the view-binding processor generates for it).
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null as the first step of unbind so that a repeated call throws.
     */
    private FeedbackActivity target;
    /**
     * One kept reference per clickable view, needed because unbind nulls the activity's fields
     * before it detaches listeners.
     */
    private View viewback_img;
    private View viewll_sq;
    private View viewll_fd;
    private View viewll_bd;
    private View viewll_bt;
    private View viewll_bl;
    private View viewll_qfbq;
    private View viewll_eykf;
    private View viewll_wfaz;
    private View viewll_qt;
    private View viewbt_tijiao;
    private View viewll_selgame;
    private View viewphoto_add_icon;

    /**
     * source is the root of the inflated layout; every lookup below searches under it, and a
     * missing id or wrong type stops binding with an error naming the field.
     */
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;
        View view;
        // The untyped lookup is used here because the same view is needed for the kept reference
        // and the listener.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        // back_img is bound as a TextView, so the layout view with this id must be a TextView or a
        // subclass.
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewback_img = view;
        // The debouncing listener lets one click through and ignores repeats until that click has
        // been dispatched, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this handler and pass themselves, so onViewClicked has
                // to branch on the view id.
                target.onViewClicked(p0);
            }
        });
        // title_text is display-only; no listener is set.
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        // From here to ll_qt, each of the eight rows is a clickable LinearLayout bound with a
        // listener, followed by its TextView bound without one.
        view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onViewClicked'");
        // llSq and the other row fields are typed as LinearLayout, and the layout views must match
        // that type.
        target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
        viewll_sq = view;
        // Each row gets its own listener instance, but every one calls the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The TextView beside each row is only bound; whatever it shows is set by the activity.
        target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fd, "field 'llFd' and method 'onViewClicked'");
        target.llFd = Utils.castView(view, R.id.ll_fd, "field 'llFd'", LinearLayout.class);
        viewll_fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFd = Utils.findRequiredViewAsType(source, R.id.tv_fd, "field 'tvFd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bd, "field 'llBd' and method 'onViewClicked'");
        target.llBd = Utils.castView(view, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
        viewll_bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tvBd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bt, "field 'llBt' and method 'onViewClicked'");
        target.llBt = Utils.castView(view, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
        viewll_bt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bl, "field 'llBl' and method 'onViewClicked'");
        target.llBl = Utils.castView(view, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
        viewll_bl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qfbq, "field 'llQfbq' and method 'onViewClicked'");
        target.llQfbq = Utils.castView(view, R.id.ll_qfbq, "field 'llQfbq'", LinearLayout.class);
        viewll_qfbq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQfbq = Utils.findRequiredViewAsType(source, R.id.tv_qfbq, "field 'tvQfbq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_eykf, "field 'llEykf' and method 'onViewClicked'");
        target.llEykf = Utils.castView(view, R.id.ll_eykf, "field 'llEykf'", LinearLayout.class);
        viewll_eykf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEykf = Utils.findRequiredViewAsType(source, R.id.tv_eykf, "field 'tvEykf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wfaz, "field 'llWfaz' and method 'onViewClicked'");
        target.llWfaz = Utils.castView(view, R.id.ll_wfaz, "field 'llWfaz'", LinearLayout.class);
        viewll_wfaz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWfaz = Utils.findRequiredViewAsType(source, R.id.tv_wfaz, "field 'tvWfaz'", TextView.class);
        // Last of the eight rows; tvQt below ends the pattern.
        view = Utils.findRequiredView(source, R.id.ll_qt, "field 'llQt' and method 'onViewClicked'");
        target.llQt = Utils.castView(view, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
        viewll_qt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
        // comment_edit, ed_phone and ed_qq are the EditText inputs; binding reads nothing from
        // them.
        target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
        // bt_tijiao is bound as a Button and routed to the same onViewClicked as the rows.
        view = Utils.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
        target.bt_tijiao = Utils.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'", Button.class);
        viewbt_tijiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_phone_type and tv_game are display-only TextViews bound without listeners.
        target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", TextView.class);
        target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
        // ll_selgame is clickable like the rows, and tv_game above is bound separately as a
        // display field.
        view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
        target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
        viewll_selgame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid is only bound; no adapter or listener is attached here.
        target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
        // selectPicParent is a LinearLayout bound separately from noScrollgridview.
        target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
        // photoAddIcon is bound as an ImageView and is the last clickable view.
        view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
        target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
        viewphoto_add_icon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // v_xian is bound as a plain View, so any view type with this id is accepted.
        target.v_xian = Utils.findRequiredViewAsType(source, R.id.v_xian, "field 'v_xian'", View.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        // Binding ends with ed_qq; every field that unbind clears was assigned above.
        target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copy the target, then clear it first so the bindings read as cleared even if a later
        // line throws.
        FeedbackActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Null every activity field; after unbind these references are null and must not be used.
        target.back_img = null;
        target.title_text = null;
        target.llSq = null;
        target.tvSq = null;
        target.llFd = null;
        target.tvFd = null;
        target.llBd = null;
        target.tvBd = null;
        target.llBt = null;
        target.tvBt = null;
        target.llBl = null;
        target.tvBl = null;
        target.llQfbq = null;
        target.tvQfbq = null;
        target.llEykf = null;
        target.tvEykf = null;
        target.llWfaz = null;
        target.tvWfaz = null;
        target.llQt = null;
        target.tvQt = null;
        target.comment_edit = null;
        target.bt_tijiao = null;
        target.tv_phone_type = null;
        target.tv_game = null;
        target.ll_selgame = null;
        target.noScrollgridview = null;
        target.selectPicParent = null;
        target.photoAddIcon = null;
        target.v_xian = null;
        target.ed_phone = null;
        target.ed_qq = null;
        // Each listener captures the activity, so detaching it removes the path from the view back
        // to the activity; the kept reference is dropped next.
        viewback_img.setOnClickListener(null);
        viewback_img = null;
        // The same detach-then-drop step follows for the eight rows.
        viewll_sq.setOnClickListener(null);
        viewll_sq = null;
        viewll_fd.setOnClickListener(null);
        viewll_fd = null;
        viewll_bd.setOnClickListener(null);
        viewll_bd = null;
        viewll_bt.setOnClickListener(null);
        viewll_bt = null;
        viewll_bl.setOnClickListener(null);
        viewll_bl = null;
        viewll_qfbq.setOnClickListener(null);
        viewll_qfbq = null;
        viewll_eykf.setOnClickListener(null);
        viewll_eykf = null;
        viewll_wfaz.setOnClickListener(null);
        viewll_wfaz = null;
        viewll_qt.setOnClickListener(null);
        viewll_qt = null;
        // Then come the submit button, the game selector and the photo-add icon.
        viewbt_tijiao.setOnClickListener(null);
        viewbt_tijiao = null;
        viewll_selgame.setOnClickListener(null);
        viewll_selgame = null;
        // After this the binding keeps no views, and target is already null.
        viewphoto_add_icon.setOnClickListener(null);
        viewphoto_add_icon = null;
    }
}
