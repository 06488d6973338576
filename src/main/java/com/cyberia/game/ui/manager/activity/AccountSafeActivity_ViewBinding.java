/*
 * Connects an AccountSafeActivity to its inflated layout. The constructor looks up fourteen views
 * by id and stores them in the activity's fields. It also gives seven row containers a click
 * listener that forwards to the activity's onViewClicked. unbind undoes all of it, clearing the
 * activity's fields and removing the listeners from the kept row views. Construct it on the UI
 * thread after the layout exists and call unbind exactly once; a second call throws.
 */
package com.cyberia.game.ui.manager.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.ToastUtil;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.ImageConfig;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import de.greenrobot.event.EventBus;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Binds the views of AccountSafeActivity (what the view-binding processor generates for it).
 */
public class AccountSafeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
     */
    private AccountSafeActivity target;
    /**
     * The row views are kept only so unbind can remove their listeners; the activity's own fields
     * are cleared separately.
     */
    private View viewmodify_pwd_parent;
    private View viewbind_phone_parent;
    private View viewnick_name_parent;
    private View viewreal_name_parent;
    private View viewidentity_card_parent;
    private View viewlogo_parent;
    private View viewqq_parent;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
        this.target = target;
        View view;
        // Throws if the id is missing from source or the view is not of the given class; the
        // quoted text names the field in that error.
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
        target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
        // Clickable rows are fetched untyped first so the same view can be cast into the field and
        // also get the listener; the description names both uses for the error.
        view = Utils.findRequiredView(source, R.id.modify_pwd_parent, "field 'modifyPwdParent' and method 'onViewClicked'");
        target.modifyPwdParent = Utils.castView(view, R.id.modify_pwd_parent, "field 'modifyPwdParent'", LinearLayout.class);
        viewmodify_pwd_parent = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every row forwards to the same method with the clicked view, so onViewClicked
                // must tell the rows apart from that view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_phone_parent, "field 'bindPhoneParent' and method 'onViewClicked'");
        target.bindPhoneParent = Utils.castView(view, R.id.bind_phone_parent, "field 'bindPhoneParent'", LinearLayout.class);
        viewbind_phone_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nick_name_parent, "field 'nickNameParent' and method 'onViewClicked'");
        target.nickNameParent = Utils.castView(view, R.id.nick_name_parent, "field 'nickNameParent'", LinearLayout.class);
        viewnick_name_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.real_name_parent, "field 'realNameParent' and method 'onViewClicked'");
        target.realNameParent = Utils.castView(view, R.id.real_name_parent, "field 'realNameParent'", LinearLayout.class);
        viewreal_name_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound by type with no listener, so unbind only nulls them.
        target.identityCardText = Utils.findRequiredViewAsType(source, R.id.identity_card_text, "field 'identityCardText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.identity_card_parent, "field 'identityCardParent' and method 'onViewClicked'");
        target.identityCardParent = Utils.castView(view, R.id.identity_card_parent, "field 'identityCardParent'", LinearLayout.class);
        viewidentity_card_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.avatarStatus = Utils.findRequiredViewAsType(source, R.id.avatar_status, "field 'avatarStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.logo_parent, "field 'logoParent' and method 'onViewClicked'");
        target.logoParent = Utils.castView(view, R.id.logo_parent, "field 'logoParent'", LinearLayout.class);
        viewlogo_parent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.qq_text = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qq_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qq_parent, "field 'qq_parent' and method 'onViewClicked'");
        target.qq_parent = Utils.castView(view, R.id.qq_parent, "field 'qq_parent'", LinearLayout.class);
        viewqq_parent = view;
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
        AccountSafeActivity target = this.target;
        // Fails fast on a second call instead of failing later on the already-null row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call trips the check above.
        this.target = null;

        // Nulling the activity's fields drops its references to the layout's views.
        target.avatarImage = null;
        target.phoneText = null;
        target.nameText = null;
        target.nickNameText = null;
        target.modifyPwdParent = null;
        target.bindPhoneParent = null;
        target.nickNameParent = null;
        target.realNameParent = null;
        target.identityCardText = null;
        target.identityCardParent = null;
        target.avatarStatus = null;
        target.logoParent = null;
        target.qq_text = null;
        target.qq_parent = null;
        // The listener is removed before the reference is dropped, so the row no longer calls into
        // the activity after unbind.
        viewmodify_pwd_parent.setOnClickListener(null);
        viewmodify_pwd_parent = null;
        viewbind_phone_parent.setOnClickListener(null);
        viewbind_phone_parent = null;
        viewnick_name_parent.setOnClickListener(null);
        viewnick_name_parent = null;
        viewreal_name_parent.setOnClickListener(null);
        viewreal_name_parent = null;
        viewidentity_card_parent.setOnClickListener(null);
        viewidentity_card_parent = null;
        viewlogo_parent.setOnClickListener(null);
        viewlogo_parent = null;
        viewqq_parent.setOnClickListener(null);
        viewqq_parent = null;
    }
}
