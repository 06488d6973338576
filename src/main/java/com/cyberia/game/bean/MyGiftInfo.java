/*
 * Holds one page of the member's claimed gift codes plus paging data. Each entry carries its code,
 * its description and a thumbnail wrapped in ImageBean.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the gift codes the member has claimed.
 */
public class MyGiftInfo implements Serializable {

    private List<GiftListBean> gift_list;
    private PaginatedBean paginated;

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class GiftListBean implements Serializable {

        private String gift_id;
        private String gift_name;
        /**
         * The code handed to the member.
         */
        private String gift_code;
        private String gift_desc;
        /**
         * Wrapped in ImageBean, so the thumbnail URL is gift_image.getThumb(); check gift_image
         * for null first.
         */
        private ImageBean gift_image;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_code() {
            return gift_code;
        }

        public String getGift_desc() {
            return gift_desc;
        }

        public ImageBean getGift_image() {
            return gift_image;
        }
    }

    /**
     * Implements Serializable so that a GiftListBean, which holds one, can itself be serialized.
     */
    public static class ImageBean implements Serializable {

        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
