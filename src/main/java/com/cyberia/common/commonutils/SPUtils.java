/*
 * General values all go to one private preferences file through sp(), written with apply, so
 * writes return at once and reach disk in the background. Plain getters return a fixed default for
 * a missing key: an empty string, false, 0 or 0L. Objects are wrapped in a small JSON object
 * holding a list flag, a class name and the Gson tree of the value; reading resolves that name
 * with Class.forName.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;

/**
 * SharedPreferences helpers. Objects are kept as Gson JSON together with their class name (for a
 * list: the class of its elements), so getSharedObjectData gives back an object of that class or
 * an ArrayList of it, ready for the caller's cast.
 */
public class SPUtils {
    private static final String SP_NAME = "cyberia_config";
    /**
     * The last account name used to sign in is kept in a file of its own, so that clear() (log
     * out) leaves it for the login screen to offer again.
     */
    private static final String SP_ACCOUNT = "cyberia_account";
    private static final String KEY_USER_NAME = "sp_key_user_name";
    /**
     * Gson instances are thread-safe, so one is shared by every call.
     */
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return getSharedBooleanData(context, key, false);
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setSharedlongData(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getSharedlongData(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static String getUserName(Context context) {
        return context.getSharedPreferences(SP_ACCOUNT, Context.MODE_PRIVATE).getString(KEY_USER_NAME, "");
    }

    public static void setUserName(Context context, String userName) {
        context.getSharedPreferences(SP_ACCOUNT, Context.MODE_PRIVATE).edit().putString(KEY_USER_NAME, userName).apply();
    }

    /**
     * Stores object as JSON; null removes the key.
     */
    public static void setSharedObjectData(Context context, String key, Object object) {
        if (object == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        JsonObject wrapper = new JsonObject();
        Class<?> type = object.getClass();
        // For a collection, the element class is stored, not the collection class; it comes from
        // the first non-null element, e.g. a list of two User objects stores User's name with list
        // set to true.
        if (object instanceof Collection) {
            wrapper.addProperty("list", true);
            type = null;
            for (Object item : (Collection<?>) object) {
                if (item != null) {
                    type = item.getClass();
                    break;
                }
            }
        }
        // An empty or all-null collection stores an empty class name, which the reader turns into
        // an empty list.
        wrapper.addProperty("class", type == null ? "" : type.getName());
        // toJsonTree uses the runtime class, so subclass fields are written too.
        wrapper.add("value", GSON.toJsonTree(object));
        sp(context).edit().putString(key, wrapper.toString()).apply();
    }

    /**
     * Returns the object stored by setSharedObjectData, or null when there is none or it cannot be
     * read back.
     */
    public static Object getSharedObjectData(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            JsonObject wrapper = JsonParser.parseString(text).getAsJsonObject();
            String className = wrapper.get("class").getAsString();
            // Only the presence of the list key is checked, not its value.
            if (wrapper.has("list")) {
                if (className.isEmpty()) {
                    // Any collection stored with no class, including one that held only nulls,
                    // reads back as an empty ArrayList.
                    return new ArrayList<>();
                }
                // getParameterized builds ArrayList of the element class, so Gson creates elements
                // of that class instead of generic maps; a stored Set or other collection also
                // comes back as an ArrayList.
                return GSON.fromJson(wrapper.get("value"),
                        TypeToken.getParameterized(ArrayList.class, Class.forName(className)).getType());
            }
            // A class that has been renamed or removed makes Class.forName throw, and the catch
            // turns that into null.
            return GSON.fromJson(wrapper.get("value"), Class.forName(className));
        } catch (Exception e) {
            LogUtils.loge("SPUtils: cannot read " + key + ": " + e);
            return null;
        }
    }

    public static void clear(Context context) {
        // Removes every key of the main file, stored objects included.
        sp(context).edit().clear().apply();
    }
}
