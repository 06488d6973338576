package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a game list. The featured view (classify id "-1") also fills banner_list and
 * game_cate. Parts of it are stored in the preferences, so all types here are Serializable.
 */
public class GameInfo implements Serializable {

    private List<GameListBean> game_list;
    private List<BannerListBean> banner_list;
    private List<GameCateBean> game_cate;
    private PaginatedBean paginated;

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public List<GameCateBean> getGame_cate() {
        return game_cate;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * Image pair of a game; callers show the thumbnail.
     */
    public static class GameImageBean implements Serializable {

        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * APK size for Android, for example "56M".
     */
    public static class GamaSizeBean implements Serializable {

        private String android_size;

        public String getAndroid_size() {
            return android_size;
        }
    }

    /**
     * Download URL for Android; for an H5 game, the URL of the game page.
     */
    public static class GamaUrlBean implements Serializable {

        private String android_url;

        public String getAndroid_url() {
            return android_url;
        }
    }

    /**
     * A game of a list.
     */
    public static class GameListBean implements Serializable {

        private String game_id;
        private String maiyou_gameid;
        private String game_name;
        private GameImageBean game_image;
        /**
         * Short welfare tags joined with "+".
         */
        private String game_desc;
        private String introduction;
        private String label;
        /**
         * Classify names joined as one string.
         */
        private String game_classify_type;
        /**
         * 1 BT, 2 discount, 3 H5, 4 GM.
         */
        private int game_species_type;
        /**
         * Fraction of the full price; 1 means no discount.
         */
        private float discount;
        /**
         * "direct" or "deduct" when the game has vouchers of that kind.
         */
        private String use_type;
        private GamaSizeBean gama_size;
        private GamaUrlBean gama_url;
        private int screen_orientation;
        private String game_download_num;
        private String game_comment_num;
        private String comment_topic_id;
        private List<String> game_ur_list;
        private String video_url;
        private String video_img_url;
        private boolean videoIsLiked;
        /**
         * Numeric strings.
         */
        private String videoLikeNum;
        private String videoShareNum;
        /**
         * Launch time, Unix seconds as a numeric string.
         */
        private String starting_time;
        /**
         * "1" when the current member has reserved the game.
         */
        private String is_reserved;
        private String reserved_total;
        /**
         * "1" when the game can already be downloaded.
         */
        private String allow_download;
        private String cp_game_id;
        private String cp_channel_id;
        private List<KaifuListBean> kaifu_list;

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

        public String getLabel() {
            return label;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public float getDiscount() {
            return discount;
        }

        public String getUse_type() {
            return use_type;
        }

        public GamaSizeBean getGama_size() {
            return gama_size;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public String getGame_comment_num() {
            return game_comment_num;
        }

        public String getComment_topic_id() {
            return comment_topic_id;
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

        public boolean isVideoIsLiked() {
            return videoIsLiked;
        }

        public void setVideoIsLiked(boolean videoIsLiked) {
            this.videoIsLiked = videoIsLiked;
        }

        public String getVideoLikeNum() {
            return videoLikeNum;
        }

        public void setVideoLikeNum(String videoLikeNum) {
            this.videoLikeNum = videoLikeNum;
        }

        public String getVideoShareNum() {
            return videoShareNum;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public String getIs_reserved() {
            return is_reserved;
        }

        public String getReserved_total() {
            return reserved_total;
        }

        public String getAllow_download() {
            return allow_download;
        }

        public String getCp_game_id() {
            return cp_game_id;
        }

        public String getCp_channel_id() {
            return cp_channel_id;
        }

        public List<KaifuListBean> getKaifu_list() {
            return kaifu_list;
        }
    }

    /**
     * A server opening of a listed game.
     */
    public static class KaifuListBean implements Serializable {

        private String kaifu_id;
        private String kaifu_name;
        /**
         * Unix seconds as a numeric string.
         */
        private String kaifu_start_date;

        public String getKaifu_id() {
            return kaifu_id;
        }

        public String getKaifu_name() {
            return kaifu_name;
        }

        public String getKaifu_start_date() {
            return kaifu_start_date;
        }
    }

    /**
     * A banner of the featured view: a game with a large image.
     */
    public static class BannerListBean implements Serializable {

        /**
         * URL of the banner image.
         */
        private String image;
        private String game_id;
        private String game_name;
        private GameImageBean game_image;
        private String game_desc;
        private String game_classify_type;
        private int game_species_type;
        private float discount;
        private GamaSizeBean gama_size;

        public String getImage() {
            return image;
        }

        public String getGame_id() {
            return game_id;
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

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public float getDiscount() {
            return discount;
        }

        public GamaSizeBean getGama_size() {
            return gama_size;
        }
    }

    /**
     * A group of the featured view: one category with a few of its games.
     */
    public static class GameCateBean implements Serializable {

        private String game_classify_id;
        private String game_classify_name;
        private List<GameListBean> game_listX;

        public String getGame_classify_id() {
            return game_classify_id;
        }

        public String getGame_classify_name() {
            return game_classify_name;
        }

        public List<GameListBean> getGame_listX() {
            return game_listX;
        }

        /**
         * A game of a featured group.
         */
        public static class GameListBean implements Serializable {

            private String game_id;
            private String game_name;
            private GameImageBean game_image;
            /**
             * Short welfare tags joined with "+".
             */
            private String game_desc;

            public String getGame_id() {
                return game_id;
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
        }
    }
}
