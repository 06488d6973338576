/*
 * Lets the member change their bound phone only after entering a code sent to the phone that is
 * bound now. startAction passes the current number as an extra, and initView shows it and wires
 * two buttons. The send button requests an SMS and starts a countdown on the send text. The next
 * button checks the typed code against that number. If the server accepts it, the next button
 * opens BindPhoneActivity in TYPE_CHANGE mode and closes this screen. The countdown is created in
 * initView and stopped in onDestroy.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.util.CodeCountdown;
import com.cyberia.game.util.DataRequestUtil;

/**
 * 重新绑定手机: first proves the member still has the bound phone (an SMS code sent to it,
 * checked with checkPhoneCode), then opens {@link BindPhoneActivity} to bind the new number.
 */
public class ReBindPhoneActivity extends BaseActivity {

    /** getVerifyCode type of the SMS that checks the bound phone. */
    private static final String CODE_TYPE_CHECK_BOUND = "04";
    /** getVerifyCode mobile value that means "the member's bound phone". */
    private static final String BOUND_PHONE = "1";

    /**
     * Key of the intent extra that carries the currently bound number from startAction to
     * initView.
     */
    private static final String EXTRA_MOBILE = "mobile";

    private TextView sendCodeText;
    private EditText codeEdit;
    /**
     * The bound number from the intent, never null after initView; empty means none was passed.
     */
    private String mobile;

    /**
     * Drives sendCodeText; it is started only from the send request's success callback.
     */
    private CodeCountdown countdown;

    /**
     * @param mobile the phone bound to the member now
     */
    public static void startAction(Context context, String mobile) {
        Intent intent = new Intent(context, ReBindPhoneActivity.class);
        intent.putExtra(EXTRA_MOBILE, mobile);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rebind_phone;
    }

    @Override
    public void initView() {
        mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        // A missing extra becomes an empty string, so the later checks only need isEmpty and the
        // label below never shows null.
        if (mobile == null) {
            mobile = "";
        }
        showTitle(getString(R.string.a5_rebind_phone), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        TextView currentPhoneText = findViewById(R.id.tv_current_phone);
        codeEdit = findViewById(R.id.et_code);
        sendCodeText = findViewById(R.id.tv_send_code);
        countdown = new CodeCountdown(sendCodeText);
        Button nextBtn = findViewById(R.id.btn_next);
        currentPhoneText.setText(getString(R.string.a5_current_phone, mobile));

        sendCodeText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (StringUtil.isEmpty(mobile)) {
                    showShortToast(getString(R.string.a5_no_phone));
                    return;
                }
                // The number sent is BOUND_PHONE, not mobile; mobile only decides whether the
                // request is made at all. A failed request never reaches the callback, so the
                // countdown does not start.
                DataRequestUtil.getInstance(mContext).getVerifyCode(BOUND_PHONE, CODE_TYPE_CHECK_BOUND,
                        new PhoneCodeCallBack() {
                            @Override
                            public void getCallBack(VerifyCodeInfo data) {
                                showShortToast(getString(R.string.yyyzmfs));
                                countdown.start();
                            }
                        });
            }
        });
        nextBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String code = codeEdit.getText().toString().trim();
                // Checked again here because next can be pressed without ever sending a code.
                if (StringUtil.isEmpty(mobile)) {
                    showShortToast(getString(R.string.a5_no_phone));
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                // Unlike the send request, this call sends the actual mobile together with the
                // typed code.
                DataRequestUtil.getInstance(mContext).checkPhoneCode(mobile, code, new StringCallBack() {
                    @Override
                    public void getCallBack(String result) {
                        showShortToast(getString(R.string.a5_verify_success));
                        // Passes false, the old number and TYPE_CHANGE to BindPhoneActivity.
                        // finish follows, so going back from the new screen skips this verified
                        // step.
                        BindPhoneActivity.startAction(mContext, false, mobile, BindPhoneActivity.TYPE_CHANGE);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the base class is torn down; this also runs when the send
        // button was never pressed.
        countdown.stop();
        super.onDestroy();
    }
}
