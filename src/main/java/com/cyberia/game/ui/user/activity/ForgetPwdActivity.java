/*
 * Runs the forgot-password screen: the user enters a phone, requests an SMS code, then enters the
 * code and a new password twice. The send-code button checks the phone and asks DataRequestUtil
 * for a code of type CODE_TYPE_FORGET_PWD; the resend countdown starts only when the code callback
 * fires. The reset button runs every field check in order, stopping at the first failure with a
 * toast, and only then calls resetPassword, which posts to forgetPwd and closes the screen on
 * success.
 */
package com.cyberia.game.ui.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.util.CodeCountdown;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码: resets the password of the account(s) bound to a phone, after an SMS code sent to that
 * phone (getVerifyCode, then forgetPwd).
 */
public class ForgetPwdActivity extends BaseActivity {

    /** getVerifyCode type of the password-reset SMS. */
    private static final String CODE_TYPE_FORGET_PWD = "03";

    /**
     * These input fields are looked up once in initView, and every value read from them is trimmed
     * first.
     */
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText newPwdEdit;
    private EditText ensurePwdEdit;
    private TextView sendCodeText;

    /**
     * Drives the resend label on sendCodeText; it is created in initView and stopped in onDestroy.
     */
    private CodeCountdown countdown;

    @Override
    public int getLayoutId() {
        return R.layout.act_forget_pwd;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.a5_forget_pwd), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        newPwdEdit = findViewById(R.id.et_new_pwd);
        ensurePwdEdit = findViewById(R.id.et_ensure_pwd);
        sendCodeText = findViewById(R.id.tv_send_code);
        // The countdown is built only after sendCodeText is found, since it is given that view.
        countdown = new CodeCountdown(sendCodeText);
        Button resetBtn = findViewById(R.id.btn_reset);

        sendCodeText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = phoneEdit.getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }
                // The phone is not sent as typed: it goes as a random string followed by the
                // output of DeviceUtil.getBase64. The countdown starts only inside the callback,
                // not on the click itself.
                DataRequestUtil.getInstance(mContext).getVerifyCode(
                        DisplayUtil.getRandomString() + DeviceUtil.getBase64(phone), CODE_TYPE_FORGET_PWD,
                        new PhoneCodeCallBack() {
                            @Override
                            public void getCallBack(VerifyCodeInfo data) {
                                showShortToast(getString(R.string.yyyzmfs));
                                countdown.start();
                            }
                        });
            }
        });
        resetBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // All four values are trimmed, so leading or trailing spaces in a password are
                // dropped before both the checks and the request.
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                String newPwd = newPwdEdit.getText().toString().trim();
                String ensurePwd = ensurePwdEdit.getText().toString().trim();
                // Checks run in screen order and stop at the first failure, so only one toast
                // shows per tap.
                if (!checkPhone(phone)) {
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(newPwd)) {
                    showShortToast(getString(R.string.yyxmmbnwk));
                    return;
                }
                // Length is counted after trimming, in UTF-16 chars, and both bounds are allowed:
                // 5 chars is rejected, 6 and 20 pass, 21 is rejected.
                if (newPwd.length() < 6 || newPwd.length() > 20) {
                    showShortToast(getString(R.string.a5_pwd_length));
                    return;
                }
                if (StringUtil.isEmoji(newPwd)) {
                    showShortToast(getString(R.string.gybnytsfh));
                    return;
                }
                if (StringUtil.isEmpty(ensurePwd)) {
                    showShortToast(getString(R.string.yyqrmmbnwk));
                    return;
                }
                // The two are compared after both are trimmed, so "abc123 " and "abc123" count as
                // equal.
                if (!newPwd.equals(ensurePwd)) {
                    showShortToast(getString(R.string.yymmbyz));
                    return;
                }
                resetPassword(phone, code, newPwd);
            }
        });
    }

    /**
     * Returns false after showing one toast: an empty phone gets the enter-number message, and
     * otherwise a value FormatUtil.isMobileNO rejects gets the format message.
     */
    private boolean checkPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            showShortToast(getString(R.string.yyentermobile));
            return false;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            showShortToast(getString(R.string.yysrsjhgs));
            return false;
        }
        return true;
    }

    private void resetPassword(String phone, String code, String password) {
        JSONObject json = new JSONObject();
        try {
            // Here the phone goes as typed, unlike in the code request.
            json.put("mobile", phone);
            json.put("code", code);
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManager.addSubscription(Api.getDefault().forgetPwd(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> response) {
                // On success the screen closes; on error the message is toasted and the screen
                // stays, so the user can edit and try again.
                showShortToast(getString(R.string.a5_reset_success));
                finish();
            }

            @Override
            protected void _onError(String message) {
                showShortToast(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped and mRxManager cleared before the base class tears the activity
        // down.
        countdown.stop();
        mRxManager.clear();
        super.onDestroy();
    }
}
