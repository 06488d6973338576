/*
 * Serializable list of weekly games; each ListBean reuses GameInfo's nested image, size and url
 * types rather than defining its own, so values of those types can be handed to code written for
 * GameInfo entries. All fields have getters only and stay null, or 0 for the numbers, when not
 * set.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This week's top new games (oneWeekGameTop). The games carry their size under game_size (the
 * detail spelling) and their url under gama_url (the list spelling).
 */
public class WeekTopBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A game of the weekly list.
     */
    public static class ListBean implements Serializable {

        private String game_id;
        private String game_name;
        /**
         * Typed as GameInfo.GameImageBean, the same nested class GameInfo uses, not a local copy.
         */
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
         * The field name follows the key spelling noted above, not the spelling of its type's
         * name.
         */
        private GameInfo.GamaSizeBean game_size;
        private GameInfo.GamaUrlBean gama_url;

        public String getGame_id() {
            return game_id;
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

        /**
         * An int, so a missing value reads as 0, which is none of the four listed kinds.
         */
        public int getGame_species_type() {
            return game_species_type;
        }

        public float getDiscount() {
            return discount;
        }

        public String getUse_type() {
            return use_type;
        }

        public GameInfo.GamaSizeBean getGame_size() {
            return game_size;
        }

        public GameInfo.GamaUrlBean getGama_url() {
            return gama_url;
        }
    }
}
