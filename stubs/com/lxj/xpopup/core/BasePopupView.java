// Stand-in for XPopup (popup library), written for this project from the callers' use.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup: a view holding the content inflated from {@link #getImplLayoutId()}, shown in a
 * full-window dialog over a dimmed background. {@link #onCreate()} runs once after the content
 * exists, {@link #onShow()} after each show and {@link #onDismiss()} after each dismiss.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private boolean contentAdded;
    private boolean created;
    private boolean showing;
    private boolean showPending;
    private Dialog dialog;
    private FrameLayout dialogRoot;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content; 0 means the class builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Content used when {@link #getImplLayoutId()} is 0. */
    protected View createDefaultContent() {
        return null;
    }

    /** Inflates the content into this view (once). */
    protected void addInnerContent() {
        if (contentAdded) {
            return;
        }
        contentAdded = true;
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        } else {
            View content = createDefaultContent();
            if (content != null) {
                addView(content);
            }
        }
    }

    /** Once, after the content exists and before the first show. */
    protected void onCreate() {
    }

    /** After each show. */
    protected void onShow() {
    }

    /** After each dismiss. */
    protected void onDismiss() {
    }

    /** How this view is placed in the dialog window (centered, wrapping its content). */
    protected FrameLayout.LayoutParams createPopupLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Colour laid over the screen behind the popup. */
    protected int getShadowColor() {
        return 0x7F000000;
    }

    /** Shows the popup on the main thread (posted, so the caller's statement completes first). */
    public BasePopupView show() {
        if (showing || showPending) {
            return this;
        }
        showPending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (showPending) {
                    showPending = false;
                    doShow();
                }
            }
        });
        return this;
    }

    private void doShow() {
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        addInnerContent();
        if (dialog == null) {
            createDialog();
        }
        if (!created) {
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        // The popup appears at once with no animation and onShow follows straight away, whereas
        // XPopup's own view plays its show animation first and calls onShow and the callback's
        // onShow when that ends.
        dialog.show();
        showing = true;
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
    }

    private void createDialog() {
        Context context = getContext();
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialogRoot = new FrameLayout(context);
        dialogRoot.setBackgroundColor(getShadowColor());
        dialogRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // taps on the popup itself must not reach the outside handler
        setClickable(true);
        dialogRoot.addView(this, createPopupLayoutParams());
        dialog.setContentView(dialogRoot);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onBackKey();
                }
                return true;
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void onBackKey() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    /** Hides the popup (from any thread; the work is done on the main thread). */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        showPending = false;
        if (!showing) {
            return;
        }
        showing = false;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        if (dialog != null) {
            // The dialog goes away at once, whereas XPopup runs its dismiss animation first and
            // calls onDismiss when it ends.
            dialog.dismiss();
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss && dialog != null) {
            dialogRoot.removeView(this);
            dialogRoot = null;
            dialog = null;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
