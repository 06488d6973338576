package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FinalCellularLoginCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class SetPassWordActivity extends BaseActivity {


    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.save_btn)
    Button saveBtn;

    LoginInfo loginInfo = new LoginInfo();
    private String username;
    private String token;

    public static void startAction(Context context, String username, String token) {
        Intent intent = new Intent(context, SetPassWordActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setpassword;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.gyszmm), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        final String password = ed_password.getText().toString().trim();
        if (StringUtil.isEmpty(password)) {
            showShortToast(getString(R.string.gymmbnwk));
            return;
        }
        if (StringUtil.isEmoji(password)) {
            showShortToast(getString(R.string.gybnytsfh));
            return;
        }
        username = getIntent().getStringExtra("username");
        token = getIntent().getStringExtra("token");
        DataRequestUtil.getInstance(mContext).finalCellularLogin(username, token, password, new FinalCellularLoginCallBack() {
            @Override
            public void getCallBack(FinalCellularLoginIifo finalCellularLoginIifo) {
                writeFileData(username + "," + password);
                loginInfo.setToken(finalCellularLoginIifo.getToken());
                loginInfo.setUser_id(finalCellularLoginIifo.getId());
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginInfo);
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(SetPassWordActivity.this, "LoginSuccess", map);
                        Tracking.setRegisterWithAccountID(username);
                        MobclickAgent.onProfileSignIn(memberInfo.getMember_name());
                        finish();
                    }
                });
            }
        });

    }

    /**
     * 本地缓存用户名和密码
     */
    public void writeFileData(String str) {
        String filePath = new File(getFilesDir(), "milutext.txt").getPath();
        try {
            FileOutputStream fout = new FileOutputStream(filePath);
            byte[] bytes = str.getBytes();

            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
