/*
 * Model of the ads a zone places into its game lists. Each ad has a name, an image, a link, a
 * position in the list and a display style.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Ads placed into a zone's game lists (getGameBannerList).
 */
public class GameBannerInfo implements Serializable {

    private List<AdListBean> ad_list;

    public List<AdListBean> getAd_list() {
        return ad_list;
    }

    /**
     * One ad. project_location is the list position it is shown at (a numeric string) and
     * show_type how it is shown there.
     */
    public static class AdListBean implements Serializable {

        private String ad_name;
        /**
         * Shares GameInfo's nested image type with the home banners.
         */
        private GameInfo.GameImageBean ad_image;
        private LinkInfoBean link_info;
        /**
         * A string, so it must be parsed to a number before it is compared with a list position.
         */
        private String project_location;
        private String show_type;

        public String getAd_name() {
            return ad_name;
        }

        public GameInfo.GameImageBean getAd_image() {
            return ad_image;
        }

        public LinkInfoBean getLink_info() {
            return link_info;
        }

        public String getProject_location() {
            return project_location;
        }

        public String getShow_type() {
            return show_type;
        }
    }

    /**
     * Where an ad leads: link_route ("inner_web", "outer_web", "game_info", "news_info") and the
     * url or id it opens.
     */
    public static class LinkInfoBean implements Serializable {

        /**
         * Decides how link_value is read: as a url for the two web routes, or as a game or news id
         * for game_info and news_info.
         */
        private String link_route;
        private String link_value;

        public String getLink_route() {
            return link_route;
        }

        public String getLink_value() {
            return link_value;
        }
    }
}
