/*
 * Holds the full detail of one account trade listing: seller and buyer names, price, times, text,
 * review and favourite state, a nested GameInfoBean, a list of screenshots and a list of related
 * trades. Gson fills it by matching JSON keys to field names; the only exceptions are the two
 * fields in GameInfoBean marked with @SerializedName. Every class here, nested and inner alike,
 * implements Serializable.
 */
package com.cyberia.game.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TradeDetailInfo implements Serializable {

    private String trade_detail_url;
    private String seller_username;
    private String content;
    private String trade_id;
    /**
     * The price stays a string, like "200.00" in the related-trades sample, so parse it before
     * comparing or adding.
     */
    private String sell_price;
    private String title;
    private String account_icon;
    private String server_name;
    private String trade_time;
    private String sell_time;
    private String buyer_username;
    private String second_level_pwd;
    private String game_id;
    private String game_device_type;
    private String xh_username;
    private String xh_alias;
    private String xh_create_time;
    private String xh_recharge_money;
    private GameInfoBean game_info;
    /**
     * Kept as a string code, so test it with equals against "1" or "0", not with ==. It is null if
     * the key is missing.
     */
    private String is_collected;//1:已收藏 0:未收藏
    private String reject_content; //拒绝原因
    private String maiyou_gameid;
    /**
     * Also a string code, so a value such as "-1" must be matched with equals. It is null when
     * absent, which matches neither listed value.
     */
    private String check_status;//是否有在审核 -1:审核未通过 1:审核中
    /**
     * Read and written through getIs_chage and setIs_chage. Gson binds by field, so the JSON key
     * is still is_change whatever the accessors are called. As a primitive int it reads 0 when
     * unset.
     */
    private int is_change;
    /**
     * Null until set, and the getter returns this same list rather than a copy.
     */
    private List<GameScreenshotsBean> game_screenshots;
    /**
     * Its entries are inner-class instances, so code that builds one needs an outer object, as in
     * detail.new related_tradesBean().
     */
    private List<related_tradesBean> related_trades;


    public String getGame_device_type() {
        return game_device_type;
    }

    public void setGame_device_type(String game_device_type) {
        this.game_device_type = game_device_type;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
    public String getIs_collected() {
        return is_collected;
    }


    public String getTrade_detail_url() {
        return trade_detail_url;
    }

    public void setTrade_detail_url(String trade_detail_url) {
        this.trade_detail_url = trade_detail_url;
    }

    public String getSeller_username() {
        return seller_username;
    }

    public void setSeller_username(String seller_username) {
        this.seller_username = seller_username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getSell_price() {
        return sell_price;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccount_icon() {
        return account_icon;
    }

    public void setAccount_icon(String account_icon) {
        this.account_icon = account_icon;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public String getSell_time() {
        return sell_time;
    }

    public void setSell_time(String sell_time) {
        this.sell_time = sell_time;
    }

    public String getBuyer_username() {
        return buyer_username;
    }

    public void setBuyer_username(String buyer_username) {
        this.buyer_username = buyer_username;
    }

    public String getSecond_level_pwd() {
        return second_level_pwd;
    }

    public void setSecond_level_pwd(String second_level_pwd) {
        this.second_level_pwd = second_level_pwd;
    }


    public String getXh_username() {
        return xh_username;
    }

    public void setXh_username(String xh_username) {
        this.xh_username = xh_username;
    }

    public String getXh_alias() {
        return xh_alias;
    }

    public void setXh_alias(String xh_alias) {
        this.xh_alias = xh_alias;
    }

    public String getXh_create_time() {
        return xh_create_time;
    }

    public void setXh_create_time(String xh_create_time) {
        this.xh_create_time = xh_create_time;
    }

    public String getXh_recharge_money() {
        return xh_recharge_money;
    }

    public void setXh_recharge_money(String xh_recharge_money) {
        this.xh_recharge_money = xh_recharge_money;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public int getIs_chage() {
        return is_change;
    }

    public void setIs_chage(int is_change) {
        this.is_change = is_change;
    }

    public List<GameScreenshotsBean> getGame_screenshots() {
        return game_screenshots;
    }

    public void setGame_screenshots(List<GameScreenshotsBean> game_screenshots) {
        this.game_screenshots = game_screenshots;
    }

    public List<related_tradesBean> getRelated_trades() {
        return related_trades;
    }

    public void setRelated_trades(List<related_tradesBean> related_trades) {
        this.related_trades = related_trades;
    }

    public void setIs_collected(String is_collected) {
        this.is_collected = is_collected;
    }

    public String getReject_content() {
        return reject_content;
    }

    public void setReject_content(String reject_content) {
        this.reject_content = reject_content;
    }

    public String getMaiyou_gameid() {
        return maiyou_gameid;
    }

    public void setMaiyou_gameid(String maiyou_gameid) {
        this.maiyou_gameid = maiyou_gameid;
    }

    /**
     * Describes the traded game: its ids, name, description, image, download counts, size per
     * platform, a list of classification tags and several separate download link fields. These are
     * appdownurl, downurl, the game_url pair and the two annotated links below.
     */
    public static class GameInfoBean implements Serializable{

        private String game_desc;
        private String appdownurl;
        private String game_id;
        private GameImageBean game_image;
        private String downurl;
        private String maiyou_gameid;
        private GameUrlBean game_url;
        /**
         * A Java name can't start with a digit, so the key 9917_ios_url is bound to this field by
         * annotation. Without it, Gson would look for a key named _$9917_ios_url and leave the
         * field null.
         */
        @SerializedName("9917_ios_url")
        private String _$9917_ios_url;//苹果下载地址
        /**
         * The same key binding as the iOS field above, here for the Android key.
         */
        @SerializedName("9917_android_url")
        private String _$9917_android_url;//安卓原包下载地址
        private String game_classify_type;
        /**
         * id, game_id and maiyou_gameid are three separate strings; none of them is computed from
         * another here.
         */
        private String id;
        private String game_name;
        private String games_attribute;
        private String game_download_num;
        private GameSizeBean game_size;
        private String game_species_type;
        private List<GameClassifyNameBean> game_classify_name;


        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public void setMaiyou_gameid(String maiyou_gameid) {
            this.maiyou_gameid = maiyou_gameid;
        }

        /**
         * The accessor names copy the field name, dollar sign included.
         */
        public String get_$9917_ios_url() {
            return _$9917_ios_url;
        }

        public void set_$9917_ios_url(String _$9917_ios_url) {
            this._$9917_ios_url = _$9917_ios_url;
        }

        public String get_$9917_android_url() {
            return _$9917_android_url;
        }

        public void set_$9917_android_url(String _$9917_android_url) {
            this._$9917_android_url = _$9917_android_url;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public String getAppdownurl() {
            return appdownurl;
        }

        public void setAppdownurl(String appdownurl) {
            this.appdownurl = appdownurl;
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

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }

        public GameUrlBean getGame_url() {
            return game_url;
        }

        public void setGame_url(GameUrlBean game_url) {
            this.game_url = game_url;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGames_attribute() {
            return games_attribute;
        }

        public void setGames_attribute(String games_attribute) {
            this.games_attribute = games_attribute;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public GameSizeBean getGame_size() {
            return game_size;
        }

        public void setGame_size(GameSizeBean game_size) {
            this.game_size = game_size;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public void setGame_classify_name(List<GameClassifyNameBean> game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        /**
         * Holds the same two strings as GameScreenshotsBean but is a distinct type, so the two
         * can't be swapped.
         */
        public static class GameImageBean implements Serializable{

            private String thumb;
            private String source;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }

        /**
         * Per-platform links read from the game_url object. They are kept apart from the two
         * annotated link fields on GameInfoBean.
         */
        public static class GameUrlBean implements Serializable{

            private String ios_url;
            private String android_url;

            public String getIos_url() {
                return ios_url;
            }

            public void setIos_url(String ios_url) {
                this.ios_url = ios_url;
            }

            public String getAndroid_url() {
                return android_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }
        }

        /**
         * Sizes stay strings and may be empty, as in the sample, so check them before parsing or
         * showing them.
         */
        public static class GameSizeBean implements Serializable{
            /**
             * ios_size :
             * android_size :
             */

            private String ios_size;
            private String android_size;

            public String getIos_size() {
                return ios_size;
            }

            public void setIos_size(String ios_size) {
                this.ios_size = ios_size;
            }

            public String getAndroid_size() {
                return android_size;
            }

            public void setAndroid_size(String android_size) {
                this.android_size = android_size;
            }
        }

        /**
         * One classification tag: a display name and an id, both strings.
         */
        public static class GameClassifyNameBean implements Serializable{
            /**
             * tagname : 农药
             * id : 96
             */

            private String tagname;
            private String id;

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * One screenshot entry, with a full image string and a thumbnail string.
     */
    public static class GameScreenshotsBean implements Serializable {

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
     * Not static, so it needs an outer instance to be created. It is Serializable and is written
     * together with its outer TradeDetailInfo.
     */
    public class related_tradesBean implements Serializable {

        /**
         * trade_id : 505
         * trade_type : 1
         * trade_time : 1510909337
         * sell_time : 1
         * sell_price : 200.00
         * game_name : 夜刃传
         * title : 插画cg太多了
         * account_icon : coins/a2.png
         * game_species_type : 0
         * server_name : 1-赤注 等级10 1单137级 2单95级 最强137级069 技能119 魔武15 魔92
         * game_id : 712
         * trade_price : 200.00
         * game_device_type: 3
         */

        private String trade_id;
        private String trade_time;
        private String title;
        private String account_icon;
        private String game_id;
        private String game_name;
        private String game_species_type;
        private String game_device_type;
        private String sell_time;
        private String server_name;
        /**
         * Related trades carry trade_price, while the outer listing carries sell_price. Both are
         * strings.
         */
        private String trade_price;
        /**
         * The only non-string field in this class, so it reads 0 when unset.
         */
        private int trade_type;
        public String getTrade_id() {
            return trade_id;
        }

        public void setTrade_id(String trade_id) {
            this.trade_id = trade_id;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(String trade_time) {
            this.trade_time = trade_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public void setAccount_icon(String account_icon) {
            this.account_icon = account_icon;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(String game_species_type) {
            this.game_species_type = game_species_type;
        }

        public String getGame_device_type() {
            return game_device_type;
        }

        public void setGame_device_type(String game_device_type) {
            this.game_device_type = game_device_type;
        }

        public String getSell_time() {
            return sell_time;
        }

        public void setSell_time(String sell_time) {
            this.sell_time = sell_time;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public void setTrade_price(String trade_price) {
            this.trade_price = trade_price;
        }

        public int getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(int trade_type) {
            this.trade_type = trade_type;
        }
    }
}
