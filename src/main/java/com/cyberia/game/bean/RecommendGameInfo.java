/*
 * Holds the editor's picks for a zone as a flat list of games with icon, label, discount, classify
 * text and comment count. It has no paging part, so the whole list comes in one reply.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The editor's picks of a zone (getRecommendGameList).
 */
public class RecommendGameInfo implements Serializable {

    private List<GameListBean> game_list;

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    /**
     * A picked game; game_icon is a plain image url.
     */
    public static class GameListBean implements Serializable {

        private String game_id;
        private String game_name;
        private String game_icon;
        private String label;
        /**
         * Fraction of the full price; 0 or 1 means no discount is shown.
         */
        private float discount;
        /**
         * Classify names joined as one string.
         */
        private String game_classify_type;
        /**
         * Review count as text, e.g. "25".
         */
        private String comment_total;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getLabel() {
            return label;
        }

        /**
         * A missing key reads as the float default 0, which the no-discount rule treats like an
         * explicit 0; e.g. 0.8 is shown, and 1 is not.
         */
        public float getDiscount() {
            return discount;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public String getComment_total() {
            return comment_total;
        }
    }
}
