/*
 * Holds one topic record as Gson maps it from JSON: each field takes the key of its own name,
 * except zeroField, which @SerializedName ties to the key "0". The record carries display text and
 * a list of ProjectGameslistBean games, and each game nests image, URL, size and contact beans.
 * Every class in the graph implements Serializable, so a whole record, games included, can be
 * written with Java serialization, for example as an Intent extra. No method does more than get or
 * set one field, so values stay exactly as parsed, and absent keys leave fields at their Java
 * defaults.
 */
package com.cyberia.game.ui.main.activity.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeListBean01 implements Serializable {
    /**
     * The JSON key "0" is not a legal Java identifier, so the annotation maps it onto this field.
     */
    @SerializedName("0")
    private String zeroField;

    /**
     * desc : string
     * sort : string
     * tag : string
     * title : string
     * top_image : string
     * type : string
     */

    private String desc;
    /**
     * Every topic field is a String, so numeric-looking values such as sort arrive as text and
     * need parsing before any numeric ordering.
     */
    private String sort;
    private String tag;
    private String title;
    private String top_image;
    private String type;
    /**
     * Null when the JSON has no projectGameslist key, so check it before iterating.
     */
    private List<ProjectGameslistBean> projectGameslist;

    /**
     * Returns the value of the "0" key, or null if that key was absent.
     */
    public String getZeroField() {
        return zeroField;
    }

    public void setZeroField(String zeroField) {
        this.zeroField = zeroField;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTop_image() {
        return top_image;
    }

    public void setTop_image(String top_image) {
        this.top_image = top_image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so removals made through it change this record.
     */
    public List<ProjectGameslistBean> getProjectGameslist() {
        return projectGameslist;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setProjectGameslist(List<ProjectGameslistBean> projectGameslist) {
        this.projectGameslist = projectGameslist;
    }

    /**
     * One game entry in a topic; its nested beans group platform URLs, sizes, images and contact
     * numbers.
     */
    public static class ProjectGameslistBean implements Serializable {
        /**
         * comment_topic_id : string
         * discount : string
         * down_type : 0
         * game_attribute : string
         * game_classify_type : string
         * game_comment_num : string
         * game_desc : string
         * game_download_num : string
         * game_id : string
         * game_name : string
         * game_qqnumber : {"game_customernum":"string","game_qunnum":"string","game_qunnum_key":"string"}
         * game_species_type : 0
         * game_ur_list : ["string"]
         * has_voucher : true
         * introduction : string
         * is_give_first_recharge : true
         * label : string
         * maiyou_gameid : string
         * package_name : string
         * screen_orientation : string
         * use_type : string
         * vip_ios_url : string
         */

        private String comment_topic_id;
        private String discount;
        /**
         * down_type is a boxed Integer, so it stays null when the key is missing, and unboxing it
         * then throws NullPointerException.
         */
        private Integer down_type;
        /**
         * The gama_ spelling has to stay, because Gson matches the JSON key by the field name.
         */
        private GamaSizeBean gama_size;
        private GamaUrlBean gama_url;
        private String game_attribute;
        private String game_classify_type;
        private String game_comment_num;
        private String game_desc;
        private String game_download_num;
        private String game_id;
        /**
         * Null when the entry has no game_image object; otherwise holds its source and thumb
         * strings.
         */
        private GameImageBean game_image;
        private String game_name;
        private GameQqnumberBean game_qqnumber;
        /**
         * game_species_type is a primitive int: a missing key leaves it 0, and it can never be
         * null, so it can be compared with == directly.
         */
        private int game_species_type;
        /**
         * has_voucher and is_give_first_recharge are boxed Booleans with three states; null means
         * the key was absent, so test with Boolean.TRUE.equals rather than unboxing.
         */
        private Boolean has_voucher;
        private String introduction;
        private Boolean is_give_first_recharge;
        private String label;
        private String maiyou_gameid;
        private String package_name;
        private String screen_orientation;
        private String use_type;
        private String vip_ios_url;
        /**
         * game_ur_list keeps plain strings in JSON order and is null when the key is missing.
         */
        private List<String> game_ur_list;

        public String getComment_topic_id() {
            return comment_topic_id;
        }

        public void setComment_topic_id(String comment_topic_id) {
            this.comment_topic_id = comment_topic_id;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * Returns the boxed value, which may be null.
         */
        public Integer getDown_type() {
            return down_type;
        }

        public void setDown_type(Integer down_type) {
            this.down_type = down_type;
        }

        public GamaSizeBean getGama_size() {
            return gama_size;
        }

        public void setGama_size(GamaSizeBean gama_size) {
            this.gama_size = gama_size;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public void setGama_url(GamaUrlBean gama_url) {
            this.gama_url = gama_url;
        }

        public String getGame_attribute() {
            return game_attribute;
        }

        public void setGame_attribute(String game_attribute) {
            this.game_attribute = game_attribute;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public void setGame_comment_num(String game_comment_num) {
            this.game_comment_num = game_comment_num;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        /**
         * Null when the JSON entry has no game_qqnumber object.
         */
        public GameQqnumberBean getGame_qqnumber() {
            return game_qqnumber;
        }

        public void setGame_qqnumber(GameQqnumberBean game_qqnumber) {
            this.game_qqnumber = game_qqnumber;
        }

        /**
         * Primitive getter, so callers comparing against type constants need no null check.
         */
        public int getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public Boolean getHas_voucher() {
            return has_voucher;
        }

        public void setHas_voucher(Boolean has_voucher) {
            this.has_voucher = has_voucher;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Boxed, so this may return null as well as true or false.
         */
        public Boolean getIs_give_first_recharge() {
            return is_give_first_recharge;
        }

        public void setIs_give_first_recharge(Boolean is_give_first_recharge) {
            this.is_give_first_recharge = is_give_first_recharge;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(String screen_orientation) {
            this.screen_orientation = screen_orientation;
        }

        public String getUse_type() {
            return use_type;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public String getVip_ios_url() {
            return vip_ios_url;
        }

        public void setVip_ios_url(String vip_ios_url) {
            this.vip_ios_url = vip_ios_url;
        }

        /**
         * Returns the stored list reference, not a copy.
         */
        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public void setGame_ur_list(List<String> game_ur_list) {
            this.game_ur_list = game_ur_list;
        }

        /**
         * The two image strings, source and thumb, from the game_image object; either may be null.
         */
        public static class GameImageBean implements Serializable{
            /**
             * source : string
             * thumb : string
             */

            private String source;
            private String thumb;

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Download addresses for each platform from the gama_url object, each a String that may be
         * null.
         */
        public static class GamaUrlBean implements Serializable{

            private String android_url;
            private String ios_url;

            public String getAndroid_url() {
                return android_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }

            public String getIos_url() {
                return ios_url;
            }

            public void setIos_url(String ios_url) {
                this.ios_url = ios_url;
            }
        }

        /**
         * Sizes for each platform, kept as Strings, so any arithmetic on them needs parsing first.
         */
        public static class GamaSizeBean implements Serializable{
            private String android_size;
            private String ios_size;

            public String getAndroid_size() {
                return android_size;
            }

            public void setAndroid_size(String android_size) {
                this.android_size = android_size;
            }

            public String getIos_size() {
                return ios_size;
            }

            public void setIos_size(String ios_size) {
                this.ios_size = ios_size;
            }
        }

        /**
         * Three String values from the game_qqnumber object, keyed as in the sample above; the
         * whole bean is null when that object is absent.
         */
        public static class GameQqnumberBean implements Serializable{
            /**
             * game_customernum : string
             * game_qunnum : string
             * game_qunnum_key : string
             */

            private String game_customernum;
            private String game_qunnum;
            private String game_qunnum_key;

            public String getGame_customernum() {
                return game_customernum;
            }

            public void setGame_customernum(String game_customernum) {
                this.game_customernum = game_customernum;
            }

            public String getGame_qunnum() {
                return game_qunnum;
            }

            public void setGame_qunnum(String game_qunnum) {
                this.game_qunnum = game_qunnum;
            }

            public String getGame_qunnum_key() {
                return game_qunnum_key;
            }

            public void setGame_qunnum_key(String game_qunnum_key) {
                this.game_qunnum_key = game_qunnum_key;
            }
        }
    }
}
