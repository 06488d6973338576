/*
 * Serializable list of suggested games, each reduced to id, name and a thumbnail image.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Games similar to the one on the detail page ("guess you like").
 */
public class WhatLikeBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String game_id;
        private String game_name;
        private GameImageBean game_image;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        /**
         * Its own nested image type holding only thumb; it is a different class from
         * GameInfo.GameImageBean, so the two cannot be assigned to each other.
         */
        public static class GameImageBean implements Serializable {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }
    }
}
