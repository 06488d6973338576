/*
 * Keeps a few app flags and strings in one private SharedPreferences file named by
 * PREFERENCE_NAME. The synchronized getInstance creates a single instance on its first call, and
 * that constructor fills the static preferences and the shared Editor that every setter reuses.
 * Each setter commits at once. Getters read straight from the preferences with fixed defaults: "0"
 * for getPtb and getBtwJifen, "" for getUmengULink and false for the boolean flags.
 */
package com.cyberia.game.ui.main.activity.jifen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BTwPreferenceManager {

    /**
     * These statics are assigned only in the constructor, so getInstance must run before any
     * instance method can use them.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    private static BTwPreferenceManager mPreferencemManager;

    /**
     * Only the first caller's context opens the file; contexts passed to later getInstance calls
     * are ignored.
     */
    private BTwPreferenceManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    public synchronized static BTwPreferenceManager getInstance(Context context) {
        // The check and the creation both run under the class lock, so concurrent first calls
        // still build one instance.
        if (mPreferencemManager == null) {
            mPreferencemManager = new BTwPreferenceManager(context);
        }
        return mPreferencemManager;
    }

    /**
     * 移除之前记录
     */
    public void clearAllKey() {
        // Removes every key in the file, per-day share flags included; commit writes
        // synchronously.
        editor.clear();
        editor.commit();
    }

    public static final String PREFERENCE_NAME = "Btw_info";//sp保存的文件名称
    public static final String BTW_PTB = "BTw_ptb";
    public static final String BTW_JIFEN = "BTw_jifen_height";
    public static final String BTW_open_JIFEN = "BTW_open_JIFEN_first_delete";

    public static final String ClIPMAX_FIRST_SHARE_RATE = "clipmax_first_share_rate"; //第一次分享
    public static final String UMENG_ULINK = "umeng_unlink_test"; //拉活


    public void setPtb(String string) {
        // commit blocks until the write finishes, and each setter commits on its own, so several
        // setters in a row mean several disk writes.
        editor.putString(BTW_PTB, string);
        editor.commit();
    }


    public void setBtwJifen(String string) {
        editor.putString(BTW_JIFEN, string);
        editor.commit();
    }

    public void setUmengULink(String string) {
        editor.putString(UMENG_ULINK, string);
        editor.commit();
    }


    public void setFirstShareRate(boolean first) {
        editor.putBoolean(ClIPMAX_FIRST_SHARE_RATE, first);
        editor.commit();
    }

    /**
     * The per-day key is the first-share key with day appended, for example day "7" gives
     * "clipmax_first_share_rate7"; an empty day gives the same key that setFirstShareRate uses.
     */
    public void setDayShareRate(boolean first, String day) {
        editor.putBoolean(ClIPMAX_FIRST_SHARE_RATE + day, first);
        editor.commit();
    }

    //第一次开盲盒
    public void setFirstOpenBox(boolean first) {
        editor.putBoolean(BTW_open_JIFEN, first);
        editor.commit();
    }


    public boolean getFirstShareRate() {
        return mSharedPreferences.getBoolean(ClIPMAX_FIRST_SHARE_RATE, false);
    }

    public boolean getDayShareRate(String day) {
        return mSharedPreferences.getBoolean(ClIPMAX_FIRST_SHARE_RATE + day, false);
    }


    public boolean getFirstOpenBox() {
        return mSharedPreferences.getBoolean(BTW_open_JIFEN, false);
    }


    public String getPtb() {
        return mSharedPreferences.getString(BTW_PTB, "0");

    }

    public String getBtwJifen() {
        return mSharedPreferences.getString(BTW_JIFEN, "0");
    }

    public String getUmengULink() {
        return mSharedPreferences.getString(UMENG_ULINK, "");
    }
}
