/*
 * Model of the game detail reply. The top level holds the game, the review topic, the counters,
 * the vouchers and their summary. The game carries nested images, size, url, tags, features,
 * events, gift packs and server openings. Counters, times and most flags arrive as strings and
 * need parsing before any arithmetic. Only species type, discount, rebate, orientation, gift type
 * and the VIP mark are numbers. Java serialization carries the object between screens, so every
 * nested class must stay Serializable or writing it into the Intent fails.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Game detail page: the game itself plus its vouchers, review topic and counters. It is passed
 * between screens in an Intent, so it and all nested types are Serializable.
 */
public class GameDetailInfo implements Serializable {

    private GameInfoBean game_info;
    /**
     * Topic id under which the reviews of this game are filed.
     */
    private String comment_topic_id;
    /**
     * Numeric strings; empty or "0" when there are none.
     */
    private String game_comment_num;
    private String game_trade_num;
    /**
     * The vouchers one by one. voucher_info sums them up as a count and a total.
     */
    private List<VoucherslistBean> voucherslist;
    private VoucherInfoBean voucher_info;

    public GameInfoBean getGame_info() {
        return game_info;
    }

    /**
     * Reviews are filed under this topic id, not under game_id, so the two cannot be swapped.
     */
    public String getComment_topic_id() {
        return comment_topic_id;
    }

    /**
     * Returns the raw string. Treat an empty value like "0", and parse the string before showing
     * it as a count.
     */
    public String getGame_comment_num() {
        return game_comment_num;
    }

    /**
     * Like the review count, a numeric string to parse before use.
     */
    public String getGame_trade_num() {
        return game_trade_num;
    }

    public List<VoucherslistBean> getVoucherslist() {
        return voucherslist;
    }

    /**
     * Summary of voucherslist: num is how many vouchers there are and amount their total value,
     * both as strings.
     */
    public VoucherInfoBean getVoucher_info() {
        return voucher_info;
    }

    /**
     * Number and total value of the vouchers of the game.
     */
    public static class VoucherInfoBean implements Serializable {

        private String num;
        private String amount;

        public String getNum() {
            return num;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * A voucher the member can claim for this game.
     */
    public static class VoucherslistBean implements Serializable {

        /**
         * Voucher id. It is distinct from game_id, which ties the voucher to this game.
         */
        private String id;
        private String game_id;
        private String game_name;
        private String name;
        /**
         * Example with meet_amount: a meet_amount of "30" lets the voucher apply to a recharge of
         * 30 but not to one of 29.
         */
        private String amount;
        /**
         * Minimum recharge for the voucher to apply; "0" (or "0.0", "0.00") means no minimum.
         */
        private String meet_amount;
        /**
         * "direct" for a voucher bound to one recharge tier.
         */
        private String use_type;
        /**
         * Unix seconds as numeric strings; "0" means unbounded.
         */
        private String start_time;
        /**
         * With start_time "0" and end_time "0", the voucher has no date window at all.
         */
        private String end_time;
        /**
         * "0" while the member has not claimed it, "1" once claimed.
         */
        private String is_received;

        public String getId() {
            return id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Compare it as a number, since "0", "0.0" and "0.00" all mean no minimum but differ as
         * text.
         */
        public String getMeet_amount() {
            return meet_amount;
        }

        public String getUse_type() {
            return use_type;
        }

        /**
         * Parse it before comparing it with the current time in seconds. "0" removes the bound on
         * that side.
         */
        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIs_received() {
            return is_received;
        }

        /**
         * Lets a screen mark a voucher as claimed by setting "1" in place. The voucher's other
         * fields have no setters.
         */
        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }
    }

    /**
     * The game itself. It is distinct from CommentDetailBean.GameInfoBean, which carries only the
     * id, name, image and tags.
     */
    public static class GameInfoBean implements Serializable {

        /**
         * The game id. maiyou_gameid, cp_game_id and cp_channel_id are separate fields, so do not
         * use one in place of another.
         */
        private String game_id;
        private String maiyou_gameid;
        private String game_name;
        private GameImageBean game_image;
        private String game_desc;
        private String introduction;
        private String game_introduce;
        /**
         * Classify names joined as one string.
         */
        private String game_classify_type;
        private List<GameClassifyNameBean> game_classify_name;
        /**
         * 1 BT, 2 discount, 3 H5, 4 GM.
         */
        private int game_species_type;
        /**
         * Fraction of the full price; 1 means no discount.
         */
        private float discount;
        private String game_download_num;
        private GameSizeBean game_size;
        private GameUrlBean game_url;
        private int screen_orientation;
        private List<String> game_ur_list;
        private String video_url;
        private String video_img_url;
        private String banner_url;
        private String cp_game_id;
        private String cp_channel_id;
        /**
         * 1 when rebates can be claimed for the game, 0 when not.
         */
        private int allow_rebate;
        /**
         * "0"/"1" flags of the current member.
         */
        private String is_collected;
        private String is_reserved;
        /**
         * Launch time, Unix seconds as a numeric string.
         */
        private String starting_time;
        /**
         * Read by index 0 to 2, so the server sends at least three entries.
         */
        private List<GameFeatureBean> game_feature_list;
        private String game_group;
        private String game_group_key;
        private String game_customernum;
        private List<ActivityListBean> game_activity;
        private List<GiftBagListBean> gift_bag_list;
        private List<KaifuInfoBean> kaifu_info;
        /**
         * played_count, question_count and answer_count are strings. Parse them before any
         * arithmetic.
         */
        private String played_count;
        private String question_count;
        private String answer_count;

        public String getGame_id() {
            return game_id;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getGame_introduce() {
            return game_introduce;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        /**
         * Example: 3 is an H5 game, whose game_url holds a page address rather than an APK.
         */
        public int getGame_species_type() {
            return game_species_type;
        }

        /**
         * Example: 0.3 is 30 percent of the price, so an item priced 100 costs 30. 1 is the full
         * price.
         */
        public float getDiscount() {
            return discount;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public GameSizeBean getGame_size() {
            return game_size;
        }

        public GameUrlBean getGame_url() {
            return game_url;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_img_url() {
            return video_img_url;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public String getCp_game_id() {
            return cp_game_id;
        }

        public String getCp_channel_id() {
            return cp_channel_id;
        }

        public int getAllow_rebate() {
            return allow_rebate;
        }

        /**
         * Returns "0" or "1" as text. Compare it with "1" rather than parsing it.
         */
        public String getIs_collected() {
            return is_collected;
        }

        public String getIs_reserved() {
            return is_reserved;
        }

        /**
         * Seconds, so multiply by 1000 before passing the value to java.util.Date, which counts
         * milliseconds. The same holds for the other times in this class.
         */
        public String getStarting_time() {
            return starting_time;
        }

        /**
         * Index 0 to 2 are read directly, and get(2) on a list with fewer than three entries
         * throws IndexOutOfBoundsException.
         */
        public List<GameFeatureBean> getGame_feature_list() {
            return game_feature_list;
        }

        public String getGame_group() {
            return game_group;
        }

        public String getGame_group_key() {
            return game_group_key;
        }

        public String getGame_customernum() {
            return game_customernum;
        }

        public List<ActivityListBean> getGame_activity() {
            return game_activity;
        }

        public List<GiftBagListBean> getGift_bag_list() {
            return gift_bag_list;
        }

        public List<KaifuInfoBean> getKaifu_info() {
            return kaifu_info;
        }

        public String getPlayed_count() {
            return played_count;
        }

        public String getQuestion_count() {
            return question_count;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public static class GameImageBean implements Serializable {

            /**
             * A different class from CommentDetailBean's and GameInfo's image types, even though
             * all of them hold one thumb.
             */
            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * APK size for Android, for example "56M".
         */
        public static class GameSizeBean implements Serializable {

            /**
             * Kept as text with its unit, so it is shown rather than compared; "56M" is not a
             * number.
             */
            private String android_size;

            public String getAndroid_size() {
                return android_size;
            }
        }

        /**
         * Download URL for Android; for an H5 game, the URL of the game page.
         */
        public static class GameUrlBean implements Serializable {

            private String android_url;

            public String getAndroid_url() {
                return android_url;
            }
        }

        public static class GameClassifyNameBean implements Serializable {

            /**
             * One tag. The same tags also come joined as one string in game_classify_type.
             */
            private String tagname;

            public String getTagname() {
                return tagname;
            }
        }

        public static class GameFeatureBean implements Serializable {

            private String content;

            public String getContent() {
                return content;
            }
        }

        /**
         * An event of the game, opened as a news article.
         */
        public static class ActivityListBean implements Serializable {

            /**
             * Id of the news article the event opens.
             */
            private String newid;
            private String title;
            private String content;
            private String hint;
            /**
             * Unix seconds as a numeric string; "0" or empty when there is no date.
             */
            private String dateLine;
            private int type;

            /**
             * Leaves every String null and type 0.
             */
            public ActivityListBean() {
            }

            /**
             * The arguments come as title, dateLine, newid, hint, content, type, which is not the
             * field order. Two swapped strings would still compile.
             */
            public ActivityListBean(String title, String dateLine, String newid, String hint, String content, int type) {
                this.title = title;
                this.dateLine = dateLine;
                this.newid = newid;
                this.hint = hint;
                this.content = content;
                this.type = type;
            }

            public String getNewid() {
                return newid;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getHint() {
                return hint;
            }

            /**
             * Check for "0" and for an empty value before formatting, since either means the event
             * has no date.
             */
            public String getDateLine() {
                return dateLine;
            }
        }

        /**
         * A gift pack of the game.
         */
        public static class GiftBagListBean implements Serializable {

            private String packid;
            private String packname;
            private String packcontent;
            /**
             * Expiry, Unix seconds as a numeric string.
             */
            private String endtime;
            /**
             * Packs that share a gift_type form one group. Example: types 1, 1, 2 give fistShow
             * true, false, true.
             */
            private int gift_type;
            /**
             * 2 marks a pack reserved for VIP members.
             */
            private int is_vip;
            /**
             * Set on the first pack of each gift type when the list is grouped; not sent by the
             * server.
             */
            private boolean fistShow;

            public String getPackid() {
                return packid;
            }

            public String getPackname() {
                return packname;
            }

            public String getPackcontent() {
                return packcontent;
            }

            public String getEndtime() {
                return endtime;
            }

            /**
             * The grouping key for the packs; fistShow depends on it.
             */
            public int getGift_type() {
                return gift_type;
            }

            /**
             * Compare it with 2. A pack with any other value is not marked as VIP-only.
             */
            public int getIs_vip() {
                return is_vip;
            }

            public void setFistShow(boolean fistShow) {
                this.fistShow = fistShow;
            }
        }

        /**
         * A server opening of the game.
         */
        public static class KaifuInfoBean implements Serializable {

            private String kaifuid;
            private String kaifuname;
            /**
             * Unix seconds as a numeric string.
             */
            private String starttime;

            public String getKaifuid() {
                return kaifuid;
            }

            public String getKaifuname() {
                return kaifuname;
            }

            /**
             * Seconds as text, like the other times here. Sort openings by the parsed number: as
             * text, "1000" comes before "900".
             */
            public String getStarttime() {
                return starttime;
            }
        }
    }
}
