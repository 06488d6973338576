/*
 * Builds a JSON login request from the screen's fields and registers the call with the presenter's
 * subscription manager. The answer arrives in an RxSubscriber. A login only succeeds with a
 * non-empty user_id. Then the login, the account name and the password are stored, and
 * loginSuccess waits until the member info request calls back. Every other outcome ends in
 * loginFail.
 */
package com.cyberia.game.ui.user.presenter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.util.DataRequestUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码登录
 */
public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Logs in with the phone number or the user name (the other is "") and the password, sent as
     * plain JSON under the names of the arguments (mobile, username, password). On success the login
     * (sp_key_login_info), the account name (SPUtils.setUserName) and the account with its password
     * (local table t_person) are stored, the member info is fetched (sp_key_member_info), and then
     * the view is told. A failure message is shown as a toast.
     */
    @Override
    public void login(String mobile, final String password, String username) {
        // The name kept locally prefers the user name. With username "" and mobile "m1" it is
        // "m1". With both null it is "", which saveAccount then skips.
        final String account = !StringUtil.isEmpty(username) ? username : (mobile == null ? "" : mobile);
        JSONObject jsonObject = new JSONObject();
        try {
            // Null becomes "" so the key is still sent, because org.json drops a key whose value
            // is null.
            jsonObject.put("mobile", mobile == null ? "" : mobile);
            jsonObject.put("username", username == null ? "" : username);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            // The body is still sent, with whatever fields were put before the failure.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().login(body),
                new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<LoginInfo> response) {
                        final LoginInfo loginInfo = response.data;
                        // A response without data or without a user_id counts as a failed login,
                        // even though the call itself succeeded.
                        if (loginInfo == null || StringUtil.isEmpty(loginInfo.getUser_id())) {
                            ToastUitl.showShort(mContext.getString(R.string.yyloginfail));
                            mView.loginFail();
                            return;
                        }
                        SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginInfo);
                        SPUtils.setUserName(mContext, account);
                        saveAccount(account, password);
                        // loginSuccess is only reached inside this callback, so the view hears
                        // nothing until the member info request answers. The MemberInfo passed in
                        // is not used here.
                        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                            @Override
                            public void getCallBack(MemberInfo memberInfo) {
                                mView.loginSuccess(loginInfo);
                            }
                        });
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                        mView.loginFail();
                    }
                });
    }

    /**
     * Saves the account and its password in t_person: updates the password of an account already
     * there, else adds it (number 3; the screen then moves it to the top of its list).
     */
    private void saveAccount(String account, String password) {
        // With no account name no row is written, so t_person never gets a nameless entry.
        if (StringUtil.isEmpty(account)) {
            return;
        }
        // A new helper is opened for each save and closed in finally, even if the update or the
        // insert throws.
        DBHelper helper = new DBHelper(mContext);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("password", password);
            // The update runs first. A count of 0 means no row has this user name yet.
            int updated = db.update("t_person", values, "username = ?", new String[]{account});
            if (updated == 0) {
                // The same values object already holds the password, so the inserted row gets the
                // password, the username and the number together.
                values.put("username", account);
                values.put("number", 3);
                db.insert("t_person", null, values);
            }
        } finally {
            helper.close();
        }
    }
}
