/*
 * Holds six String fields and one int flag behind plain getters and setters.
 */
package com.cyberia.game.bean;

public class CommentSelfInfo {
    /**
     * Each String field starts as an empty string, so getters return "" rather than null until a
     * setter stores something else. Passing null to a setter still makes the matching getter
     * return null.
     */
    private String reward_intergral_amount="";
    private String like_count="";
    private String user_name="";
    private String user_logo="";
    private String nick_name="";
    private String user_level="";

    /**
     * Unlike the Strings, is_super_member has no initializer and reads 0 until set.
     */
    private int is_super_member;

    public int getIs_super_member() {
        return is_super_member;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getReward_intergral_amount() {
        return reward_intergral_amount;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setIs_super_member(int is_super_member) {
        this.is_super_member = is_super_member;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setReward_intergral_amount(String reward_intergral_amount) {
        this.reward_intergral_amount = reward_intergral_amount;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
