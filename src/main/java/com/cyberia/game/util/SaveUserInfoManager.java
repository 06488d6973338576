package com.cyberia.game.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values saved for the charge screens (e.g. "dgpayway", the DG channel's pay configuration),
 * kept in SharedPreferences.
 */
public class SaveUserInfoManager {

    private static final String PREFS_NAME = "save_user_info";
    private static SaveUserInfoManager instance;

    private final SharedPreferences preferences;

    private SaveUserInfoManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SaveUserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new SaveUserInfoManager(context);
        }
        return instance;
    }

    /**
     * The value saved under {@code key}, or null.
     */
    public String get(String key) {
        return preferences.getString(key, null);
    }
}
