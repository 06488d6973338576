/*
 * Holds the topic blocks of a home page in project_list. Each block has a layout type, texts, an
 * icon and a banner, two insert positions and its own games. The games reuse
 * GameInfo.GameListBean, which must therefore also be Serializable, because a whole
 * ProjectListBean, game_list included, is put into an Intent.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Topic blocks of a home page, each with its games.
 */
public class ProjectInfo implements Serializable {

    private List<ProjectListBean> project_list;

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    /**
     * One topic block. It is passed to the topic page in an Intent.
     */
    public static class ProjectListBean implements Serializable {

        /**
         * Layout of the block: "1", "2" or "3".
         */
        private String project_type;
        private String project_title;
        private String project_desc;
        private String project_label;
        private String project_icon;
        private String project_banner;
        /**
         * Position of the block in the game list.
         */
        private int project_location;
        /**
         * Position of the trade block in the game list.
         */
        private int trade_location;
        private List<GameInfo.GameListBean> game_list;

        /**
         * Compared as a string, e.g. "2".equals(getProject_type()), not as an int.
         */
        public String getProject_type() {
            return project_type;
        }

        public String getProject_title() {
            return project_title;
        }

        public String getProject_desc() {
            return project_desc;
        }

        public String getProject_label() {
            return project_label;
        }

        public String getProject_icon() {
            return project_icon;
        }

        public String getProject_banner() {
            return project_banner;
        }

        /**
         * Both positions read 0 if the reply omits them, which is the int default.
         */
        public int getProject_location() {
            return project_location;
        }

        public int getTrade_location() {
            return trade_location;
        }

        public List<GameInfo.GameListBean> getGame_list() {
            return game_list;
        }
    }
}
