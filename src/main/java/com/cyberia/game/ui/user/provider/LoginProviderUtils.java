/*
 * Reads and writes the login row kept by the content provider under the user path of its
 * authority. insertSdk queries first: a result without a token leads to a fresh insert with _id 1,
 * otherwise the row is updated. queryGameAll copies cursor columns into a LoginProviderInfo, and
 * deleteProvider clears the user table. Tokens appear in logs only as "***" or an empty string.
 */
package com.cyberia.game.ui.user.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.ui.user.provider.info.LoginProviderInfo;

public class LoginProviderUtils {


    /**
     * 删除用户登录信息
     *
     * @param context
     */
    public static void deleteProvider(Context context) {
        LogUtils.loge("query11111 deleteProvider:");
        // The empty selection makes the provider's delete remove every row of the user table; the
        // returned count is only logged.
        Uri uri = Uri.parse("content://com.gmgamebox.gmgb.provider" + "/user");
        Log.e("deleteProvider", "delete uri=" + context.getContentResolver().delete(uri, "", null));
    }

    /**
     * 插入用户登录信息
     *
     * @param context
     * @param userInfoBean
     */
    private static void insert(Context context, LoginProviderInfo userInfoBean) {
        Uri uri = Uri.parse("content://com.gmgamebox.gmgb.provider" + "/user");
        LogUtils.loge("LoginProviderUtils== " + (TextUtils.isEmpty(userInfoBean.getToken()) ? "" : "***"));
        ContentValues mValues = new ContentValues();
        // Every insert uses _id 1, the same row updataBoomoji writes.
        mValues.put("_id", 1);
        mValues.put("user_id", userInfoBean.getUser_id());
        mValues.put("username", userInfoBean.getUserName());
        mValues.put("phone", userInfoBean.getPhone());
        mValues.put("token", userInfoBean.getToken());
        mValues.put("isAuth", userInfoBean.getIsAuth());
        context.getContentResolver().insert(uri, mValues);

    }

    /**
     * 插入或更新用户登录信息
     *
     * @param context
     * @param userInfoBean
     */
    public static void insertSdk(Context context, LoginProviderInfo userInfoBean) {
        LoginProviderInfo bean = queryGameAll(context);
        // queryGameAll returns an empty info rather than null when there is no row or the query
        // fails, so a null token is what picks insert.
        if (bean == null || bean.token == null) {
            insert(context, userInfoBean);
        } else {
            updataBoomoji(context, userInfoBean);
        }
    }


    /**
     * 用户信息查询
     *
     * @param context
     */
    public static LoginProviderInfo queryGameAll(Context context) {

        Uri uri = Uri.parse("content://com.gmgamebox.gmgb.provider" + "/user");
        LoginProviderInfo info = new LoginProviderInfo();
        Cursor cursor = null;
        try {
            LogUtils.loge("BuildConfig.APPLICATION_ID==com.gmgamebox.gmgb");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // Each row overwrites the same info object, so with several rows the last one wins; an
            // empty cursor leaves every field at its default.
            while (cursor.moveToNext()) {
                LogUtils.loge("query11111 username:" + cursor.getString(cursor.getColumnIndex("username")));
                LogUtils.loge("query11111 user_id:" + cursor.getString(cursor.getColumnIndex("user_id")));
                LogUtils.loge("query11111 phone:" + cursor.getString(cursor.getColumnIndex("phone")));
                LogUtils.loge("query11111 token:" + (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("token"))) ? "" : "***"));
                info._id = cursor.getInt(cursor.getColumnIndex("_id"));
                info.user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                info.userName = cursor.getString(cursor.getColumnIndex("username"));
                info.phone = cursor.getString(cursor.getColumnIndex("phone"));
                info.token = cursor.getString(cursor.getColumnIndex("token"));
                info.isAuth = cursor.getInt(cursor.getColumnIndex("isAuth"));
            }
            cursor.close();

        } catch (Exception e) {
            // Any failure returns whatever was copied so far; the finally block closes the cursor
            // as well.
            if (cursor != null)
                cursor.close();
            return info;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }

    private static void updataBoomoji(Context context, LoginProviderInfo loginboomojiInfoBean) {
        LogUtils.loge("query11111 updataBoomoji:");
        // The empty arguments pair with the empty selection below, so no row filter is applied.
        String[] selectionArgs = {};
        Uri url = Uri.parse("content://com.gmgamebox.gmgb.provider" + "/user");
        Cursor cursor = context.getContentResolver().query(url, null, null, null, null);
        if (cursor != null) {
            ContentValues mValues = new ContentValues();
            // Nothing is written when the new token is empty, and unlike insert, isAuth is not
            // among the values put here.
            if (!TextUtils.isEmpty(loginboomojiInfoBean.getToken())) {
                mValues.put("_id", 1);
                mValues.put("user_id", loginboomojiInfoBean.getUser_id());
                mValues.put("username", loginboomojiInfoBean.getUserName());
                mValues.put("phone", loginboomojiInfoBean.getPhone());
                mValues.put("token", loginboomojiInfoBean.getToken());
                context.getContentResolver().update(url, mValues, "", selectionArgs);
            }

        }
    }


}
