package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.LoadingDialog;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.ui.main.activity.ComplaintFeedbackActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataClearManager;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.update_app_parent)
    LinearLayout updateAppParent;
    @BindView(R.id.switch_open_icon)
    ImageView switchOpenIcon;
    @BindView(R.id.switch_close_icon)
    ImageView switchCloseIcon;
    @BindView(R.id.switch_parent)
    LinearLayout switchParent;
    @BindView(R.id.cache_text)
    TextView cacheText;
    @BindView(R.id.clear_cache_parent)
    LinearLayout clearCacheParent;
    @BindView(R.id.version_name_text)
    TextView versionNameText;
    @BindView(R.id.new_version_icon)
    ImageView newVersionIcon;
    @BindView(R.id.login_out_btn)
    TextView loginOutBtn;
    @BindView(R.id.ll_protocol)
    LinearLayout ll_protocol;
    @BindView(R.id.ll_mianze)
    LinearLayout ll_mianze;
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    VersionInfo versionInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yysetting), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        versionNameText.setText(DeviceUtil.getVersion(mContext));
        try {
            cacheText.setText(DataClearManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DataUtil.isLogin(mContext)) {
            loginOutBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loginOutBtn, View.VISIBLE);
        } else {
            loginOutBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loginOutBtn, View.GONE);
        }
        if (SPUtils.getSharedBooleanData(mContext, "sp_key_message_push", true)) {
            switchOpenIcon.setVisibility(View.VISIBLE);
            switchCloseIcon.setVisibility(View.INVISIBLE);
            switchParent.setBackgroundResource(R.mipmap.switch_bg);
        } else {
            switchOpenIcon.setVisibility(View.INVISIBLE);
            switchCloseIcon.setVisibility(View.VISIBLE);
            switchParent.setBackgroundResource(R.mipmap.switch_close_bg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DataRequestUtil.getInstance(mContext).updateApp(new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo versionInfo2) {
                versionInfo = versionInfo2;
                if (DeviceUtil.getVersionCode(mContext) < Integer.parseInt(versionInfo.getVersion_code())) {
                    newVersionIcon.setVisibility(View.VISIBLE);
                } else {
                    newVersionIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.update_app_parent, R.id.switch_parent, R.id.clear_cache_parent, R.id.login_out_btn, R.id.ll_mianze, R.id.ll_feedback,R.id.ll_protocol,R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_app_parent:
                if (newVersionIcon.getVisibility() == View.VISIBLE) {
                    downLoadAPK(versionInfo.getDown_url());
                } else {
                    showShortToast(getString(R.string.yyzwbb));
                }

                break;
            case R.id.switch_parent:
                if (switchOpenIcon.getVisibility() == View.VISIBLE) {
                    SPUtils.setSharedBooleanData(mContext, "sp_key_message_push", false);
                    switchOpenIcon.setVisibility(View.INVISIBLE);
                    switchCloseIcon.setVisibility(View.VISIBLE);
                    switchParent.setBackgroundResource(R.mipmap.switch_close_bg);

                } else {
                    SPUtils.setSharedBooleanData(mContext, "sp_key_message_push", true);
                    switchOpenIcon.setVisibility(View.VISIBLE);
                    switchCloseIcon.setVisibility(View.INVISIBLE);
                    switchParent.setBackgroundResource(R.mipmap.switch_bg);
                }
                break;
            case R.id.clear_cache_parent:
                DataClearManager.clearAllCache(mContext);
                try {
                    cacheText.setText(DataClearManager.getTotalCacheSize(mContext));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.login_out_btn:
                EventBus.getDefault().post("退出登录");
                DataUtil.clearData(mContext);
                finish();
                break;
            case R.id.ll_mianze:
                AdWebViewActivity.startAction(mContext, getResources().getString(R.string.privacy_url), "隐私政策");
                break;
            case R.id.ll_logout:
                AdWebViewActivity.startAction(mContext, getResources().getString(R.string.logout_url), "账号注销");
                break;
            case R.id.ll_feedback:
                if (DataUtil.isLogin(mContext)) {
                    ComplaintFeedbackActivity.startAction(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.ll_protocol:
                AdWebViewActivity.startAction(mContext, getResources().getString(R.string.protocol_url), "用户协议");
            default:
                break;
        }
    }

    /**
     * 下载app
     */
    private void downLoadAPK(String downUrl) {

        if (!NetWorkUtils.isNetConnected(SettingActivity.this)) {
            ToastUitl.showShort(getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(downUrl)) {
            ToastUitl.showShort(getString(R.string.yyxzljbnwk));
            return;
        }
        final String filePath = Configuration.getInstallDirectoryPath() + "985sy.apk";
        //判断是否存在
        if (FileUtil.fileIsExists(filePath)) {
            //删除
            FileUtil.deleteFile(filePath);
        }
        DownFileUtil.getInstance().downFile(downUrl, filePath, new DownFileUtil.FileDownInterface() {
            @Override
            public void start() {
                try {
                    LoadingDialog.showDialogForLoading((Activity) mContext, getString(R.string.yybbgxqsh), false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(File file) {
                LoadingDialog.cancelDialogForLoading();
                FileUtil.installApk(mContext, file);
            }

            @Override
            public void onFailure(String errorMessage) {
                LoadingDialog.cancelDialogForLoading();
                ToastUitl.showShort(getString(R.string.yyxzsbcxxz));
            }

            @Override
            public void onLoading(long progress, long total, boolean isDownloading) {

            }
        });
    }

}
