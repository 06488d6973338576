/*
 * Keeps at most one loading dialog, held in a static field. Each show first dismisses the held
 * dialog, and cancel dismisses it and clears the field. The field keeps the dialog, and through it
 * the activity, referenced until cancelDialogForLoading runs or the next show replaces it.
 */
package com.cyberia.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyberia.common.R;

/**
 * The one loading dialog of the app: showing a new one closes the previous one.
 */
public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity activity, String msg, boolean cancelable) {
        // The old dialog is dismissed before the activity is checked, so even a refused show
        // clears the previous dialog.
        cancelDialogForLoading();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        TextView message = view.findViewById(R.id.tv_loading_msg);
        // An empty msg keeps the text set in the layout.
        if (!TextUtils.isEmpty(msg)) {
            message.setText(msg);
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // Touches outside never close the dialog; the back key closes it only when cancelable is
        // true.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The transparent window background means only the inflated layout's own background is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            dialog.show();
        } catch (RuntimeException e) {
            return null;
        }
        // The dialog is stored only after show has succeeded, so cancelDialogForLoading never
        // dismisses a dialog that was not shown.
        mLoadingDialog = dialog;
        return dialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window of the activity is already gone
            }
            // The field is cleared even when dismiss failed, so a stale dialog is never dismissed
            // twice.
            mLoadingDialog = null;
        }
    }
}
