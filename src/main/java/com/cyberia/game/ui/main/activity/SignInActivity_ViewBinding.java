/*
 * Attaches six view fields of SignInActivity by id when the activity binds, and sets them back to
 * null on unbind. The constructor must run before any of those fields are read. After unbind they
 * are null again, so no later code in the activity may rely on them.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.adapter.SignlnAdapter;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Binds the views of SignInActivity (what the view-binding processor generates for it).
 */
public class SignInActivity_ViewBinding implements Unbinder {
    private SignInActivity target;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target, View source) {
        this.target = target;
        // Each lookup throws right away, naming the field, if the id is absent from the layout or
        // the view is of another class. A layout change therefore fails at binding time rather
        // than as a null later on.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
        target.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
        target.rl_backs = Utils.findRequiredViewAsType(source, R.id.rl_backs, "field 'rl_backs'", RelativeLayout.class);
        target.tv_lxqd = Utils.findRequiredViewAsType(source, R.id.tv_lxqd, "field 'tv_lxqd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // unbind works once; a second call throws IllegalStateException because target was cleared
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on all six fields are null; work still pending on the activity must not touch
        // them.
        target.gridview = null;
        target.tv_time = null;
        target.tv_qiandao = null;
        target.rl_vip = null;
        target.rl_backs = null;
        target.tv_lxqd = null;
    }
}
