/*
 * Wires LoginActivity's layout to its fields and click handling, and undoes it again. The
 * constructor finds each required view in source by id, casts it to the declared type and stores
 * it in a field of target. The eight clickable views are also kept in this object's own fields and
 * get a listener that forwards to target.onViewClicked. unbind clears target's fields, removes
 * those listeners and drops every reference, and may run only once.
 */
package com.cyberia.game.ui.user.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alibaba.fastjson.JSON;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.UserNameListInfo;
import com.cyberia.game.interfaces.CellularLoginCallBack;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.adapter.UserNameListAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.SetPassWordActivity;
import com.cyberia.game.ui.manager.adapter.OpenServicesAdapter;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.ui.user.event.UpdateEvent;
import com.cyberia.game.ui.user.presenter.LoginPresenter;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.GsonUtil;
import com.cyberia.game.ui.user.provider.KeyAes;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;
import com.cyberia.game.util.AESUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.ExpandListView;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.growingio.android.sdk.utils.LogUtil;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import de.greenrobot.event.EventBus;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds the views of LoginActivity (what the view-binding processor generates for it).
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    private LoginActivity target;
    /**
     * Clickable views are kept here, apart from target's fields, so unbind can still detach their
     * listeners after it has nulled those fields.
     */
    private View viewback_img;
    private View viewforget_pwd_btn;
    private View viewlogin_btn;
    private View viewregister_btn;
    private View viewrl_see_list;
    private View viewrl_pass_list;
    private View viewtv_yszc;
    private View viewtv_yhxy;

    /**
     * Every lookup is required: Butter Knife's Utils throws if an id is absent from source or the
     * view is not of the requested class, and the quoted description goes into that error message.
     * The constructor must run on the UI thread.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        // view is reused for each clickable lookup before it is stored in the matching view field.
        View view;
        // back_img is cast to TextView, so the layout must hold a TextView or a subclass under
        // R.id.back_img.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        viewback_img = view;
        // Every click listener calls the same target.onViewClicked with the tapped view, so that
        // method must tell the eight views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, handed through unchanged.
                target.onViewClicked(p0);
            }
        });
        // Views bound without a click listener are not kept in this object; unbind only nulls
        // their fields on target.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'onViewClicked'");
        target.forgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'", TextView.class);
        viewforget_pwd_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginHeadIcon = Utils.findRequiredViewAsType(source, R.id.login_head_icon, "field 'loginHeadIcon'", ImageView.class);
        // loginUserEdit and loginPwdEdit must be EditText or a subclass.
        target.loginUserEdit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'loginUserEdit'", EditText.class);
        target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
        // tv_see and tv_yijian get no listener from this binding.
        target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
        target.tv_yijian = Utils.findRequiredViewAsType(source, R.id.tv_yijian, "field 'tv_yijian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
        viewlogin_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // registerBtn is bound the same way as loginBtn: it is found, cast to TextView, kept in
        // viewregister_btn and given a forwarding listener.
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        viewregister_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_see_list and rl_pass_list are cast to LinearLayout, so their layout entries must be
        // LinearLayouts or subclasses.
        view = Utils.findRequiredView(source, R.id.rl_see_list, "field 'rl_see_list' and method 'onViewClicked'");
        target.rl_see_list = Utils.castView(view, R.id.rl_see_list, "field 'rl_see_list'", LinearLayout.class);
        viewrl_see_list = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pass_list, "field 'rl_pass_list' and method 'onViewClicked'");
        target.rl_pass_list = Utils.castView(view, R.id.rl_pass_list, "field 'rl_pass_list'", LinearLayout.class);
        viewrl_pass_list = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_yszc and tv_yhxy are clickable TextViews that go through the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tv_yszc' and method 'onViewClicked'");
        target.tv_yszc = Utils.castView(view, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
        viewtv_yszc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
        target.tv_yhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
        viewtv_yhxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // v_xhlist is bound as a plain View, so any view type at that id is accepted.
        target.v_xhlist = Utils.findRequiredViewAsType(source, R.id.v_xhlist, "field 'v_xhlist'", View.class);
        // tv_zhan is the last binding; the constructor keeps no reference to source afterward.
        target.tv_zhan = Utils.findRequiredViewAsType(source, R.id.tv_zhan, "field 'tv_zhan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before anything else, so a second call finds
        // null and throws IllegalStateException instead of running twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only references are dropped; the views themselves stay in the layout.
        target.back_img = null;
        target.checkbox = null;
        target.forgetPwdBtn = null;
        target.loginHeadIcon = null;
        target.loginUserEdit = null;
        target.loginPwdEdit = null;
        target.tv_see = null;
        target.tv_yijian = null;
        target.loginBtn = null;
        target.registerBtn = null;
        target.rl_see_list = null;
        target.rl_pass_list = null;
        target.tv_yszc = null;
        target.tv_yhxy = null;
        target.v_xhlist = null;
        target.tv_zhan = null;
        // Listeners are removed through this object's own view fields, since target's fields were
        // just nulled; each field is then cleared too.
        viewback_img.setOnClickListener(null);
        viewback_img = null;
        viewforget_pwd_btn.setOnClickListener(null);
        viewforget_pwd_btn = null;
        viewlogin_btn.setOnClickListener(null);
        viewlogin_btn = null;
        viewregister_btn.setOnClickListener(null);
        viewregister_btn = null;
        viewrl_see_list.setOnClickListener(null);
        viewrl_see_list = null;
        viewrl_pass_list.setOnClickListener(null);
        viewrl_pass_list = null;
        viewtv_yszc.setOnClickListener(null);
        viewtv_yszc = null;
        // This is the last pair; after it, every field of the binding and every field of target
        // that the binding set is null.
        viewtv_yhxy.setOnClickListener(null);
        viewtv_yhxy = null;
    }
}
