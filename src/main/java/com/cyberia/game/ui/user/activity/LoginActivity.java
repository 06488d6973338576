/*
 * Signs a user in either with an account name and password or through a one-tap carrier
 * verification page driven by UMVerifyHelper. Saved accounts live in the SQLite table t_person
 * (username, password, number), opened in initView: chaxun prefills the form from it, queryData
 * feeds the dropdown popup sorted by number, and loginSuccess inserts or reorders rows. For the
 * one-tap path, initVerify registers mTokenListener, and the token it receives goes to
 * DataRequestUtil.cellularLogin; when that returns several accounts, they are stored in SPUtils
 * and a "UMlogin" string event brings control back through onEventMainThread to a chooser dialog.
 * Completed logins overwrite milutext.txt with "name,password", and most paths also encode a
 * SaveAccountBean for GameFileUtils and post UpdateEvent. initView must run first, because it
 * creates mDatabase and umVerifyHelper, which the other methods use.
 */
package com.cyberia.game.ui.user.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.growingio.android.sdk.utils.LogUtil;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.UserNameListInfo;
import com.cyberia.game.interfaces.CellularLoginCallBack;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.adapter.UserNameListAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.SetPassWordActivity;
import com.cyberia.game.ui.manager.adapter.OpenServicesAdapter;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.ui.user.event.UpdateEvent;
import com.cyberia.game.ui.user.presenter.LoginPresenter;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.GsonUtil;
import com.cyberia.game.ui.user.provider.KeyAes;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;
import com.cyberia.game.util.AESUtils;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.ExpandListView;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of LoginContract: the login button hands the entered credentials to mPresenter.login,
 * and loginSuccess and loginFail are the contract's result callbacks.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @BindView(R.id.login_head_icon)
    ImageView loginHeadIcon;
    @BindView(R.id.login_user_edit)
    EditText loginUserEdit;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.tv_yijian)
    TextView tv_yijian;

    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.rl_see_list)
    LinearLayout rl_see_list;
    @BindView(R.id.rl_pass_list)
    LinearLayout rl_pass_list;

    @BindView(R.id.tv_yszc)
    TextView tv_yszc;
    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;
    /**
     * Trimmed account text captured when the login button is pressed; loginSuccess reads it to
     * find or insert the t_person row, so it must be set before a success callback arrives.
     */
    private String ed_phone_str;
    /**
     * Trimmed password captured with ed_phone_str; it is written to t_person only when a new row
     * is inserted, and always to the credentials file.
     */
    private String ed_password_str;

    /**
     * Scratch object, replaced by a fresh instance for each row read in queryData.
     */
    private UserNameListInfo userNameListInfo;
    /**
     * Rebuilt from scratch on every queryData call; the delete callback clears the form only while
     * it holds at least one entry.
     */
    private List<UserNameListInfo> mDatas;
    private UserNameListAdapter userNameListAdapter;
    /**
     * Source of mDatabase; both are created once in initView before chaxun runs.
     */
    private DBHelper mHelper;
    /**
     * Writable handle used by every t_person read, insert, update and delete in this class.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Created lazily on the first showLoadingDialog call, then reused, so every show or hide works
     * on the same dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Replaced by a new window each time showTypeDialog1 runs; the adapter's pick listener
     * dismisses the current one.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.v_xhlist)
    View v_xhlist;
    /**
     * Assigned only in showTypeDialog1, so queryData(false), which binds the adapter to it, works
     * only after the popup has been built.
     */
    private ListView lv_xhlist;
    private TextView switchTV;
    /**
     * Made visible while the loading dialog is up, hidden again when it is dismissed, and shown
     * when the multi-account chooser is about to open.
     */
    @BindView(R.id.tv_zhan)
    TextView tv_zhan;
    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    /**
     * Obtained in initVerify with mTokenListener attached, then reused by the one-tap button, the
     * countdown and every token callback.
     */
    private UMVerifyHelper umVerifyHelper;

    /**
     * Token taken from the latest successful one-tap result and passed to cellularLogin.
     */
    private String token;



    /**
     * Prefills the form from the last saved user name: if SPUtils holds one, it goes into the
     * account field with the cursor at its end, and the password of the first matching t_person
     * row goes into the password field. For example, a saved name "alice" and a row alice/secret
     * fill in "secret"; with no match the password field is left unchanged.
     */
    public void chaxun() {
        String username = SPUtils.getUserName(mContext);
        if (!StringUtil.isEmpty(username)) {
            loginUserEdit.setText(SPUtils.getUserName(mContext));
            loginUserEdit.setSelection(username.length());
            String sql = "select * from t_person";//准备sql语句
            Cursor cursor = mDatabase.rawQuery(sql, null);
            int fieldUserName = cursor.getColumnIndex("username");//拿到字段位置
            int fieldPassword = cursor.getColumnIndex("password");//拿到字段位置
            // moveToFirst returns false on an empty table, so the scan is skipped and only the
            // account name is filled in.
            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {//遍历表中所有元素
                    String fieldName = cursor.getString(fieldUserName);//根据字段位置获取数据
                    // Exact, case-sensitive match against the stored username column.
                    if (username.equals(fieldName)) {
                        String passWord = cursor.getString(fieldPassword);//根据字段位置获取数据
                        loginPwdEdit.setText(passWord);
                        break;
                    }
                    cursor.moveToNext();
                }
            }
        }
    }

    /**
     * Runs the setup in order: register for EventBus events, open the database, show the loading
     * dialog, prefill credentials, wire the one-tap button, start the verify SDK, then attach the
     * saved-account list callbacks.
     */
    @Override
    public void initView() {
        // Any exception from registration, for example a repeat registration, is ignored so the
        // screen still opens.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        GameFileUtils mGameFileUtils=GameFileUtils.newInstance(this);
        mHelper = new DBHelper(this);
        mDatabase = mHelper.getWritableDatabase();

        // This dialog stays up until one of the verify callbacks hides it: pre-login failure, a
        // token result, or a click on the SDK page.
        showLoadingDialog(getString(R.string.gyqsd));
        chaxun();

        LogUtils.loge("BuildConfig.FLAVOR   haiwan_gm_game_box_xiaomi");
        loginHeadIcon.setImageResource(R.mipmap.login_top_haiwan);
        initViews();

        initVerify();
        userNameListAdapter = new UserNameListAdapter(this);
        // Delete callback from the saved-account list; the results argument is not used. If the
        // removed name is the one currently typed, both fields are cleared, and the row is deleted
        // before the list is rebuilt so the popup reflects the deletion.
        userNameListAdapter.setOnItemClickLitener(new UserNameListAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String userName, String password, int results) {
                if (mDatas != null && mDatas.size() != 0) {
                    if (loginUserEdit.getText().toString().trim().equals(userName)) {
                        loginUserEdit.setText("");
                        loginPwdEdit.setText("");
                    }
                }
                deleteData(userName);
                userNameListAdapter.clearData();
                queryData(false);
            }
        });
        // Pick callback: copies the chosen stored name and password into the form and closes the
        // popup.
        userNameListAdapter.setOnItemClickLiteners(new UserNameListAdapter.setOnItemClickListeners() {
            @Override
            public void onItemClick(String username, String password) {
                loginUserEdit.setText(username);
                loginPwdEdit.setText(password);
                popupWindow.dismiss();
            }
        });
        // Reports a screen-shown analytics event whose key and value are the same label.
        Map<String, Object> map = new HashMap<>();
        map.put("LoginViewAppear", "LoginViewAppear");
        MobclickAgent.onEventObject(this, "LoginViewAppear", map);
    }
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }
    @Override
    public void loginFail() {

    }

    /**
     * Handles a password login result. It refreshes config and activity data, stores an encoded
     * account snapshot for GameFileUtils, records analytics, then upserts the t_person row for
     * ed_phone_str so it becomes number 1. After that it overwrites the credentials file and
     * closes the screen.
     */
    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        DataRequestUtil.getInstance(mContext).getConfigData();
        DataRequestUtil.getInstance(mContext).getActivity();

        SaveAccountBean mSaveAccountBean=new SaveAccountBean();
        MemberInfo mMemberInfo=DataUtil.getMemberInfo(mContext);
        if(!StringUtil.isEmpty(mMemberInfo.getMobile())) {
            mSaveAccountBean.setPhone(mMemberInfo.getMobile());
        }
        // Only the username is guarded by this null check; the phone number is copied from the
        // same object above it.
        if(mMemberInfo!=null){
            if(mMemberInfo.getMember_name()!=null) {
                mSaveAccountBean.setUsername(mMemberInfo.getMember_name());
            }
        }

        // isAuth is 1 only when both identity card and real name are non-empty in the stored
        // member info; a real name with an empty identity card gives 0.
        if(StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card())||StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())){
           mSaveAccountBean.setIsAuth(0);
        }  else{
           mSaveAccountBean.setIsAuth(1);
        }
        mSaveAccountBean.setXh_name("");
        // Stamp in milliseconds since the epoch; the token comes from this login's result.
        mSaveAccountBean.setUpdateDate(System.currentTimeMillis());
        mSaveAccountBean.setPackage_name("com.gmgamebox.gmgb");
        mSaveAccountBean.setToken(loginInfo.getToken());

        // The bean is turned into JSON with GsonUtil and encoded by KeyAes under
        // Constants.AES256KEY before saveServerInfo stores it.
        String dataJson = GsonUtil.get().toJson(mSaveAccountBean);
        String aesData = KeyAes.encode(Constants.AES256KEY, dataJson);
        LogUtil.e("query11111","query11111 ==  来源于游戏 data");
        GameFileUtils.newInstance(BaseApplication.getAppContext()).saveServerInfo(aesData);
        // Lets any EventBus subscriber to UpdateEvent react to the newly saved account data.
        EventBus.getDefault().post(new UpdateEvent());

        Map<String, Object> map = new HashMap<>();
        map.put("LoginSuccess", "LoginSuccess");
        MobclickAgent.onEventObject(this, "LoginSuccess", map);
        Tracking.setLoginSuccessBusiness(SPUtils.getUserName(mContext));

        // Scans every row for the entered name to choose between reordering an existing account
        // and inserting a new one.
        String sql = "select * from t_person";// 准备sql语句
        Cursor cursor = mDatabase.rawQuery(sql, null);
        int fieldIndex = cursor.getColumnIndex("username");// 拿到字段位置
        boolean isupdate = false;
        if (cursor != null && cursor.moveToFirst()) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {// 遍历表中所有元素
                String fieldName = cursor.getString(fieldIndex);// 根据字段位置获取数据
                if (ed_phone_str.equals(fieldName)) {
                    isupdate = true;
                    break;
                }
                cursor.moveToNext();
            }

            // An existing row only has its order changed here; its stored password column is not
            // rewritten.
            if (isupdate) {
                updateData(1, 2, ed_phone_str, fieldIndex);
            } else {
                // The new row starts with number 3, which updateData immediately replaces with 1
                // while every other row becomes 2.
                ContentValues cv = new ContentValues();
                cv.put("username", ed_phone_str);
                cv.put("password", ed_password_str);
                cv.put("number", 3);
                mDatabase.insert("t_person", null, cv);
                updateData(1, 2, ed_phone_str, fieldIndex);
            }
        } else {
            // Empty table: the first saved account is inserted and then marked as number 1.
            ContentValues cv = new ContentValues();
            cv.put("username", ed_phone_str);
            cv.put("password", ed_password_str);
            cv.put("number", 3);
            mDatabase.insert("t_person", null, cv);
            updateData(1, 2, ed_phone_str, fieldIndex);
        }

        cursor.close();
        // Overwrites the credentials file with the entered name and password joined by a comma,
        // e.g. "alice,secret".
        writeFileData(ed_phone_str + "," + ed_password_str);
        finish();
    }

    /**
     * Sets number to i on rows with userName and to j on all others; fieldIndex is not used. With
     * (1, 2), rows A=1 and B=2 followed by a login as B become B=1 and A=2, so queryData lists the
     * latest account first.
     */
    private void updateData(int i, int j, String userName, int fieldIndex) {
        ContentValues cv1 = new ContentValues();
        cv1.put("number", i);
        String sql1 = "username = ?";
        String fieldNames = String.valueOf(userName);
        String[] whereValue1 = {fieldNames};
        mDatabase.update("t_person", cv1, sql1, whereValue1);
        ContentValues cv2 = new ContentValues();
        cv2.put("number", j);
        String sql2 = "username != ?";
        String[] whereValue2 = {fieldNames};
        mDatabase.update("t_person", cv2, sql2, whereValue2);
    }

    /**
     * Removes every t_person row whose username equals the given name; an absent name deletes
     * nothing.
     */
    private void deleteData(String userName) {
        String whereClause = "username = ?";
        String[] whereArgs = {userName};
        mDatabase.delete("t_person", whereClause, whereArgs);
    }

    /**
     * Reads all saved accounts in ascending number order into a new mDatas, so the most recently
     * used account (number 1) comes first; rows with equal numbers come back in whatever order
     * SQLite returns. With isOncreate true it only builds the list; with false it also binds the
     * adapter to lv_xhlist and appends the rows.
     */
    private void queryData(boolean isOncreate) {

        String sql = "select * from t_person order by number asc";// 准备sql语句
        Cursor cursor = mDatabase.rawQuery(sql, null);
        int fieldIndex1 = cursor.getColumnIndex("username");// 拿到字段位置
        int fieldIndex2 = cursor.getColumnIndex("password");// 拿到字段位置
        int fieldIndex3 = cursor.getColumnIndex("number");// 拿到字段位置
        mDatas = new ArrayList<UserNameListInfo>();
        while (cursor.moveToNext()) {// 遍历表中所有元素
            userNameListInfo = new UserNameListInfo();
            String fieldName1 = cursor.getString(fieldIndex1);// 根据字段位置获取数据
            String fieldName2 = cursor.getString(fieldIndex2);// 根据字段位置获取数据
            // The number column is read as text and stored on the list item as a string.
            String fieldName3 = cursor.getString(fieldIndex3);// 根据字段位置获取数据
            userNameListInfo.setUserName(fieldName1);
            userNameListInfo.setPassWord(fieldName2);
            userNameListInfo.setNumber(fieldName3);
            mDatas.add(userNameListInfo);
        }

        if (!isOncreate) {
            lv_xhlist.setAdapter(userNameListAdapter);
            userNameListAdapter.addData(mDatas);
        }
    }

    /**
     * Wires the one-tap button: each click pre-warms the SDK page again and, on success, reapplies
     * the page UI and requests a login token; a failure only hides the loading dialog.
     */
    private void initViews() {
        tv_yijian.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                umVerifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
                    @Override
                    public void onTokenSuccess(String s) {
                        // SDK callbacks post their UI work with runOnUiThread, so it runs on the
                        // main thread whichever thread the SDK calls back on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                configLoginTokenPort();
                                umVerifyHelper.getLoginToken(LoginActivity.this, 5000);
                                hideLoadingDialog();
                            }
                        });

                    }

                    @Override
                    public void onTokenFailed(String s, String s1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoadingDialog();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * With this EventBus library, a method named onEventMainThread receives posted events of its
     * parameter type on the main thread; here it handles the "UMlogin" string posted when one-tap
     * login finds more than one account, and it ignores other strings.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "UMlogin":
                //一键登录返回多个账号时，弹出账号选择
                if (tv_zhan != null) {
                    tv_zhan.setVisibility(View.VISIBLE);
                }
                // Reads back the CellularLoginInfo that the cellularLogin callback saved under
                // this key just before it posted the event.
                usernameList((CellularLoginInfo) SPUtils.getSharedObjectData(mContext, "sp_key_is_cellularlogininfo"));
                break;
        }
    }

    /**
     * Unregisters before destruction so EventBus no longer delivers events to the finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows a cancelable spinner with the given message and reveals tv_zhan; exceptions while
     * touching tv_zhan are ignored so the dialog still appears.
     */
    private void showLoadingDialog(String message) {
        try{
            if(tv_zhan!=null){
                tv_zhan.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }
    /**
     * Dismisses the spinner and hides tv_zhan; both happen only once the dialog has been created,
     * so calls before the first showLoadingDialog do nothing.
     */
    private void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            try{
                if(tv_zhan!=null){
                    tv_zhan.setVisibility(View.GONE);
                }
            }catch (Exception e){}

        }
    }

    /**
     * Shows a chooser for the accounts tied to the verified number. An account with a password is
     * logged in directly: its token and id are saved, credentials are written and member info is
     * fetched, and the screen finishes in that callback. An account without one goes to
     * SetPassWordActivity instead. Cancel closes both the dialog and this screen.
     */
    private void usernameList(final CellularLoginInfo cellularLoginInfo) {
        final AlertDialog tipDialog = new AlertDialog.Builder(LoginActivity.this).create();
        View tipView = View.inflate(LoginActivity.this, R.layout.dialog_xhlist, null);
        tipDialog.setView(tipView);
        tipDialog.show();
        // Set after show, so back presses and outside touches do not close the chooser; only a
        // pick or Cancel ends it.
        tipDialog.setCancelable(false);

        ExpandListView expandListView = (ExpandListView) tipView.findViewById(R.id.newListView);
        TextView btnCancel = (TextView) tipView.findViewById(R.id.btnCancel);

        OpenServicesAdapter openServicesAdapter = new OpenServicesAdapter(LoginActivity.this);

        expandListView.setAdapter(openServicesAdapter);
        openServicesAdapter.addData(cellularLoginInfo.getUsers());
        openServicesAdapter.setOnItemClickLitener(new OpenServicesAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String username, String token, boolean isSetPassword, String userId, String tick) {

                if (isSetPassword) {
                    LoginInfo loginInfo = new LoginInfo();
                    loginInfo.setToken(token);
                    loginInfo.setUser_id(userId);

                    // The account's tick, decrypted by AESUtils, is written as the password half
                    // of the credentials line.
                    writeFileData(username + "," + AESUtils.decrypt(tick));
                    Log.e("asdasdasdas","getCallBack");
                    // The new login info is saved before getMemberInfo is called; finish waits for
                    // the member info callback.
                    SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginInfo);
                    DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                        @Override
                        public void getCallBack(MemberInfo memberInfo) {
                            Tracking.setLoginSuccessBusiness(username);
                            MobclickAgent.onProfileSignIn(memberInfo.getMember_name());
                            finish();
                        }
                    });

                } else {
                    // Accounts without a password hand their name and token to
                    // SetPassWordActivity, and this screen closes at once.
                    SetPassWordActivity.startAction(mContext, username, token);
                    finish();
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                tipDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Builds the saved-account dropdown as a focusable PopupWindow with a fresh ListView, refills
     * it through queryData(false) after clearing the adapter, and anchors it below v_xhlist. The
     * AlertDialog created first is never shown.
     */
    private void showTypeDialog1() {
        final AlertDialog tipDialog = new AlertDialog.Builder(LoginActivity.this).create();
        View tipView = View.inflate(LoginActivity.this, R.layout.dialog_dbxhlist, null);
        lv_xhlist = (ListView) tipView.findViewById(R.id.lv_xhlist);
        popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        userNameListAdapter.clearData();
        queryData(false);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹窗位置
        popupWindow.showAsDropDown(v_xhlist);

        popupWindow.update();
    }

    /**
     * Click handler for the bound buttons. The login branch validates in order (terms checkbox,
     * non-empty account, non-empty password) and stops at the first failure with a toast.
     */
    @OnClick({R.id.back_img, R.id.forget_pwd_btn, R.id.login_btn, R.id.register_btn, R.id.rl_see_list, R.id.tv_yhxy, R.id.tv_yszc, R.id.rl_pass_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.forget_pwd_btn:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.login_btn:
                ed_phone_str = loginUserEdit.getText().toString().trim();
                ed_password_str = loginPwdEdit.getText().toString().trim();
                if (!checkbox.isChecked()) {
                    showShortToast("请同意服务条款");
                    return;
                }
                if (StringUtil.isEmpty(ed_phone_str)) {
                    showShortToast(getString(R.string.yysryhbnwk));
                    return;
                }

                if (StringUtil.isEmpty(ed_password_str)) {
                    showShortToast(getString(R.string.yysrmmbnwk));
                    return;
                }
                // Config and activity data are requested before the login call, independent of its
                // outcome.
                DataRequestUtil.getInstance(mContext).getConfigData();
                DataRequestUtil.getInstance(mContext).getActivity();
                // Input that FormatUtil.isMobileNO accepts is sent as the first argument; any
                // other name, e.g. "player01", is sent as the third with the first left empty.
                if (FormatUtil.isMobileNO(ed_phone_str)) {
                    mPresenter.login(ed_phone_str, ed_password_str, "");
                } else {
                    mPresenter.login("", ed_password_str, ed_phone_str);
                }

                break;
            case R.id.register_btn:

                RegisterActivity.startAction(mContext);
                break;
            case R.id.rl_see_list:
                // tv_see's selected state mirrors the password visibility: selected means shown as
                // plain text, unselected means masked.
                if (tv_see.isSelected()) {
                    tv_see.setSelected(false);

                    loginPwdEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT
                            | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    tv_see.setSelected(true);
                    loginPwdEdit.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_yhxy:
                AdWebViewActivity.startAction(mContext, getResources().getString(R.string.protocol_url), "用户协议");
                break;
            case R.id.tv_yszc:
                AdWebViewActivity.startAction(mContext, getResources().getString(R.string.privacy_url), "隐私政策");
                break;
            case R.id.rl_pass_list:
                showTypeDialog1();
                break;
            default:
                break;
        }
    }

    /**
     * Seconds left before a one-tap attempt is abandoned; it counts down from 10 to 0 and stays at
     * 0, so a later countdownTask.run goes straight to the closing branch.
     */
    int countdownSeconds = 10;
    /**
     * Created when the activity object is built, so it posts to the looper of that thread.
     */
    Handler countdownHandler = new Handler() {

    };
    /**
     * Each run decrements countdownSeconds and reposts itself after 1000 ms. Starting from 10 it
     * runs 11 times, about 10 seconds, then closes the SDK page, hides the dialog and hides the
     * one-tap button. Exceptions are ignored so a late run cannot crash the screen.
     */
    Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            try {
                if (countdownSeconds > 0) {

                    countdownSeconds--;
                    countdownHandler.postDelayed(countdownTask, 1000);
                } else {
                    umVerifyHelper.quitLoginPage();
                    hideLoadingDialog();
                    if (tv_yijian != null) {
                        LogUtils.loge(" 新用户:tv_yijian001 ");
                        tv_yijian.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }
    };

    private boolean checkRet;
    /**
     * Token listener shared by UMVerifyHelper.getInstance and the later setAuthListener call, so
     * every token result lands in the same handler.
     */
    private UMTokenResultListener mTokenListener;

    /**
     * Sets up one-tap login: builds the token listener, obtains the SDK helper with the app key
     * from resources, pre-warms the auth page and, if that succeeds, applies the page UI and
     * requests a token with a 5000 timeout. Any click on the SDK page hides the loading dialog.
     */
    private void initVerify() {
        mTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                LogUtils.loge("UM 初始化失败channel 0000000  ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();

                        // A result that fastjson cannot parse leaves tokenRet null, so only the
                        // loading dialog is hidden.
                        UMTokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(s, UMTokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A result whose code is the string "600001" is not sent to the server;
                        // every other parsed result continues into cellularLogin.
                        if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                            token = tokenRet.getToken();
                            // The channel key from DeviceUtil is sent to the server along with the
                            // token.
                            String channel = DeviceUtil.getUMCKey(mContext);
                            umVerifyHelper.setAuthListener(mTokenListener);
                            // While checkRet is false, the SDK page is closed and the one-tap
                            // button hidden before the server call is made.
                            if (!checkRet) {
                                umVerifyHelper.quitLoginPage();
                                hideLoadingDialog();
                                if (tv_yijian != null) {
                                    LogUtils.loge(" 新用户:tv_yijian002 ");
                                    tv_yijian.setVisibility(View.GONE);
                                }
                            }

                            DataRequestUtil.getInstance(mContext).getActivity();
                            // The first countdown tick runs synchronously here; later ticks come
                            // from the handler every second.
                            countdownTask.run();
                            DataRequestUtil.getInstance(mContext).cellularLogin(token, channel, new CellularLoginCallBack() {
                                @Override
                                public void getCallBack(CellularLoginInfo cellularLoginInfo) {
                                    // Several accounts are parked in SPUtils and handed to the
                                    // chooser by the "UMlogin" event; exactly one account logs in
                                    // directly or goes to password setup; no accounts or a null
                                    // result only closes the SDK page.
                                    if (cellularLoginInfo != null && cellularLoginInfo.getUsers().size() > 0) {
                                        if (cellularLoginInfo.getUsers().size() > 1) {
                                            SPUtils.setSharedObjectData(mContext, "sp_key_is_cellularlogininfo", cellularLoginInfo);
                                            //关闭一键授权页面
                                            umVerifyHelper.quitLoginPage();

                                            EventBus.getDefault().post("UMlogin");
                                        } else if (cellularLoginInfo.getUsers().size() == 1) {
                                            if (cellularLoginInfo.getUsers().get(0).isSetPassword()) {
                                                // Single account with a password: same steps as a
                                                // chooser pick, plus analytics and the encoded
                                                // account snapshot, then the screen finishes inside
                                                // the member info callback.
                                                LoginInfo loginInfo = new LoginInfo();
                                                loginInfo.setToken(cellularLoginInfo.getUsers().get(0).getToken());
                                                loginInfo.setUser_id(cellularLoginInfo.getUsers().get(0).getId());
                                                writeFileData(cellularLoginInfo.getUsers().get(0).getUsername() + "," + AESUtils.decrypt(cellularLoginInfo.getUsers().get(0).getTick()));
                                                Log.e("asdasdasdas", "getCallBack");
                                                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginInfo);
                                                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                                                    @Override
                                                    public void getCallBack(MemberInfo memberInfo) {

                                                        // 埋点  -- 登录成功
                                                        Map<String, Object> map = new HashMap<>();
                                                        map.put("LoginSuccess", "LoginSuccess");
                                                        MobclickAgent.onEventObject(LoginActivity.this, "LoginSuccess", map);
                                                        // 热云统计登录用户
                                                        Tracking.setLoginSuccessBusiness(memberInfo.getMember_name());
                                                        MobclickAgent.onProfileSignIn(memberInfo.getMember_name());

                                                        SaveAccountBean mSaveAccountBean=new SaveAccountBean();
                                                        if(!StringUtil.isEmpty(memberInfo.getMobile())) {
                                                            mSaveAccountBean.setPhone(memberInfo.getMobile());
                                                        }
                                                        if(memberInfo!=null){
                                                            if(memberInfo.getMember_name()!=null) {
                                                                mSaveAccountBean.setUsername(memberInfo.getMember_name());
                                                            }
                                                        }

                                                        // The auth flag comes from DataUtil's stored member
                                                        // info, not the callback's memberInfo, and is 1 only
                                                        // when identity card and real name are both
                                                        // non-empty.
                                                        if(StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card())||StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())){
                                                            mSaveAccountBean.setIsAuth(0);
                                                        }  else{
                                                            mSaveAccountBean.setIsAuth(1);
                                                        }
                                                        mSaveAccountBean.setToken(cellularLoginInfo.getUsers().get(0).getToken());
                                                        mSaveAccountBean.setPackage_name("com.gmgamebox.gmgb");
                                                        mSaveAccountBean.setUpdateDate(System.currentTimeMillis());

                                                        String dataJson = GsonUtil.get().toJson(mSaveAccountBean);
                                                        String aesData = KeyAes.encode(Constants.AES256KEY, dataJson);

                                                        GameFileUtils.newInstance(BaseApplication.getAppContext()).saveServerInfo(aesData);
                                                        EventBus.getDefault().post(new UpdateEvent());

                                                        finish();
                                                    }
                                                });

                                            } else {
                                                SetPassWordActivity.startAction(mContext, cellularLoginInfo.getUsers().get(0).getUsername(), cellularLoginInfo.getUsers().get(0).getToken());
                                                finish();
                                            }
                                        } else {
                                            //关闭一键授权页面
                                            umVerifyHelper.quitLoginPage();
                                        }
                                    } else {
                                        umVerifyHelper.quitLoginPage();
                                    }
                                    //添加数据
                                    SPUtils.setSharedObjectData(mContext, "sp_key_is_cellularlogininfo", cellularLoginInfo);
                                    //关闭一键授权页面
                                    umVerifyHelper.quitLoginPage();
                                }
                            }, new ClassifyIdCallBack() {
                                // Server-side failure: closes the SDK page, hides the loading
                                // state and the one-tap button, and shows the returned message as
                                // a toast.
                                @Override
                                public void getCallBack(String content) {
                                    umVerifyHelper.quitLoginPage();
                                    hideLoadingDialog();
                                    if (tv_yijian != null) {
                                        LogUtils.loge(" 新用户:tv_yijian003 ");
                                        tv_yijian.setVisibility(View.GONE);
                                    }
                                    Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Runs for every result, parsed or not, so the loading dialog never
                        // outlives a token callback.
                        hideLoadingDialog();
                    }
                });
            }

            // Token failure hides the SDK's own loading view, closes its page and removes the
            // one-tap button so that option is not offered again on this screen.
            @Override
            public void onTokenFailed(final String s) {
                LogUtils.loge("UM 初始化失败channel   " + s);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        umVerifyHelper.hideLoginLoading();
                        umVerifyHelper.quitLoginPage();


                        if (tv_yijian != null) {
                            tv_yijian.setVisibility(View.GONE);
                        }
                        hideLoadingDialog();

                    }
                });
            }
        };

         umVerifyHelper = UMVerifyHelper.getInstance(LoginActivity.this, mTokenListener);
        //设置AppSecret
        umVerifyHelper.setAuthSDKInfo(getResources().getString(R.string.umeng_appscret));
        //加速授权页的弹起
        umVerifyHelper.accelerateLoginPage(5000, new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String s) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //加速成功后调用getLoginToken即可弹起授权页

                        configLoginTokenPort();
                        umVerifyHelper.getLoginToken(LoginActivity.this, 5000);
                    }
                });

            }

            public void onTokenFailed(final String s, final String s1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                    }
                });
            }
        });
        // Any click on the SDK auth page, whatever its code, hides this screen's loading dialog.
        umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context1, String jsonObj) {


                hideLoadingDialog();

            }
        });
    }

    /**
     * Reapplies the SDK auth page layout before each token request. Earlier custom registrations
     * are removed first so repeated calls do not stack them. A custom view registered under
     * "back_icon" finishes this activity when tapped.
     */
    private void configLoginTokenPort() {
        umVerifyHelper.removeAuthRegisterXmlConfig();
        umVerifyHelper.removeAuthRegisterViewConfig();
        umVerifyHelper.addAuthRegistViewConfig("back_icon", new UMAuthRegisterViewConfig.Builder()
                .setView(switchTV)
                .setRootViewId(1)
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        finish();
                    }
                })
                .build());

        // Orientation value passed to setScreenOrientation: 3 on API level 26, 7 on every other
        // level.
        int type = Build.VERSION.SDK_INT;

        int mType;

        if (type == 26) {
            mType = 3;
        } else {
            mType = 7;
        }
        // Builds the auth page UI: two app agreements with URLs from resources, the privacy box
        // shown but unchecked so the user must tick it, white navigation bars and the drawable
        // names used for the logo, button and checkbox.
        UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", getResources().getString(R.string.protocol_url))
                .setAppPrivacyTwo("《隐私政策》", getResources().getString(R.string.privacy_url))
                .setAppPrivacyColor(Color.parseColor("#000000"), Color.parseColor("#FFFFC000"))
                .setPrivacyState(false) //设置协议是否默认勾选
                .setCheckboxHidden(false) //设置CheckBox是否隐藏
                .setPrivacyBefore("我已阅读并同意")//协议文字之间的描述
                .setPrivacyEnd("")//设置协议的后缀
                /********************自定义顶部导航栏**************************/
                .setNavColor(Color.parseColor("#FFFFFF")) //设置授权页导航栏背景颜色
                .setWebNavColor(Color.parseColor("#FFFFFF")) //协议页导航栏背景颜色
                .setNavText("  ") //设置导航栏标题
                .setSloganText("  ") //设置标语
                .setWebNavReturnImgPath("  ") //设置协议页导航栏返回键背景图
                .setNavReturnHidden(false) //设置授权页导航栏返回键是否隐藏
                /********************自定义logo************************/
                .setLogoImgPath("superhaiwan_icon")
                /********************自定义状态栏************************/
                .setStatusBarUIFlag(1)
                /********************自定义登录按钮************************/
                .setLogBtnTextColor(Color.parseColor("#FFFFFF")) //登录按钮字体颜色
                .setLogBtnBackgroundPath("botton_yuan_newh") //登录按钮背景图
                /******************自定义状态栏部分***************************/
                .setStatusBarColor(Color.TRANSPARENT)    //设置颜色
                /******************自定义导航栏返回键***************************/
                .setWebNavReturnImgPath("back_icon")//自定义协议返回按钮
                .setNavReturnImgPath("back_icon")//自定义导航返回按钮图片
                .setLightColor(true)//设置为浅色导航栏
                /*******************自定义复选框**********************************/
                .setUncheckedImgPath("ljsq_bg")//设置未选中时按钮的图片
                .setStatusBarHidden(false)//状态栏是否隐藏
                .setCheckedImgPath("agree_icon")//设置选中时按钮的图片
                .setAuthPageActIn("in_activity", "out_activity")//设置授权页 activity 进入动画
                .setAuthPageActOut("in_activity", "out_activity")//设置授权页 activity 销毁动画
                /********************运营商协议名加书名号***********************/
                .setVendorPrivacyPrefix("《")//此方法用来协议名设置前缀符号，例如《
                .setVendorPrivacySuffix("》")//此方法用来协议名设置后缀符号，例如》
                /******************屏幕方向****************************/
                .setScreenOrientation(mType)//设置屏幕方向
                .create();
        umVerifyHelper.setAuthUIConfig(uiConfig);//配置此页面UI
    }
    /**
     * Replaces the contents of milutext.txt in the app's private files directory with content,
     * encoded with the platform default charset; a write failure is only printed, and the caller
     * carries on.
     */
    public void writeFileData(String content) {

        String stringPath = new File(getFilesDir(), "milutext.txt").getPath();

        try {
            FileOutputStream outputStream = new FileOutputStream(stringPath);
            outputStream.write(content.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
