/*
 * Carries one recommended game's listing data as plain fields, each with a getter and setter. Most
 * fields are strings, plus two boolean flags. The field names follow the keys in the sample
 * comment, with game_icon and game_classify_type kept alongside them. The class is Serializable,
 * so a filled object can be handed on as a whole.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

public class RecommendGameslistBean implements Serializable {
    /**
     * discount : 5折
     * maiyou_gameid : 460365
     * game_desc : 《赤壁》是一款Q版三国题材回合制社交手游，游戏以三国为背景，以回
     * 合制为核心的3V3/6V6的阵法对战为特色，玩家可以通过武将培养系统获得属于自己的
     * 梦幻三国形象。结义、找朋友、系统招募，造就属于自己的天下三国。
     * game_name : 赤壁
     * game_id : 1014
     * desc : BT版改变
     * comment_total : 2
     * label : 热门,精品
     * has_voucher : true 代金券红点是否显示
     * is_give_first_recharge : true 首充红点是否显示
     */

    private String discount;
    /**
     * Not in the sample above; it is a plain string like the other text fields.
     */
    private String game_icon;
    /**
     * A separate id string from game_id; neither one is derived from the other here.
     */
    private String maiyou_gameid;
    private String game_desc;
    private String game_name;
    private String game_id;
    private String desc;
    /**
     * The count is held as a string, so numeric sorting or comparison needs parsing first.
     */
    private String comment_total;
    /**
     * One string may hold several tags joined by commas, as in the sample, so split it before
     * showing the tags one by one.
     */
    private String label;
    /**
     * Primitive booleans read false until set, so a flag missing from the data looks the same as a
     * false flag.
     */
    private boolean has_voucher;
    private boolean is_give_first_recharge;
    /**
     * game_classify_type : 分类
     */

    private String game_classify_type;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getMaiyou_gameid() {
        return maiyou_gameid;
    }

    public void setMaiyou_gameid(String maiyou_gameid) {
        this.maiyou_gameid = maiyou_gameid;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getComment_total() {
        return comment_total;
    }

    public void setComment_total(String comment_total) {
        this.comment_total = comment_total;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Boolean getters put the is prefix in front of the full field name, which gives isHas_voucher
     * and isIs_give_first_recharge.
     */
    public boolean isHas_voucher() {
        return has_voucher;
    }

    public void setHas_voucher(boolean has_voucher) {
        this.has_voucher = has_voucher;
    }

    public boolean isIs_give_first_recharge() {
        return is_give_first_recharge;
    }

    public void setIs_give_first_recharge(boolean is_give_first_recharge) {
        this.is_give_first_recharge = is_give_first_recharge;
    }

    public String getGame_classify_type() {
        return game_classify_type;
    }

    public void setGame_classify_type(String game_classify_type) {
        this.game_classify_type = game_classify_type;
    }
}
