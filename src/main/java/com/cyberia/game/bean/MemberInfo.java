/*
 * Holds one member's profile fields, balances and flags as a mutable Serializable record, with a
 * getter and setter for each field. Nine string fields start as empty strings. The other nine
 * string fields (member_id, integral, available_voucher, status, qq, vip_level, vip_title,
 * vip_coupon_amount and avatar_status) start as null. Values such as integral, gold_coins and
 * platform_coins are kept as strings, so any arithmetic on them must parse them first. The int
 * fields default to 0 and the boolean to false.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    /**
     * member_id : 遊戲账号
     * member_name : 用户名
     * mobile : 手机号
     * icon_link : 头像
     * real_name : 实名
     * identity_card: 身份证
     * nick_name : 昵称
     * integral : 积分
     * gold_coins : 金币
     * available_voucher : 代金券
     * platform_coins : 平台币
     * is_sign : 是否已签到
     */

    private String member_id;
    private String member_name = "";
    private String mobile = "";
    private String icon_link = "";
    private String real_name = "";
    private String identity_card = "";
    private String nick_name = "";
    /**
     * Unlike gold_coins and platform_coins, integral and available_voucher have no initializer and
     * stay null until set.
     */
    private String integral;
    private String gold_coins = "";
    private String available_voucher;
    private String platform_coins = "";
    private String is_sign = "";
    /**
     * 是否新手福利金额显示
     */
    private int novice_fuli_show;
    /**
     * 新手福利弹窗的过期时间
     */
    private int novice_fuli_expire_time;
    /**
     * 是否新手任务弹窗
     */
    private boolean is_finish_newtask;
    /**
     * 用户状态
     */
    private String status;

    /**
     * Has no default, so it is null until setQq is called.
     */
    private String qq;

    /**
     * 会员等级
     */
    private String vip_level;

    /**
     * 是否超级会员
     */
    private int is_super_member;

    /**
     * vip名称
     */
    private String vip_title;

    /**
     * vip代金券金额
     */
    private String vip_coupon_amount;

    /**
     * 头像审核状态
     */
    private String avatar_status;
    public String getAvailable_voucher() {
        return available_voucher;
    }

    public String getAvatar_status() {
        return avatar_status;
    }

    public String getGold_coins() {
        return gold_coins;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getIntegral() {
        return integral;
    }

    /**
     * getIs_finish_newtask and isIs_finish_newtask both return the same field, so either may be
     * used. A change made through setIs_finish_newtask shows in both.
     */
    public boolean getIs_finish_newtask() {
        return is_finish_newtask;
    }

    /**
     * The signed-in flag is a string, not a boolean, so checking it means comparing text. A fresh
     * instance returns "".
     */
    public String getIs_sign() {
        return is_sign;
    }

    /**
     * Returns the raw int. This class attaches no meaning to particular values, so callers decide
     * which numbers count as a super member.
     */
    public int getIs_super_member() {
        return is_super_member;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    /**
     * Returned exactly as stored. No time conversion happens here, so its unit is whatever the
     * setter was given.
     */
    public int getNovice_fuli_expire_time() {
        return novice_fuli_expire_time;
    }

    public int getNovice_fuli_show() {
        return novice_fuli_show;
    }

    public String getPlatform_coins() {
        return platform_coins;
    }

    public String getQq() {
        return qq;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getStatus() {
        return status;
    }

    public String getVip_coupon_amount() {
        return vip_coupon_amount;
    }

    /**
     * Kept as a string with no default, so numeric comparisons between levels require parsing and
     * a null check.
     */
    public String getVip_level() {
        return vip_level;
    }

    public String getVip_title() {
        return vip_title;
    }

    public boolean isIs_finish_newtask() {
        return is_finish_newtask;
    }

    public void setAvailable_voucher(String available_voucher) {
        this.available_voucher = available_voucher;
    }

    public void setAvatar_status(String avatar_status) {
        this.avatar_status = avatar_status;
    }

    public void setGold_coins(String gold_coins) {
        this.gold_coins = gold_coins;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIs_finish_newtask(boolean is_finish_newtask) {
        this.is_finish_newtask = is_finish_newtask;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public void setIs_super_member(int is_super_member) {
        this.is_super_member = is_super_member;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNovice_fuli_expire_time(int novice_fuli_expire_time) {
        this.novice_fuli_expire_time = novice_fuli_expire_time;
    }

    public void setNovice_fuli_show(int novice_fuli_show) {
        this.novice_fuli_show = novice_fuli_show;
    }

    public void setPlatform_coins(String platform_coins) {
        this.platform_coins = platform_coins;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVip_coupon_amount(String vip_coupon_amount) {
        this.vip_coupon_amount = vip_coupon_amount;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public void setVip_title(String vip_title) {
        this.vip_title = vip_title;
    }
}
