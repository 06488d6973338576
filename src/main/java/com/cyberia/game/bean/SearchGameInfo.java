/*
 * Holds the three blocks of the search landing page: two lists of game tiles and a list of keyword
 * strings. Both game lists use the same GameListBean type.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The search landing page (search/index): hot games, "guess you like" games and hot keywords.
 */
public class SearchGameInfo implements Serializable {

    private List<GameListBean> recommend_game_list;
    private List<GameListBean> guess_youlike;
    /**
     * Keywords as plain strings, in the order the reply gives them.
     */
    private List<String> search_keyword;

    public List<GameListBean> getRecommend_game_list() {
        return recommend_game_list;
    }

    public List<GameListBean> getGuess_youlike() {
        return guess_youlike;
    }

    public List<String> getSearch_keyword() {
        return search_keyword;
    }

    /**
     * A game tile of the landing page; game_icon is a plain image url.
     */
    public static class GameListBean implements Serializable {

        private String game_id;
        private String game_name;
        private String game_icon;
        /**
         * Tag names as a single string; the key is camel-cased, unlike the other keys.
         */
        private String tagsName;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getTagsName() {
            return tagsName;
        }
    }
}
