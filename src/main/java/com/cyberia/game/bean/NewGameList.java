/*
 * A flat row model whose fields are all written through setters when a source game is copied in;
 * nothing here parses a reply. Values that look numeric, such as android_size, game_download_num
 * and game_comment_num, stay strings and are copied as given. Unlike the reply beans around it, it
 * does not implement Serializable.
 */
package com.cyberia.game.bean;

/**
 * One row of the new-game list, flattened from a GameInfoList game on the client. group is set
 * only on the first game of each launch day, where the list shows the day header.
 */
public class NewGameList {

    private String game_id;
    private String maiyou_gameid;
    private String game_name;
    private String thumb;
    /**
     * game_desc and introduction are separate fields; neither is derived from the other.
     */
    private String game_desc;
    private String introduction;
    private String label;
    private String game_classify_type;
    /**
     * Left at 0 if never set, because it is a primitive int.
     */
    private int game_species_type;
    /**
     * In KFInfo the same field uses 1 for no discount, but a row whose setter is skipped reads 0f
     * here.
     */
    private float discount;
    private String use_type;
    /**
     * Primitive booleans default to false, so a skipped setter reads as no voucher.
     */
    private boolean has_voucher;
    private boolean is_give_first_recharge;
    private String android_size;
    private String android_url;
    /**
     * Also an int that reads 0 if never set.
     */
    private int screen_orientation;
    private String game_download_num;
    private String game_comment_num;
    private String group;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setMaiyou_gameid(String maiyou_gameid) {
        this.maiyou_gameid = maiyou_gameid;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    /**
     * The thumbnail URL is stored directly as a string, not nested the way KFInfo's game_image is.
     */
    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public void setGame_desc(String game_desc) {
        this.game_desc = game_desc;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getGame_classify_type() {
        return game_classify_type;
    }

    public void setGame_classify_type(String game_classify_type) {
        this.game_classify_type = game_classify_type;
    }

    public int getGame_species_type() {
        return game_species_type;
    }

    public void setGame_species_type(int game_species_type) {
        this.game_species_type = game_species_type;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public void setHas_voucher(boolean has_voucher) {
        this.has_voucher = has_voucher;
    }

    public void setIs_give_first_recharge(boolean is_give_first_recharge) {
        this.is_give_first_recharge = is_give_first_recharge;
    }

    /**
     * Returns the size text unchanged; no unit conversion happens here.
     */
    public String getAndroid_size() {
        return android_size;
    }

    public void setAndroid_size(String android_size) {
        this.android_size = android_size;
    }

    /**
     * The Android download URL is copied as a string; an empty or null value is passed on
     * unchanged.
     */
    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public int getScreen_orientation() {
        return screen_orientation;
    }

    public void setScreen_orientation(int screen_orientation) {
        this.screen_orientation = screen_orientation;
    }

    public void setGame_download_num(String game_download_num) {
        this.game_download_num = game_download_num;
    }

    public void setGame_comment_num(String game_comment_num) {
        this.game_comment_num = game_comment_num;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Call only on a day's first row, because every row with a non-null group gets a day header.
     */
    public void setGroup(String group) {
        this.group = group;
    }
}
