/*
 * Startup gate that runs consent, then permissions, then the route into MainActivity. initNewUI
 * reads the "sp_yinsi_tanchuang" preference. While it is true (or absent), the agreement popup is
 * shown; once it is false, initPermission runs directly. initPermission checks runtime permissions
 * on API 23+, requests missing ones or checks app-ops on devices detected as MIUI, and ends in
 * gotoHomeActivity or in a settings dialog. gotoHomeActivity starts statistics and config
 * requests, resets stored preferences when the installed version code differs from the stored one,
 * then opens MainActivity and finishes this activity.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseGActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.interfaces.NewMaterialCallBacks;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.JumpPermissionManagement;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * des:欢迎引导页
 */
public class GuideActivity extends BaseGActivity {

    private static final String TAG = GuideActivity.class.getSimpleName();
    /**
     * Null until openAppDetails first builds it; after that the same dialog is reused so repeated
     * denials never stack several dialogs.
     */
    AlertDialog appDetailsDialog = null;
    /**
     * Same create-once caching as appDetailsDialog, used by openMiuiAppDetails.
     */
    AlertDialog miuiAppDetailsDialog = null;
    /**
     * Holds the confirm popup built in NewfuliPop; its callbacks read it to reach the popup's
     * views and to dismiss it.
     */
    ConfirmPopupView privacyPopup;
    /**
     * Toggle view inside the popup layout; its selected state decides whether "同意" proceeds. It
     * starts selected in onCreated.
     */
    TextView selectorTextView;
    /**
     * Both view fields are assigned by GuideActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * Routing is delegated to initNewUI, which picks between the agreement popup and the
     * permission flow.
     */
    @Override
    public void initView() {
        initNewUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound through a debounced listener in GuideActivity_ViewBinding; finish() removes this
     * screen from the back stack.
     */
    @OnClick(R.id.btn_guide_enter)
    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation.
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }

    private void processLogic() {


    }

    private void setListener() {
        // The skip/enter delegate does the same thing as onViewClicked: it opens MainActivity and
        // finishes.
        bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Matched in onRequestPermissionsResult so results from other requests are ignored.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    /**
     * Checks the same three permissions that initPermission requests, so the two lists must change
     * together.
     */
    public boolean isAllGranted() {
        String[] permissions = new String[]{
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        boolean checkPermissionAllGranted = checkPermissionAllGranted(permissions);
        return checkPermissionAllGranted;
    }

    public void gotoHomeActivity() {
        StatService.start(this);
        DataRequestUtil.getInstance(mContext).getConfigData();
        DataRequestUtil.getInstance(mContext).getActivity();
        // The flag is written before the version check. In the upgrade branch, SPUtils.clear below
        // removes it again.
        SPUtils.setSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true);
        LogUtils.loge(" 新用户: " + "001" + "  " + SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true));

        int versionCode = DeviceUtil.getVersionCode(mContext);
        // Example: installed versionCode 12 and stored value 11 take the upgrade branch; equal
        // values go straight to MainActivity.
        int local_version_code = SPUtils.getSharedIntData(mContext, "sp_key_current_version");

        // The first launch after an upgrade wipes every stored preference except the notice id and
        // the privacy consent.
        if (versionCode != local_version_code) {
            //新版本 清空本地数据  进入第一页
            if (!DataUtil.getIsNewUI(this)) {
                // The callback arrives asynchronously, possibly after this activity has finished.
                // It therefore works through mContext only.
                DataRequestUtil.getInstance(mContext).getHomePageNewMaterial(new NewMaterialCallBacks() {
                    @Override
                    public void getCallBack(HomePageNewMaterialInfo getGameNewMaterialParm) {
                        // Both codes go through Integer.parseInt, so a non-numeric code throws
                        // inside the callback. Example: stored "3" and remote "5" give 3 < 5, so
                        // "5" is stored, the flag is set to "0" and the material download starts.
                        // Remote "3" changes nothing.
                        if (getGameNewMaterialParm.getCode() != null) {
                            int net_code = Integer.parseInt(DataUtil.getCode(mContext));
                            int new_local_code = Integer.parseInt(getGameNewMaterialParm.getCode());
                            if (net_code < new_local_code) {
                                SPUtils.setSharedStringData(mContext, "sp_key_is_code", getGameNewMaterialParm.getCode());
                                SPUtils.setSharedStringData(mContext, "SP_KEY_IS_newOrold", "0");
                                DataUtil.downLoad(mContext, getGameNewMaterialParm.getMaterial().getAndroid_material());

                            }
                        } else {
                            // With no remote code, the home image directory is deleted and the
                            // flag is set to "1".
                            DataUtil.deleteFilea(new File(Configuration.getHomeImageDirectoryPath1()));
                            SPUtils.setSharedStringData(mContext, "SP_KEY_IS_newOrold", "1");
                        }

                    }
                });
            }
            // Read before the clear so it can be written back afterwards.
            String notice_id = SPUtils.getSharedStringData(mContext, "sp_key_notice_id");//保存通知id
            SPUtils.clear(mContext);
            // Writing false makes initNewUI skip the popup on the next launch.
            SPUtils.setSharedBooleanData(mContext, "sp_yinsi_tanchuang", false);//只有同意隐私政策后才会走到这里
            // Storing the current version makes the next launch take the else branch.
            SPUtils.setSharedIntData(mContext, "sp_key_current_version", DeviceUtil.getVersionCode(mContext));
            SPUtils.setSharedStringData(mContext, "sp_key_notice_id", notice_id);//更新之后继续存入消息id
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            //原版本 直接进入第一页
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    /**
     * Below API 23 there are no runtime permissions, so the flow goes home at once. On API 23+,
     * missing permissions are requested. When all are granted, devices detected as MIUI also get
     * an app-op check before going home.
     */
    public void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isAllGranted()) {
                if (isMIUI()) {
                    // checkSelfPermission can report granted while an app-op is set to ignored, so
                    // devices detected as MIUI get this extra check.
                    boolean isHaveMiuiPermission = initMiuiPermission();
                    if (!isHaveMiuiPermission) {
                        openMiuiAppDetails();
                    } else {
                        gotoHomeActivity();
                    }
                } else {
                    gotoHomeActivity();
                }
            } else {
                //权限（除定位）中有未授权的,直接向用户申请
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                android.Manifest.permission.READ_PHONE_STATE,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE

                        }, MY_PERMISSION_REQUEST_CODE);
            }
        } else {
            gotoHomeActivity();
        }
    }

    /**
     * Stops at the first permission that is not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * 启动应用的设置
     */
    private void openAppDetails() {
        // The positive button opens this app's system details page and does not go home. The
        // negative button goes home even though permissions were denied.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_name) + getString(R.string.yyfwqx));
        builder.setPositiveButton(getString(R.string.yysdsq), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                // Reports the click to the VdsAgent tracking hook before the handler's own work.
                VdsAgent.onClick(this, dialog, which);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI points the settings screen at this app's own entry.
                intent.setData(Uri.parse("package:" + getPackageName()));
                // These three flags open settings in its own task, keep it out of history and
                // leave it out of recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Non-cancelable, so the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.yycancle), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                gotoHomeActivity();

            }
        });
        /*在活动中使用builder显示弹出框须调用下面代码*/
        if (appDetailsDialog == null) {
            // A new builder is made on every call, but only the first one is turned into the
            // stored dialog; later calls show that first dialog again.
            appDetailsDialog = builder.create();
        }
        // Skipping show() while the dialog is already visible avoids showing it twice.
        if (appDetailsDialog != null && !appDetailsDialog.isShowing()) {
            appDetailsDialog.show();
            VdsAgent.showDialog(appDetailsDialog);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // If grantResults is empty, the loop body never runs and isAllGranted stays true, so
            // the flow goes home.
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了, 则直接进入首页
                gotoHomeActivity();
            } else {
                // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                openAppDetails();
            }
        }
    }

    /**
     * MIUI 检测是否需要注册的权限
     */
    @SuppressLint("NewApi")
    public boolean initMiuiPermission() {
        AppOpsManager usageStatsManager = (AppOpsManager) this.getSystemService(this.APP_OPS_SERVICE);
        // Five ops are checked in order, including location and camera, which initPermission does
        // not request. Only MODE_IGNORED returns false; any other mode passes.
        if (usageStatsManager.checkOp(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(), this.getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (usageStatsManager.checkOp(AppOpsManager.OPSTR_CAMERA, Binder.getCallingUid(), this.getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (usageStatsManager.checkOp(AppOpsManager.OPSTR_READ_PHONE_STATE, Binder.getCallingUid(), this.getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (usageStatsManager.checkOp(AppOpsManager.OPSTR_READ_EXTERNAL_STORAGE, Binder.getCallingUid(), this.getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        if (usageStatsManager.checkOp(AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE, Binder.getCallingUid(), this.getPackageName()) == AppOpsManager.MODE_IGNORED) {
            return false;
        }
        return true;
    }

    /**
     * The device counts as MIUI if build.prop contains any one of these three keys.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * check if is xiaomi system
     */
    public boolean isMIUI() {
        // Compared case-sensitively with equals; any other manufacturer string returns false
        // without reading build.prop.
        String manufacturer = Build.MANUFACTURER;
        System.out.println("Build.MANUFACTURER = " + manufacturer);
        if (manufacturer.equals("Xiaomi")) {
            System.out.println("this is a xiaomi device");
            Properties prop = new Properties();
            try {
                // Reads system build.prop; any IOException makes the method return false.
                prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null;
        } else {
            return false;
        }
    }

    /**
     * 启动应用的设置
     */
    private void openMiuiAppDetails() {
        // Same layout and caching as openAppDetails. Here the positive button hands off to
        // JumpPermissionManagement.GoToSetting.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_name) + getString(R.string.yyfwqx));
        builder.setPositiveButton(getString(R.string.yysdsq), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                JumpPermissionManagement.GoToSetting(GuideActivity.this);
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.yycancle), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                gotoHomeActivity();
            }
        });
        /*在活动中使用builder显示弹出框须调用下面代码*/
        if (miuiAppDetailsDialog == null) {
            miuiAppDetailsDialog = builder.create();
        }
        if (miuiAppDetailsDialog != null && !miuiAppDetailsDialog.isShowing()) {
            miuiAppDetailsDialog.show();
            VdsAgent.showDialog(miuiAppDetailsDialog);
        }

    }

    private void initNewUI() {
        // Defaults to true, so a fresh install, or one whose preferences were cleared, shows the
        // agreement popup.
        boolean sharedDate = SPUtils.getSharedBooleanData(mContext, "sp_yinsi_tanchuang", true);
        if (sharedDate) {
            NewfuliPop();
        } else {
            initPermission();
        }
    }


    private void NewfuliPop() {
        try {
            // Back press and outside touch cannot close the popup, and autoDismiss(false) keeps it
            // open after button taps. Each listener therefore calls dismiss() itself.
            privacyPopup = (ConfirmPopupView) new XPopup.Builder(GuideActivity.this)
                    .isDestroyOnDismiss(true) //对于只用一次的弹窗，建议设置
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {


                            // tv_selector is looked up in the custom pop_yinsi layout passed to
                            // asConfirm below.
                            selectorTextView = (TextView) privacyPopup.findViewById(R.id.tv_selector);
                            selectorTextView.setSelected(true);
                            privacyPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                            privacyPopup.getCancelTextView().setTextColor(getResources().getColor(R.color.color_99));
                            privacyPopup.getTitleTextView().setTextColor(getResources().getColor(R.color.orange));
                            privacyPopup.getContentTextView().setTextColor(getResources().getColor(R.color.orange));
                            // Tapping the title opens the protocol URL and tapping the content
                            // opens the privacy URL, each in AdWebViewActivity.
                            privacyPopup.getTitleTextView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    AdWebViewActivity.startAction(GuideActivity.this, getResources().getString(R.string.protocol_url), "用户协议");
                                }
                            });
                            privacyPopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    AdWebViewActivity.startAction(GuideActivity.this, getResources().getString(R.string.privacy_url), "隐私政策");
                                }
                            });
                            selectorTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Tapping flips the selected state, which onConfirm checks.
                                    selectorTextView.setSelected(!selectorTextView.isSelected());

                                }
                            });
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }

                        // Returning true consumes the back press, so the popup cannot be dismissed
                        // with the back key.
                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            //返回屏蔽掉
                            return true;
                        }
                    })
                    .autoDismiss(false)
                    .asConfirm(getString(R.string.gyyhxy), getString(R.string.gyyszc),
                            "不同意并退出", "同意", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Nothing proceeds unless the toggle is selected; otherwise a
                                    // toast asks the user to agree first.
                                    if (selectorTextView.isSelected()) {
                                        // initPermission runs before the consent flag is saved.
                                        // The flag is written after the popup is dismissed.
                                        initPermission();
                                        privacyPopup.dismiss();
                                        SPUtils.setSharedBooleanData(GuideActivity.this, "sp_yinsi_tanchuang", false);

                                        String channelid1 = DeviceUtil.getUMChannel(GuideActivity.this);
                                        String driverCode = DeviceUtil.getUMCKey(GuideActivity.this);
                                        LogUtils.loge(" UM channel: " + channelid1 + " appKey: " + driverCode);
                                        // Analytics is initialised only after consent, with the
                                        // channel and app key taken from DeviceUtil.
                                        UMConfigure.init(getApplicationContext(), driverCode, channelid1, UMConfigure.DEVICE_TYPE_PHONE, "");
                                        UMConfigure.setLogEnabled(true);

                                    } else {
                                        ToastUtil.showToast("请先阅读并同意《用户协议》和《隐私政策》");
                                    }
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Keeps the flag true so the popup appears again next launch,
                                    // then ends the whole process.
                                    SPUtils.setSharedBooleanData(GuideActivity.this, "sp_yinsi_tanchuang", true);

                                    privacyPopup.dismiss();
                                    System.exit(0);
                                }
                            }, false, R.layout.pop_yinsi)
                    .show();

        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
