/*
 * Turns JSON text into typed beans with GsonUtil's shared instance, folding empty input and parse
 * errors into null.
 */
package com.cyberia.game.ui.user.provider;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

/**
 * Reads JSON into beans with the shared Gson instance.
 */
public class JSONUtils {

    private JSONUtils() {
    }

    /**
     * Returns the object described by json, or null when json is empty or not valid for the type.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // Whitespace-only text counts as empty, so "  " returns null without reaching Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return GsonUtil.get().fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
