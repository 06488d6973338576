/*
 * Runs a one-tap phone-number verification screen on the Umeng verify SDK. onCreate shows a
 * portrait or landscape button panel based on the launching intent, initVerify creates the shared
 * UMVerifyHelper, registers one token listener and starts preloading the login page, and initClick
 * wires six buttons to token requests. Verify and login results both come back through
 * mTokenListener, which on the UI thread dismisses the progress dialog, may close the auth page
 * and writes the raw result into mRetTV. Only the portrait login button rebuilds the authorization
 * page style before it asks for a login token.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.game.R;
import com.cyberia.game.util.AppUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UVerifyActivity extends Activity {
    private String orientation = "portrait";
    private UMVerifyHelper umVerifyHelper;
    private UMTokenResultListener mTokenListener;
    private TextView mRetTV, switchTV;
    private Button mVaildBtnPor, mLoginBtnPor, mLoginDlgBtnPor;
    private Button mVaildBtnLand, mLoginBtnLand, mLoginDlgBtnLand;
    private LinearLayout mLoginPorLayout, mLoginLandLayout;


    private int mScreenHeightDp;
    private int mScreenWidthDp;

    private int mOldScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

    /**
     * Login token from the last parsed success result whose code is not "600001"; null until such
     * a result arrives.
     */
    private String token;
    /**
     * Created lazily by showLoadingDialog and reused for every request.
     */
    private ProgressDialog mProgressDialog;
    private boolean checkRet;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This local shadows the orientation field. Any value other than "landscape", including a
        // missing extra (null), selects portrait, and putting the constant first in equals keeps a
        // null extra from throwing.
        String orientation = getIntent().getStringExtra("orientation");
        if ("landscape".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_uverify);

        mLoginPorLayout = findViewById(R.id.login_por_layout);
        mLoginLandLayout = findViewById(R.id.login_land_layout);
        // Only one panel is visible, but the buttons of both panels are still looked up and wired
        // below, so the layout must contain all six ids or setting their listeners fails.
        if ("landscape".equals(orientation)) {
            mLoginLandLayout.setVisibility(View.VISIBLE);
            // Each visibility change is passed on to VdsAgent so that GrowingIO's tracking sees
            // it.
            VdsAgent.onSetViewVisibility(mLoginLandLayout, View.VISIBLE);
            mLoginPorLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLoginPorLayout, View.GONE);
        } else {
            mLoginLandLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLoginLandLayout, View.GONE);
            mLoginPorLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLoginPorLayout, View.VISIBLE);
        }

        mVaildBtnPor = (Button) findViewById(R.id.vaild_button_por);
        mLoginBtnPor = (Button) findViewById(R.id.login_button_por);
        mLoginDlgBtnPor = (Button) findViewById(R.id.login_dlg_button_por);

        mVaildBtnLand = (Button) findViewById(R.id.vaild_button_land);
        mLoginBtnLand = (Button) findViewById(R.id.login_button_land);
        mLoginDlgBtnLand = (Button) findViewById(R.id.login_dlg_button_land);

        // Single status line shared by the pre-login, token success and token failure callbacks;
        // each one overwrites the previous message.
        mRetTV = (TextView) findViewById(R.id.operator_name_tv);

        // initVerify must run before initClick, because the click handlers call umVerifyHelper,
        // and it relies on mRetTV, which is found just above.
        initVerify();
        initClick();

    }

    // 设置授权页样式
    private void configLoginTokenPort() {
        initPortUI();
    }


    /**
     * Rebuilds the portrait authorization page on each press of the portrait login button. XML and
     * view registrations are removed first, so every press starts from an empty set instead of
     * adding to the earlier ones; then the custom action bar and the full UI config are set.
     */
    private void initPortUI() {
        initDynamicView();
        umVerifyHelper.removeAuthRegisterXmlConfig();
        umVerifyHelper.removeAuthRegisterViewConfig();
        umVerifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.ll_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                finish();
                            }
                        });
                    }
                })
                .build());

        int androidOSVersion = Build.VERSION.SDK_INT;
        // On API 26 exactly, the page uses SCREEN_ORIENTATION_BEHIND and takes the orientation of
        // the activity beneath it; every other version uses sensor-driven portrait.
        int screenOrientation = (androidOSVersion == Build.VERSION_CODES.O)?
                ActivityInfo.SCREEN_ORIENTATION_BEHIND:ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // The agreement and privacy links come from string resources, so the URLs are changed
        // there and not in this builder.
        String protocolUrl = getResources().getString(R.string.protocol_url);
        String privacyUrl = getResources().getString(R.string.privacy_url);
        // The privacy checkbox is visible and pre-checked through setPrivacyState(true). Images
        // and animations such as "milu_icon" or "in_activity" are passed as name strings, not R
        // ids, so renaming those resources is not caught at compile time.
        umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", protocolUrl)
                .setAppPrivacyTwo("《隐私政策》",privacyUrl)
                .setAppPrivacyColor(Color.parseColor("#000000"), Color.parseColor("#FFFFC000"))
                .setPrivacyState(true)
                .setCheckboxHidden(false)
                .setPrivacyBefore("我已阅读并同意")
                .setPrivacyEnd("")
                .setNavColor(Color.parseColor("#FFFFFF"))
                .setWebNavColor(Color.parseColor("#FFFFFF"))
                .setNavText("  ")
                .setSloganText("  ")
                .setNavReturnHidden(true)
                .setNavHidden(true)
                .setLogoImgPath("milu_icon")
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnBackgroundPath("botton_yuan_newh")
                .setStatusBarColor(Color.TRANSPARENT)
                   .setWebNavReturnImgPath("back_icon")
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setUncheckedImgPath("ljsq_bg")
                .setStatusBarHidden(false)
                .setCheckedImgPath("agree_icon")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 隐私协议中运营商协议名的前后缀
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .create());
    }

    /**
     * Builds switchTV with a horizontally centred RelativeLayout slot that is 50 dp tall with a
     * 250 dp top margin, both converted to pixels by AppUtils.dp2px.
     */
    private void initDynamicView() {
        switchTV = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams relativeParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                AppUtils.dp2px(this, 50));
        relativeParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        relativeParam.setMargins(0, AppUtils.dp2px(this, 250), 0, 0);
        switchTV.setBackgroundResource(R.drawable.back_icon);
        switchTV.setLayoutParams(relativeParam);
    }

    private void initVerify() {
        // One listener serves both getVerifyToken and getLoginToken, so every outcome updates the
        // same dialog and text line, whichever button started the request.
        mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenFailed(final String s) {
                Log.e("xxxxxx", "onTokenFailed:" + s);
                // The work is posted with runOnUiThread because it touches views and the dialog,
                // which may only change on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure both the SDK's loading indicator and its auth page are
                        // closed, so the user is back at this activity's buttons.
                        umVerifyHelper.hideLoginLoading();
                        umVerifyHelper.quitLoginPage();
                        mRetTV.setText("失败:\n" + s);
                        hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onTokenSuccess(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("xxxxxx", "onTokenSuccess:" + s);
                        hideLoadingDialog();
                        UMTokenRet tokenRet = null;
                        try {
                            // A malformed result string is caught and leaves tokenRet null. That
                            // skips the token branch, but the raw string is still shown below.
                            tokenRet = JSON.parseObject(s, UMTokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The token is stored and the page closed only when the result parsed and
                        // its code differs from "600001". With that code the auth page stays open
                        // and token keeps its earlier value.
                        if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                            token = tokenRet.getToken();
                            umVerifyHelper.quitLoginPage();
                        }
                        hideLoadingDialog();
                        mRetTV.setText("成功:\n" + s);
                    }
                });
            }
        };

        // getInstance receives the listener and setAuthListener registers the same object again,
        // so both paths deliver results to mTokenListener.
        umVerifyHelper = UMVerifyHelper.getInstance(this, mTokenListener);
        umVerifyHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        umVerifyHelper.setAuthListener(mTokenListener);

        if(!checkRet){
            mRetTV.setText("当前网络不支持，请检测蜂窝网络后重试");
        }
        umVerifyHelper.setLoggerEnable(true);
        // 预加载登录页面
        mRetTV.setText("正在调用预取号接口，请等待回调结果后进行其他操作");
        // Preloads the login page with a 5000 ms timeout. Its result goes to a separate listener
        // that only reports the vendor and outcome in mRetTV and leaves token untouched.
        umVerifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String vendor) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRetTV.setText(vendor + "预取号成功！");
                    }
                });
            }

            @Override
            public void onTokenFailed(final String vendor, final String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRetTV.setText(vendor + "预取号失败:\n" + ret);
                    }
                });
            }
        });
        // A click on any control of the SDK's auth page dismisses this activity's progress dialog,
        // whatever the code or JSON payload.
        umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Each button sends one SDK request with a 5000 ms timeout. The landscape login and dialog
     * buttons do the same thing, and no landscape button sets a custom page style.
     */
    private void initClick() {
        // 竖屏
        // 校验取号，超时时间5000ms
        mVaildBtnPor.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dialog is shown before the request so that the token callback has something
                // to dismiss.
                showLoadingDialog("正在请求认证Token");
                umVerifyHelper.getVerifyToken(5000);
            }
        });

        // 配置授权页后拉起一键登录，超时时间5000ms
        mLoginBtnPor.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // This button shows no progress dialog. It configures the portrait page style
                // before getLoginToken opens the authorization page.
                configLoginTokenPort();
                umVerifyHelper.getLoginToken(UVerifyActivity.this, 5000);
            }
        });

        mLoginDlgBtnPor.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showLoadingDialog("正在请求登录Token");
                // Unlike the button above, this one skips configLoginTokenPort, so the page keeps
                // whatever style was last set on the helper.
                umVerifyHelper.getLoginToken(UVerifyActivity.this, 5000);
            }
        });

        // 横屏
        mVaildBtnLand.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showLoadingDialog("正在请求认证Token");
                umVerifyHelper.getVerifyToken(5000);
            }
        });

        mLoginBtnLand.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showLoadingDialog("正在请求登录Token");
                umVerifyHelper.getLoginToken(UVerifyActivity.this, 5000);
            }
        });

        mLoginDlgBtnLand.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showLoadingDialog("正在请求登录Token");
                umVerifyHelper.getLoginToken(UVerifyActivity.this, 5000);
            }
        });
    }

    /**
     * Keeps one ProgressDialog across calls and only changes its message. It is cancelable, so the
     * back key can close it before a callback arrives.
     */
    private void showLoadingDialog(String info) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(info);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
        VdsAgent.showDialog(mProgressDialog);
    }

    private void hideLoadingDialog() {
        // The null check covers callers that run before any dialog was shown, such as a UI click
        // on the auth page. Dismissing a dialog that is not showing does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Baidu Mobile Stats page tracking; the calls in onResume and onPause must stay paired.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
