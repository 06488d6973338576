/*
 * Connects RegisterActivity's annotated fields to views in its layout and routes its seven
 * clickable views to onViewClicked. The constructor looks up each ID under the source view,
 * casting to the declared widget type, and keeps the clickable views in its own fields so unbind
 * can later detach their listeners. unbind reverses this, nulling the activity's view fields and
 * the listeners, and may be called only once per binding. Every listener is a
 * DebouncingOnClickListener, which ButterKnife uses to ignore taps arriving in quick succession.
 */
package com.cyberia.game.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private RegisterActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners; each is assigned in
     * the constructor alongside the matching activity field.
     */
    private View viewRlSeeList1;

    private View viewRlSeeList2;

    private View viewBackImg;

    private View viewSendCodeText;

    private View viewRegisterBtn;

    private View viewTvYszc;

    private View viewTvYhxy;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set, or the required lookups fail.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view is not the expected
        // class; the string names the field in that error.
        target.loginUserEdit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'loginUserEdit'", EditText.class);
        target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
        target.loginEnsurePwdEdit = Utils.findRequiredViewAsType(source, R.id.login_ensure_pwd_edit, "field 'loginEnsurePwdEdit'", EditText.class);
        target.agreeImage = Utils.findRequiredViewAsType(source, R.id.agree_image, "field 'agreeImage'", ImageView.class);
        target.userProtocolText = Utils.findRequiredViewAsType(source, R.id.user_protocol_text, "field 'userProtocolText'", TextView.class);
        // Each clickable view is fetched once, stored in both the activity field and a local
        // field, then given a listener that forwards the tapped view so onViewClicked can switch
        // on its ID.
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        viewRegisterBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginHeadIcon = Utils.findRequiredViewAsType(source, R.id.login_head_icon, "field 'loginHeadIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_code_edit, "field 'loginCodeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onViewClicked'");
        target.sendCodeText = Utils.castView(view, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
        viewSendCodeText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.codeLinear = Utils.findRequiredViewAsType(source, R.id.code_linear, "field 'codeLinear'", LinearLayout.class);
        target.headLinear = Utils.findRequiredViewAsType(source, R.id.header_parent, "field 'headLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
        target.tv_yhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
        viewTvYhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lon_btn = Utils.findRequiredViewAsType(source, R.id.lon_btn, "field 'lon_btn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tv_yszc' and method 'onViewClicked'");
        target.tv_yszc = Utils.castView(view, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
        viewTvYszc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSee1 = Utils.findRequiredViewAsType(source, R.id.tv_see1, "field 'tvSee1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_see_list1, "field 'rlSeeList1' and method 'onViewClicked'");
        target.rlSeeList1 = Utils.castView(view, R.id.rl_see_list1, "field 'rlSeeList1'", LinearLayout.class);
        viewRlSeeList1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSee2 = Utils.findRequiredViewAsType(source, R.id.tv_see2, "field 'tvSee2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_see_list2, "field 'rlSeeList2' and method 'onViewClicked'");
        target.rlSeeList2 = Utils.castView(view, R.id.rl_see_list2, "field 'rlSeeList2'", LinearLayout.class);
        viewRlSeeList2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    /**
     * target is cleared first, so a repeat call hits the null check and throws
     * IllegalStateException instead of unbinding twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means the activity no longer references the view tree
        // after unbind.
        target.loginUserEdit = null;
        target.loginPwdEdit = null;
        target.loginEnsurePwdEdit = null;
        target.agreeImage = null;
        target.userProtocolText = null;
        target.registerBtn = null;
        target.loginHeadIcon = null;
        target.back_img = null;
        target.loginCodeEdit = null;
        target.sendCodeText = null;
        target.codeLinear = null;
        target.headLinear = null;
        target.tv_yhxy = null;
        target.lon_btn = null;
        target.tv_yszc = null;
        target.tvSee1 = null;
        target.rlSeeList1 = null;
        target.tvSee2 = null;
        target.rlSeeList2 = null;
        target.checkbox = null;

        // The listeners are removed from the stored views because each anonymous listener captures
        // the target activity.
        viewRegisterBtn.setOnClickListener(null);
        viewRegisterBtn = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewSendCodeText.setOnClickListener(null);
        viewSendCodeText = null;
        viewTvYhxy.setOnClickListener(null);
        viewTvYhxy = null;
        viewTvYszc.setOnClickListener(null);
        viewTvYszc = null;
        viewRlSeeList1.setOnClickListener(null);
        viewRlSeeList1 = null;
        viewRlSeeList2.setOnClickListener(null);
        viewRlSeeList2 = null;
    }
}
