/*
 * Model of the app configuration reply. No field has a setter, so a new configuration replaces the
 * stored object instead of changing it. DataUtil turns these raw values into the decisions the
 * screens use.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * App configuration from the server: feature switches and a few texts. It is stored whole in the
 * preferences and read back by DataUtil.
 */
public class ConfigInfo implements Serializable {

    /**
     * 0 enables the store-channel behaviour of DataUtil.android_store_code.
     */
    private int android_store_code;
    private int android_store_code_9917;
    /**
     * The switches below are "1" when on ("2" for monthcard); an empty value counts as not set.
     */
    private String is_new_ui;
    /**
     * A real boolean, unlike the string switches. Its getter is therefore isIs_activity, and it
     * has no unset state.
     */
    private boolean is_activity;
    private String is_close_trade;
    /**
     * Uses "2" as its on value, so a check for "1" would miss it.
     */
    private String monthcard;
    private String is_open_discount;
    private String is_open_h5;
    private String is_open_gm;
    private String is_open_intro;
    private String intro_video_url;
    private String app_home_search_default_title;
    private String app_my_tips;
    private String activity_thumb;
    /**
     * Game type shown first, as a numeric string; DataUtil falls back to 1 when it is empty.
     */
    private String priority_game_type;

    public int getAndroid_store_code() {
        return android_store_code;
    }

    public int getAndroid_store_code_9917() {
        return android_store_code_9917;
    }

    /**
     * Returns the raw text. Compare it with "1", since both an empty value and null count as not
     * set.
     */
    public String getIs_new_ui() {
        return is_new_ui;
    }

    public boolean isIs_activity() {
        return is_activity;
    }

    public String getIs_close_trade() {
        return is_close_trade;
    }

    public String getMonthcard() {
        return monthcard;
    }

    public String getIs_open_discount() {
        return is_open_discount;
    }

    public String getIs_open_h5() {
        return is_open_h5;
    }

    public String getIs_open_gm() {
        return is_open_gm;
    }

    public String getIs_open_intro() {
        return is_open_intro;
    }

    public String getIntro_video_url() {
        return intro_video_url;
    }

    public String getApp_home_search_default_title() {
        return app_home_search_default_title;
    }

    public String getApp_my_tips() {
        return app_my_tips;
    }

    public String getActivity_thumb() {
        return activity_thumb;
    }

    /**
     * Returns the raw string. Example: "" is read as type 1, while "3" stays 3.
     */
    public String getPriority_game_type() {
        return priority_game_type;
    }
}
