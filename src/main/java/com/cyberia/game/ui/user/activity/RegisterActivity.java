/*
 * Collects a username or mobile number and a password entered twice, validates them, and asks
 * RegisterPresenter to register; the presenter answers through the RegisterContract.View callbacks
 * lower down. Typing a mobile number reveals the verification-code row, and a successful code
 * request starts a 60-second countdown on the send button, driven by a main-thread Handler. On
 * registration success the credentials are written to the local t_person table, analytics events
 * are sent, and the user goes either to phone binding (plain username) or to the main screen.
 * initView must run before any callback because it opens the database that registerSuccess writes
 * to.
 */
package com.cyberia.game.ui.user.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.contract.RegisterContract;
import com.cyberia.game.ui.user.presenter.RegisterPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View
{
    @BindView(R.id.login_user_edit)
    EditText loginUserEdit;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.login_ensure_pwd_edit)
    EditText loginEnsurePwdEdit;
    @BindView(R.id.agree_image)
    ImageView agreeImage;
    @BindView(R.id.user_protocol_text)
    TextView userProtocolText;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.login_head_icon)
    ImageView loginHeadIcon;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.login_code_edit)
    EditText loginCodeEdit;
    @BindView(R.id.send_code_text)
    TextView sendCodeText;
    @BindView(R.id.code_linear)
    LinearLayout codeLinear;
    @BindView(R.id.header_parent)
    LinearLayout headLinear;
    /**
     * Overwritten from the input boxes on every click handled by onViewClicked, so registerSuccess
     * stores whatever was in the boxes at the last click, not at the time the result arrives.
     */
    String username, password;
    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;
    @BindView(R.id.lon_btn)
    TextView lon_btn;
    @BindView(R.id.tv_yszc)
    TextView tv_yszc;
    @BindView(R.id.tv_see1)
    TextView tvSee1;
    @BindView(R.id.rl_see_list1)
    LinearLayout rlSeeList1;
    @BindView(R.id.tv_see2)
    TextView tvSee2;
    @BindView(R.id.rl_see_list2)
    LinearLayout rlSeeList2;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Records which branch the last register request took; registerSuccess reads it to choose
     * phone binding (true) or the main screen (false).
     */
    boolean isUsernameRegister = false;
    /**
     * Created in initView; mDatabase below is opened from it there and reused for every t_person
     * write, staying null until initView runs.
     */
    private DBHelper mHelper;
    private SQLiteDatabase mDatabase;


    public static void startAction(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    /**
     * Runs two UPDATE statements that give the named user one number value and every other row
     * another. Example: after registerSuccess inserts "alice" with 3, updateData(1, 2, "alice")
     * sets every "alice" row to 1 and all other rows to 2, so only the newest registrant holds 1.
     */
    private  void updateData(int gamenumber, int allnumber, String username) {
        // 把当前用户的number字段改为gamenumber
        ContentValues values1 = new ContentValues();
        values1.put("number", gamenumber);
        mDatabase.update("t_person", values1, "username = ?", new String[]{String.valueOf(username)});

        // 把其它用户的number字段统一改为allnumber
        ContentValues values2 = new ContentValues();
        values2.put("number", allnumber);
        mDatabase.update("t_person", values2, "username != ?", new String[]{String.valueOf(username)});

    }

    @Override
    public void initView() {
        // 创建DBHelper对象
        mHelper = new DBHelper(this);

        // 打开或创建数据库
        mDatabase = mHelper.getWritableDatabase();
        // The code row is shown only while the whole text passes isMobileNO, re-checked after
        // every edit, so deleting a single digit hides it again.
        loginUserEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (FormatUtil.isMobileNO(s.toString())) {
                    codeLinear.setVisibility(View.VISIBLE);
                } else {
                    codeLinear.setVisibility(View.GONE);
                }
            }
        });
        lon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.startAction(mContext);
            }
        });
        loginHeadIcon.setImageResource(R.mipmap.login_top_haiwan);

        // The RegisterViewAppear event is logged each time initView runs.
        Map<String, Object> mapAppsy = new HashMap<>();
        mapAppsy.put("RegisterViewAppear", "RegisterViewAppear");
        MobclickAgent.onEventObject(this, "RegisterViewAppear", mapAppsy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so run does not touch sendCodeText after the screen has
        // been destroyed.
        countdownHandler.removeCallbacks(countdownTask);
        if (countdownTask != null)
            countdownTask = null;
    }

    /**
     * All four boxes are read before dispatching on the view ID, even for clicks such as back that
     * never use them.
     */
    @OnClick({R.id.back_img, R.id.register_btn, R.id.rl_see_list1, R.id.send_code_text,
            R.id.tv_yhxy, R.id.tv_yszc, R.id.rl_see_list2})
    public void onViewClicked(View view) {
        username = loginUserEdit.getText().toString().trim();
        password = loginPwdEdit.getText().toString().trim();
        String password2 = loginEnsurePwdEdit.getText().toString().trim();
        String verfycode = loginCodeEdit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_yhxy:
                AdWebViewActivity.startAction(mContext, "https://api.example/v2/userAgreement");
                break;
            case R.id.tv_yszc:
                AdWebViewActivity.startAction(mContext, "https://api.example/v2/privacyPolicy");
                break;
            case R.id.back_img:
                finish();
                break;
            // Toggles visibility of the confirmation field; the selected state of tvSee2 records
            // whether its text is currently shown. The masked branch uses the text class plus the
            // password variation, and the visible branch sets only the visible-password variation.
            case R.id.rl_see_list2:
                if (tvSee2.isSelected()) {
                    tvSee2.setSelected(false);
                    loginEnsurePwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    tvSee2.setSelected(true);
                    loginEnsurePwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            // Same toggle for the first password field, with tvSee1 tracking the state.
            case R.id.rl_see_list1:
                if (tvSee1.isSelected()) {
                    tvSee1.setSelected(false);
                    loginPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    tvSee1.setSelected(true);
                    loginPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: agreement
            // checkbox, empty username, empty password, empty confirmation, mismatch, then, for
            // mobile numbers only, an empty code. Because the inputs are trimmed, a password of
            // only spaces counts as empty.
            case R.id.register_btn:
                if (!checkbox.isChecked()) {
                    showShortToast("请同意服务条款");
                    return;
                }
                if (StringUtil.isEmpty(username)) {
                    showShortToast(getString(R.string.yysryhbnwk));
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    showShortToast(getString(R.string.yysrmmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(password2)) {
                    showShortToast(getString(R.string.yysrmmbnwk));
                    return;
                }
                if (!password.equals(password2)) {
                    showShortToast(getString(R.string.yyxmmbyz));
                    return;
                }
                // A mobile number goes in the first argument with the code in the fourth; anything
                // else is sent as the third argument with empty strings in the phone and code
                // slots.
                if (FormatUtil.isMobileNO(username)) {
                    if (StringUtil.isEmpty(verfycode)) {
                        showShortToast(getString(R.string.yyyzmbnwk));
                        return;
                    }
                    isUsernameRegister = false;
                    mPresenter.register(username, password, "", verfycode);
                } else {
                    isUsernameRegister = true;
                    mPresenter.register("", password, username, "");
                }

                break;
            // A code is requested only for text that passes isMobileNO; the countdown does not
            // start here but in getVerifyCodeSuccess.
            case R.id.send_code_text:
                if (StringUtil.isEmpty(username)) {
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }
                if (FormatUtil.isMobileNO(username)) {
                    mPresenter.getVerifyCode(username);
                } else {
                    showShortToast(getString(R.string.yysrsjhgs));
                }
                break;
        }
    }


    /**
     * Seconds left before the send-code button is enabled again; reset to 60 on each successful
     * code request.
     */
    int countdownSeconds = 60;
    Handler countdownHandler = new Handler();
    /**
     * Each tick runs on the main thread: while the counter is positive it decrements, disables the
     * button, shows the remaining seconds and reposts itself one second later. Starting from 60,
     * the first call shows "59s", the call at 1 shows "0s", and the next call a second later finds
     * 0, restores the label and enables the button, so the button stays disabled for about 60
     * seconds.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    sendCodeText.setEnabled(false);
                    sendCodeText.setText(countdownSeconds + "s");
                    countdownHandler.postDelayed(this, 1000);
                } else {
                    sendCodeText.setText(getString(R.string.yyfsyzm));
                    sendCodeText.setEnabled(true);
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void getVerifyCode() {

    }

    @Override
    public void getVerifyCodeSuccess(VerifyCodeInfo verifyCode) {
        verifyCode.getVerify_code();
        showShortToast(getString(R.string.yyyzmfs));
        countdownSeconds = 60;
        // Called directly, so the first tick (60 to 59) happens at once and the rest follow
        // through postDelayed.
        countdownTask.run();
    }

    @Override
    public void registerSuccess() {
        Map<String, String> map = new HashMap<>();
        // The analytics account ID is taken from the current text of the username box, while the
        // stored row below uses the username field captured at the last click.
        final String str_username = loginUserEdit.getText().toString().trim();
        map.put("username", str_username);
        MobclickAgent.onEvent(mContext, "001", map);
        Tracking.setRegisterWithAccountID(str_username);

        // The new row starts at number 3, and updateData immediately rewrites it to 1 and every
        // other row to 2.
        ContentValues values3 = new ContentValues();
        values3.put("username", username);
        values3.put("password", password);
        values3.put("number", 3);
        mDatabase.insert("t_person", null, values3);
        updateData(1,2,username);

        Map<String, Object> mapAppsy = new HashMap<>();
        mapAppsy.put("RegisteredSuccess", "RegisteredSuccess");
        MobclickAgent.onEventObject(this, "RegisteredSuccess", mapAppsy);
        // Refreshes config and activity data through the shared DataRequestUtil instance before
        // leaving the screen.
        DataRequestUtil.getInstance(mContext).getConfigData();
        DataRequestUtil.getInstance(mContext).getActivity();
        // Username registrations are sent on to BindPhoneActivity to attach a phone; mobile
        // registrations skip that step.
        if (isUsernameRegister) {
            showShortToast(getString(R.string.yyqbzsjhm));
            BindPhoneActivity.startAction(mContext, true, "", 0);
            finish();
        } else {
            showShortToast(getString(R.string.yyzccg));
            // When DataUtil.android_store_code returns true the user lands on
            // VerticalVideoActivity; otherwise MainActivity is started with NEW_TASK and
            // CLEAR_TOP, so an instance already in the task is brought forward and the screens
            // above it are closed.
            if (DataUtil.android_store_code(mContext)) {
                startActivity(VerticalVideoActivity.class);
                finish();
            } else {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(RegisterActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
        // finish only schedules the close, so this event is still logged after the navigation
        // above.
        StatService.onEvent(RegisterActivity.this, "myRegister", "myRegister");
    }

    @Override
    public void registerFail() {

    }
}
