/*
 * Binds PayWebActivity02's RelativeLayout tiles, text views and edit field from the inflated
 * layout and routes every clickable one to the single onViewClicked method. Each clickable view is
 * also kept in a private field here so unbind can detach its listener later. The three display or
 * input views (text_jinbi, jinbi_user_edit, text_number) are only assigned. Binding must happen
 * once per inflated layout, before the activity reads any of these fields, and unbind must then be
 * called exactly once.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.activity.jifen.utils.KeyboardUtils;
import com.cyberia.game.ui.main.activity.pay.GamePayDetailActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Binds the views of PayWebActivity02 (what the view-binding processor generates for it).
 */
public class PayWebActivity02_ViewBinding implements Unbinder {
    /**
     * Owning activity; nulled by unbind, so a repeated unbind throws.
     */
    private PayWebActivity02 target;
    /**
     * These fields keep their own reference to each clicked view because unbind nulls the
     * activity's fields first and still has to remove the listeners afterwards.
     */
    private View viewrel_pay_50;
    private View viewrel_pay_100;
    private View viewtext_jilu;
    private View viewrel_pay_500;
    private View viewrel_pay_1000;
    private View viewrel_pay_2000;
    private View viewrel_pay_5000;
    private View viewrel_pay_zidingyi;
    private View viewrel_zhifubao;
    private View viewrel_weixin;
    private View viewtext_chongzhi;
    private View viewrl_back;

    @UiThread
    public PayWebActivity02_ViewBinding(PayWebActivity02 target, View source) {
        this.target = target;
        // Reused for each clickable view: findRequiredView fetches it untyped so the same instance
        // can both be cast into the activity field and be stored for listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.rel_pay_50, "field 'rel_pay_50' and method 'onViewClicked'");
        // castView throws if the view is not a RelativeLayout, naming the field in the message, so
        // changing that tag in the layout breaks binding at once instead of at first click.
        target.rel_pay_50 = Utils.castView(view, R.id.rel_pay_50, "field 'rel_pay_50'", RelativeLayout.class);
        viewrel_pay_50 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, and that flag is shared by all such listeners, so a fast second tap on any
        // bound view here is dropped rather than reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so the activity can tell these
                // controls apart only by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pay_100, "field 'rel_pay_100' and method 'onViewClicked'");
        target.rel_pay_100 = Utils.castView(view, R.id.rel_pay_100, "field 'rel_pay_100'", RelativeLayout.class);
        viewrel_pay_100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only read and written by the activity, so it is bound by type with no listener and no
        // private copy.
        target.text_jinbi = Utils.findRequiredViewAsType(source, R.id.text_jinbi, "field 'text_jinbi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_jilu, "field 'text_jilu' and method 'onViewClicked'");
        target.text_jilu = Utils.castView(view, R.id.text_jilu, "field 'text_jilu'", TextView.class);
        viewtext_jilu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pay_500, "field 'rel_pay_500' and method 'onViewClicked'");
        target.rel_pay_500 = Utils.castView(view, R.id.rel_pay_500, "field 'rel_pay_500'", RelativeLayout.class);
        viewrel_pay_500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pay_1000, "field 'rel_pay_1000' and method 'onViewClicked'");
        target.rel_pay_1000 = Utils.castView(view, R.id.rel_pay_1000, "field 'rel_pay_1000'", RelativeLayout.class);
        viewrel_pay_1000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pay_2000, "field 'rel_pay_2000' and method 'onViewClicked'");
        target.rel_pay_2000 = Utils.castView(view, R.id.rel_pay_2000, "field 'rel_pay_2000'", RelativeLayout.class);
        viewrel_pay_2000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pay_5000, "field 'rel_pay_5000' and method 'onViewClicked'");
        target.rel_pay_5000 = Utils.castView(view, R.id.rel_pay_5000, "field 'rel_pay_5000'", RelativeLayout.class);
        viewrel_pay_5000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_pay_zidingyi, "field 'rel_pay_zidingyi' and method 'onViewClicked'");
        target.rel_pay_zidingyi = Utils.castView(view, R.id.rel_pay_zidingyi, "field 'rel_pay_zidingyi'", RelativeLayout.class);
        viewrel_pay_zidingyi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field jinbi_user_edit is bound to R.id.login_user_edit, not an id of its own name;
        // renaming that id in the layout must be matched here or binding throws.
        target.jinbi_user_edit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'jinbi_user_edit'", EditText.class);
        target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_zhifubao, "field 'rel_zhifubao' and method 'onViewClicked'");
        target.rel_zhifubao = Utils.castView(view, R.id.rel_zhifubao, "field 'rel_zhifubao'", RelativeLayout.class);
        viewrel_zhifubao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_weixin, "field 'rel_weixin' and method 'onViewClicked'");
        target.rel_weixin = Utils.castView(view, R.id.rel_weixin, "field 'rel_weixin'", RelativeLayout.class);
        viewrel_weixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_chongzhi, "field 'text_chongzhi' and method 'onViewClicked'");
        target.text_chongzhi = Utils.castView(view, R.id.text_chongzhi, "field 'text_chongzhi'", TextView.class);
        viewtext_chongzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_back goes through the same onViewClicked as the other controls; this binding gives it
        // no separate handler.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        viewrl_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayWebActivity02 target = this.target;
        // Reached on a second unbind, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared before the listeners are detached; the order does not matter
        // because listener removal below uses the private copies, not these fields.
        target.rel_pay_50 = null;
        target.rel_pay_100 = null;
        target.text_jinbi = null;
        target.text_jilu = null;
        target.rel_pay_500 = null;
        target.rel_pay_1000 = null;
        target.rel_pay_2000 = null;
        target.rel_pay_5000 = null;
        target.rel_pay_zidingyi = null;
        target.jinbi_user_edit = null;
        target.text_number = null;
        target.rel_zhifubao = null;
        target.rel_weixin = null;
        target.text_chongzhi = null;
        target.rl_back = null;
        // Removing each listener matters because every anonymous listener captures target, so a
        // view kept alive elsewhere would otherwise keep the activity reachable.
        viewrel_pay_50.setOnClickListener(null);
        viewrel_pay_50 = null;
        viewrel_pay_100.setOnClickListener(null);
        viewrel_pay_100 = null;
        viewtext_jilu.setOnClickListener(null);
        viewtext_jilu = null;
        viewrel_pay_500.setOnClickListener(null);
        viewrel_pay_500 = null;
        viewrel_pay_1000.setOnClickListener(null);
        viewrel_pay_1000 = null;
        viewrel_pay_2000.setOnClickListener(null);
        viewrel_pay_2000 = null;
        viewrel_pay_5000.setOnClickListener(null);
        viewrel_pay_5000 = null;
        viewrel_pay_zidingyi.setOnClickListener(null);
        viewrel_pay_zidingyi = null;
        viewrel_zhifubao.setOnClickListener(null);
        viewrel_zhifubao = null;
        viewrel_weixin.setOnClickListener(null);
        viewrel_weixin = null;
        viewtext_chongzhi.setOnClickListener(null);
        viewtext_chongzhi = null;
        viewrl_back.setOnClickListener(null);
        // After this the binding holds no references and cannot be rebound; a fresh binding is
        // needed for a new layout.
        viewrl_back = null;
    }
}
