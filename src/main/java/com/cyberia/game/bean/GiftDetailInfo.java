/*
 * Wraps a single gift pack in gift_info, so every read goes through getGift_info(), which is null
 * if the reply lacks it.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Detail of one gift pack.
 */
public class GiftDetailInfo implements Serializable {

    private GiftInfoBean gift_info;

    public GiftInfoBean getGift_info() {
        return gift_info;
    }

    public static class GiftInfoBean implements Serializable {

        private String gift_id;
        private String gift_name;
        /**
         * Last day of validity, Unix seconds as a numeric string.
         */
        private String gift_dealine;
        /**
         * What the pack contains.
         */
        private String gift_desc;
        /**
         * How to redeem the code.
         */
        private String gift_introduce;
        private String game_desc;
        /**
         * Its own ImageBean, separate from GiftInfo.ImageBean though it has the same field, so one
         * cannot be assigned to the other.
         */
        private ImageBean new_image;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        /**
         * Seconds as text: Long.parseLong(value) * 1000L gives milliseconds, and parseLong throws
         * NumberFormatException on null or empty input.
         */
        public String getGift_dealine() {
            return gift_dealine;
        }

        public String getGift_desc() {
            return gift_desc;
        }

        public String getGift_introduce() {
            return gift_introduce;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public ImageBean getNew_image() {
            return new_image;
        }
    }

    public static class ImageBean implements Serializable {

        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
