/*
 * Gets a companion plugin APK bundled in the app's assets installed, and launches it for payment.
 * getInstance keeps one shared manager holding the first context it was given. isUseful checks
 * install and update state. When the plugin is missing or needs an update, it offers a dialog
 * whose install button copies the asset into the app's files directory on a background task, then
 * hands the copied file to the system installer. startWXPlug later opens the plugin's activity
 * with a payment token so its result returns to the calling activity.
 */
package com.cyberia.game.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.game.ui.manager.contract.FileCopyListener;

import java.io.File;
import java.io.IOException;

public class WeChatManager {
    public static WeChatManager instance;

    private Context mContext;

    private static final String PLUG_STR = "WeChatPlugLogin";
    private static final String PLUG_NAME = PLUG_STR + ".apk";
    /**
     * Relative to getFilesDir(); copyApk writes here and installApp reads the same path, for
     * example <filesDir>/MAIY/WeChatPlugLogin.apk.
     */
    private static final String PLUG_LOCAL = "/MAIY/" + PLUG_NAME;

    private WeChatManager(Context context) {
        mContext = context;
    }

    /**
     * Lazily creates the single instance; later calls return it unchanged and ignore their context
     * argument, so mContext stays the first context passed in.
     */
    public static WeChatManager getInstance(Context context) {
        if (instance != null)
            return instance;
        instance = new WeChatManager(context);
        return instance;
    }

    /**
     * 检查微信插件是否已安装且无需更新；否则弹窗提示安装插件
     */
    @SuppressLint("DefaultLocale")
    public boolean isUseful(final Context context) {
        String apkPath = null;
        try {
            // Matching is case-insensitive. An asset named WeChatPlugLogin-release.APK lowercases
            // to contain wechatpluglogin and end in apk, giving apkPath
            // apk/WeChatPlugLogin-release.APK. The first match wins, and if no asset matches,
            // apkPath stays null.
            String[] apkNames = context.getAssets().list("apk");
            for (String apkName : apkNames) {
                if (apkName.toLowerCase().contains(PLUG_STR.toLowerCase()) && apkName.toLowerCase().endsWith("apk")) {
                    apkPath = "apk" + File.separatorChar + apkName;
                    break;
                }
            }
        } catch (IOException e) {
            Log.e("aaaa", "assert文件路径：：：：：：：：异常");
            e.printStackTrace();
            // When the assets folder cannot be listed, falls back to the bare plugin file name at
            // the assets root.
            apkPath = PLUG_NAME;
        }
        // Final copy so the click listener below can capture the chosen path.
        final String apkPath2 = apkPath;
        if (DataUtil.isAppInstalled(context, Constants.WECHAT_PLUG_PACKAGE_NAME) &&
                !DataUtil.needUpdate(context, apkPath)) {
            return true;
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(
                    context.getString(MResource.getIdByName(context, "string", "wx_plug_message")))
                    .setNegativeButton(context.getString(MResource.getIdByName(context, "string", "plug_install")), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                            copyApk(context, apkPath2);
                        }
                    }).setPositiveButton(context.getString(MResource.getIdByName(context, "string", "other_pay_way")), new DialogInterface.OnClickListener() {
                        // Choosing another payment way only records the click; as an AlertDialog
                        // button, it closes the dialog on its own.
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                        }
                    });
            // show() builds and displays the dialog, and the returned dialog is then passed to the
            // tracking agent.
            VdsAgent.showAlertDialogBuilder(builder, builder.show());
        }
        // Returned as soon as the dialog is shown, without waiting for the user's choice; any
        // install happens later from the click handler.
        return false;
    }

    private void copyApk(final Context context, final String apkPath) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(MResource.getIdByName(context, "string", "copy_file")));


        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // doInBackground runs off the main thread, so showing the progress dialog is
                // posted to the main looper.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.show();
                            VdsAgent.showDialog(progressDialog);
                        }
                    });

                }
                // Copies the asset to the files-directory path that installApp later checks; the
                // listener closes the progress dialog when the copy reports completion.
                DataUtil.copyApkFromAssets(context, apkPath, context.getFilesDir() + PLUG_LOCAL, new FileCopyListener() {
                    @Override
                    public void completed() {
                        progressDialog.dismiss();
                    }
                });
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // onPostExecute runs on the main thread after doInBackground returns, so the
                // installer is started from the UI thread.
                installApp(context);
            }
        }.execute();


    }

    private void installApp(Context context) {

        String filePath = context.getFilesDir() + PLUG_LOCAL;
        File file = new File(filePath);
        // A missing file means the copy produced nothing, so the user gets a long toast instead of
        // the installer.
        if (file.exists()) {
            FileUtil.installApk(mContext, file);
        } else {
            //未安装成功
            Toast toast = Toast.makeText(context, context.getString(MResource.getIdByName(context, "string", "wx_plug_not_install")), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }

    }


    public void startWXPlug(Activity context, String tokenId) {
        Intent intent = new Intent();
        // The explicit component targets the plugin's main activity directly. The extras tell it
        // the host package, the activity to return to, the request type and the payment token.
        ComponentName comp = new ComponentName("com.maiyou.wechat", "com.maiyou.wechat.MainActivity");
        intent.setComponent(comp);
        intent.putExtra("package", mContext.getPackageName());
        intent.putExtra("activityName", "com.maiy.sdk.ui.ChargeActivity");
        intent.putExtra("WeChatType", "WeChatPay");
        intent.putExtra("token_id", tokenId);
        // Request code 300 identifies the plugin's result in the calling activity's
        // onActivityResult.
        context.startActivityForResult(intent, 300);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
