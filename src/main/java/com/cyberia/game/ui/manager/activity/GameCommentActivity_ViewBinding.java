/*
 * Copies GameCommentActivity's text box, picture grid and submit button into its fields before
 * initView uses them. Unlike the other bindings here, it wires no clicks, because the activity
 * sets its own listeners in initView. unbind nulls the three fields and may run only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.main.activity.ClipImageActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.foamtrace.photopicker.ImageCaptureManager;
import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.foamtrace.photopicker.intent.PhotoPreviewIntent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of GameCommentActivity (what the view-binding processor generates for it).
 */
public class GameCommentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run.
     */
    private GameCommentActivity target;

    /**
     * Each lookup throws if its id is missing from source or the view has another class, and the
     * error names the field.
     */
    @UiThread
    public GameCommentActivity_ViewBinding(GameCommentActivity target, View source) {
        this.target = target;
        target.commentEdit = Utils.findRequiredViewAsType(source, R.id.game_comment_edit, "field 'commentEdit'", EditText.class);
        target.pictureGrid = Utils.findRequiredViewAsType(source, R.id.game_comment_pictures, "field 'pictureGrid'", GridView.class);
        // Only the view is bound here; the submit click is attached later by initView.
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.game_comment_submit, "field 'submitBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCommentActivity target = this.target;
        // Throws if unbind runs twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so activity code that runs later, such as a
        // late addComment callback, must not use these views.
        target.commentEdit = null;
        target.pictureGrid = null;
        target.submitBtn = null;
    }
}
