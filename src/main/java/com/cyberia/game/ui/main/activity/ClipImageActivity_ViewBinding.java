/*
 * Attaches ClipImageActivity to its layout by finding the clip container and storing it in the
 * activity's field, and unbind releases it. The lookup must succeed, since initView adds ClipView
 * into this container.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Binds the views of ClipImageActivity (what the view-binding processor generates for it).
 */
public class ClipImageActivity_ViewBinding implements Unbinder {
    private ClipImageActivity target;

    @UiThread
    public ClipImageActivity_ViewBinding(ClipImageActivity target, View source) {
        this.target = target;
        // Throws at bind time if the layout lacks clip_container or it is not a FrameLayout.
        target.clipContainer = Utils.findRequiredViewAsType(source, R.id.clip_container, "field 'clipContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipImageActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, clipContainer is null in the activity.
        target.clipContainer = null;
    }
}
