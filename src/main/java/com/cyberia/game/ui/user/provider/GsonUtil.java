/*
 * Holds one Gson created at class load, so every caller shares the same default configuration.
 */
package com.cyberia.game.ui.user.provider;

import com.google.gson.Gson;

/**
 * The one shared Gson instance used for the account file.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson get() {
        return GSON;
    }
}
