/*
 * Collects a phone number and an SMS code, checks them locally, then posts them to the bind-phone
 * API together with the member id and the screen type. The send-code button asks DataRequestUtil
 * for a code and, once it answers, starts a CodeCountdown on that same text view. The bind button
 * posts the request; on success it refreshes member info, posts the event 1000 on EventBus and
 * leaves. Every exit, including the back key, goes through leave, so the register flow always
 * continues to the next screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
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
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.util.CodeCountdown;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机 / 更换手机号: the member enters a phone number, gets an SMS code for it (getVerifyCode)
 * and binds it (bindPhone). Opened right after a user-name registration (isRegister: leaving the
 * screen, by binding or skipping, goes on to the main screen) or from the account screens, where
 * type 0 binds a first phone and type 1 replaces the bound one (shown on top).
 */
public class BindPhoneActivity extends BaseActivity {

    /** Binds a phone to an account without one. */
    public static final int TYPE_BIND = 0;
    /** Replaces the phone bound to the account. */
    public static final int TYPE_CHANGE = 1;

    /** getVerifyCode type of the bind-phone SMS. */
    static final String CODE_TYPE_BIND = "02";

    /**
     * Intent extra keys shared by startAction and initView. Renaming one on only one side leaves
     * initView with its defaults: false, "" and TYPE_BIND.
     */
    private static final String EXTRA_IS_REGISTER = "isRegister";
    private static final String EXTRA_MOBILE = "mobile";
    private static final String EXTRA_TYPE = "type";

    private TextView currentPhoneText;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeText;

    /**
     * Copied from the intent in initView and fixed for the life of the screen; after that, mobile
     * is never null.
     */
    private boolean isRegister;
    private String mobile;
    private int type;

    private CodeCountdown countdown;

    /**
     * @param isRegister true right after registering: the screen then leads to the main screen
     * @param mobile     the phone bound now ("" for none)
     * @param type       {@link #TYPE_BIND} or {@link #TYPE_CHANGE}
     */
    public static void startAction(Context context, boolean isRegister, String mobile, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_IS_REGISTER, isRegister);
        intent.putExtra(EXTRA_MOBILE, mobile);
        intent.putExtra(EXTRA_TYPE, type);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bind_phone;
    }

    @Override
    public void initView() {
        isRegister = getIntent().getBooleanExtra(EXTRA_IS_REGISTER, false);
        mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        // A missing extra becomes "", so the later isEmpty and equals checks never see null.
        if (mobile == null) {
            mobile = "";
        }
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_BIND);

        currentPhoneText = findViewById(R.id.tv_current_phone);
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        sendCodeText = findViewById(R.id.tv_send_code);
        // The countdown drives the same text view the member taps to send a code; onDestroy stops
        // it.
        countdown = new CodeCountdown(sendCodeText);
        Button bindBtn = findViewById(R.id.btn_bind);

        showTitle(getString(type == TYPE_CHANGE ? R.string.a5_change_phone : R.string.a5_bind_phone),
                new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        leave();
                    }
                });
        if (isRegister) {
            // The skip button exists only in the register flow, where leaving still goes on to the
            // main screen.
            showRightBtn(getString(R.string.yytg).trim(), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    leave();
                }
            });
        }
        // The current number is shown only when replacing and a number is known. With type 1 and
        // mobile "", the screen looks like a first bind.
        if (type == TYPE_CHANGE && !StringUtil.isEmpty(mobile)) {
            currentPhoneText.setVisibility(View.VISIBLE);
            currentPhoneText.setText(getString(R.string.a5_current_phone, mobile));
            phoneEdit.setHint(R.string.a5_new_phone_hint);
        }

        sendCodeText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = phoneEdit.getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }
                // The code request carries a random prefix followed by the Base64 of the phone,
                // plus the bind SMS type. The countdown starts from the callback, not on the tap
                // itself.
                DataRequestUtil.getInstance(mContext).getVerifyCode(
                        DisplayUtil.getRandomString() + DeviceUtil.getBase64(phone), CODE_TYPE_BIND,
                        new PhoneCodeCallBack() {
                            @Override
                            public void getCallBack(VerifyCodeInfo data) {
                                showShortToast(getString(R.string.yyyzmfs));
                                startCountdown();
                            }
                        });
            }
        });
        bindBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                // The phone is checked before the code, so an empty form reports the phone first.
                if (!checkPhone(phone)) {
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                bindPhone(phone, code);
            }
        });
    }

    /**
     * Checks in order: empty, then format, then (when replacing) equality with the bound number.
     * The first failure shows its toast and returns false. For example, type 1 with mobile
     * "13800000000" and that same number typed gives the same-phone toast, and no request is made.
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
        if (type == TYPE_CHANGE && phone.equals(mobile)) {
            showShortToast(getString(R.string.a5_same_phone));
            return false;
        }
        return true;
    }

    private void startCountdown() {
        countdown.start();
    }

    private void bindPhone(String phone, String code) {
        // A JSONException only skips the remaining fields; the body is still sent with whatever
        // was already put.
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            json.put("mobile", phone);
            json.put("code", code);
            // type is sent as the int 0 or 1 that was chosen when the screen opened.
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManager.addSubscription(Api.getDefault().bindPhone(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> response) {
                showShortToast(getString(R.string.a5_bind_success));
                // The screen leaves only from the member-info callback. The EventBus post and the
                // exit therefore both come after the fresh member data has been fetched.
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        EventBus.getDefault().post(1000);
                        leave();
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                // On error the screen stays open with its input, so the member can correct it and
                // retry.
                showShortToast(message);
            }
        });
    }

    /**
     * Closes the screen; after a registration it goes on to the main screen (the video screen in
     * store-review mode), as registering by phone does.
     */
    private void leave() {
        // Outside the register flow the screen just closes and returns to whichever screen opened
        // it.
        if (isRegister) {
            if (DataUtil.android_store_code(mContext)) {
                startActivity(VerticalVideoActivity.class);
            } else {
                Intent intent = new Intent(mContext, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task
                // instead of stacking a new one on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        finish();
    }

    /**
     * Back goes through leave too, so after registering it leads to the main screen rather than to
     * the previous screen.
     */
    @Override
    public void onBackPressed() {
        leave();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and clears the request subscriptions before the base class tears the
        // activity down.
        countdown.stop();
        mRxManager.clear();
        super.onDestroy();
    }
}
