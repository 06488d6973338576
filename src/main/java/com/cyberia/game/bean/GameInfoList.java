/*
 * Holds one page of new games as groups, each group a list of games that repeat their day label in
 * group. Reaching every game takes two loops: one over list, then one over each ListBean's own
 * list. Image, size and link objects use GameInfo's nested types, so code written for GameInfo's
 * images and sizes reads these too. No field is assigned here, so absent keys leave null, 0, 0f or
 * false.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of new games (newGames), grouped by launch day. Paging counts groups, not games.
 */
public class GameInfoList implements Serializable {

    private List<ListBean> list;
    private PaginatedBean paginated;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Null when the reply carries no paging block.
     */
    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * The games launched on one day.
     */
    public static class ListBean implements Serializable {

        /**
         * Same field name as the outer list but a different element type: GameBean here, ListBean
         * there.
         */
        private List<GameBean> list;

        public List<GameBean> getList() {
            return list;
        }
    }

    /**
     * A new game; group is the label of the day the game belongs to.
     */
    public static class GameBean implements Serializable {

        private String game_id;
        private String maiyou_gameid;
        private String game_name;
        private GameInfo.GameImageBean game_image;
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
        /**
         * Primitive booleans, so an absent key reads as false.
         */
        private boolean has_voucher;
        private boolean is_give_first_recharge;
        private GameInfo.GamaSizeBean gama_size;
        private GameInfo.GamaUrlBean gama_url;
        private int screen_orientation;
        private String game_download_num;
        private String game_comment_num;
        /**
         * A group carries no label of its own, so this string on each game is the only day marker;
         * consecutive games with equal text belong to one day.
         */
        private String group;

        public String getGame_id() {
            return game_id;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public GameInfo.GameImageBean getGame_image() {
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

        /**
         * As in GameInfo, 0f when absent; 200 * 0.5f gives a paid price of 100.
         */
        public float getDiscount() {
            return discount;
        }

        public String getUse_type() {
            return use_type;
        }

        public boolean isHas_voucher() {
            return has_voucher;
        }

        public boolean isIs_give_first_recharge() {
            return is_give_first_recharge;
        }

        public GameInfo.GamaSizeBean getGama_size() {
            return gama_size;
        }

        public GameInfo.GamaUrlBean getGama_url() {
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

        public String getGroup() {
            return group;
        }
    }
}
