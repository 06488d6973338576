/*
 * Keeps at most one non-cancelable progress dialog in a static field. Every show closes the
 * previous dialog first, and since the user cannot cancel it, the caller must call dismissDialog
 * to end it.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time for the charge screens.
 */
public class DialogUtils {

    private static ProgressDialog dialog;

    private DialogUtils() {
    }

    /**
     * Shows a loading dialog with {@code message}, replacing one that is still open.
     */
    public static void showDialog(Context context, String message) {
        dismissDialog();
        // A finishing Activity cannot host a new window, so nothing is shown then; the old dialog
        // has already been dismissed.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        dialog = progressDialog;
    }

    /**
     * Closes the loading dialog if one is open.
     */
    public static void dismissDialog() {
        ProgressDialog progressDialog = dialog;
        // Clearing the field before dismiss means a repeated call finds null and does nothing.
        dialog = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
