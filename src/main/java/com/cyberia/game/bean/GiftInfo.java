/*
 * Lists the gift packs of one game; each pack carries its counts as strings and uses its own image
 * type.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The gift packs of a game.
 */
public class GiftInfo implements Serializable {

    /**
     * Null or empty when there are no packs, so check before binding.
     */
    private List<GiftListBean> gift_list;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public static class GiftListBean implements Serializable {

        private String gift_id;
        private String gift_name;
        private String gift_desc;
        /**
         * Last day of validity, Unix seconds as a numeric string.
         */
        private String gift_dealine;
        /**
         * Number of codes in the pack and number still left, as numeric strings.
         */
        private String gift_num;
        private String gift_surplus_num;
        private ImageBean new_image;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_desc() {
            return gift_desc;
        }

        public String getGift_dealine() {
            return gift_dealine;
        }

        public String getGift_num() {
            return gift_num;
        }

        /**
         * With gift_num "100" and this field "25", codes taken are 100 - 25 = 75 and the share
         * left is 25 * 100 / 100 = 25 percent. A gift_num of "0" makes that int division throw
         * ArithmeticException.
         */
        public String getGift_surplus_num() {
            return gift_surplus_num;
        }

        public ImageBean getNew_image() {
            return new_image;
        }
    }

    /**
     * A separate class from GiftDetailInfo.ImageBean, though both hold only thumb.
     */
    public static class ImageBean implements Serializable {

        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
