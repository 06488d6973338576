/*
 * Model of the zone banner reply: a list of slides, each with a link route, a target value, a
 * text, an image and an optional colour.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The carousel of a zone's home page (getBannerList).
 */
public class BannerInfo implements Serializable {

    private List<BannerListBean> banner_list;

    /**
     * Returns the list itself, not a copy.
     */
    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    /**
     * One slide. banner_type is the link route ("inner_web", "outer_web", "game_info",
     * "news_info") and banner_id the value it opens: a url, a game id or a news id.
     */
    public static class BannerListBean implements Serializable {

        private String banner_id;
        private String banner_type;
        private String banner_desc;
        /**
         * Uses GameInfo's nested image type, so the two share one shape.
         */
        private GameInfo.GameImageBean banner_image;
        /**
         * Background colour as "#RRGGBB", or null.
         */
        private String banner_color;

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public String getBanner_desc() {
            return banner_desc;
        }

        public GameInfo.GameImageBean getBanner_image() {
            return banner_image;
        }

        /**
         * Check for null before parsing it as a colour, since a slide may carry none.
         */
        public String getBanner_color() {
            return banner_color;
        }
    }
}
