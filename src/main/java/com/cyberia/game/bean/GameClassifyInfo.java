/*
 * Describes a list of game categories, each with an id, a name, an int type and its own list of
 * games that carry an id, a name and a logo. The classes only store and return these values
 * through getters and setters.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * 游戏列表
 */
public class GameClassifyInfo   {


    /**
     * Unlike EarnGoldBean, neither this class nor its nested classes implement Serializable, so
     * instances cannot go through Java object serialization as they are. The list is null until
     * set.
     */
    private List<GameClassifyListBean> game_classify_list;

    public List<GameClassifyListBean> getGame_classify_list() {
        return game_classify_list;
    }

    public void setGame_classify_list(List<GameClassifyListBean> game_classify_list) {
        this.game_classify_list = game_classify_list;
    }

    public static class GameClassifyListBean {

        private String game_classify_id;
        private String game_classify_name;
        /**
         * Stored as an int with no check on its range. It reads 0 if it is never set.
         */
        private int game_classify_type;
        private List<GameListBean> game_list;

        public String getGame_classify_id() {
            return game_classify_id;
        }

        public void setGame_classify_id(String game_classify_id) {
            this.game_classify_id = game_classify_id;
        }

        public String getGame_classify_name() {
            return game_classify_name;
        }

        public void setGame_classify_name(String game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        public int getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(int game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public List<GameListBean> getGame_list() {
            return game_list;
        }

        /**
         * Keeps the caller's list reference, so games added to that list afterwards appear through
         * getGame_list.
         */
        public void setGame_list(List<GameListBean> game_list) {
            this.game_list = game_list;
        }

        /**
         * Static nested, so instances can be created without an enclosing GameClassifyListBean.
         */
        public static class GameListBean {

            private String game_id;
            private String game_name;
            private String game_logo;

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getGame_logo() {
                return game_logo;
            }

            public void setGame_logo(String game_logo) {
                this.game_logo = game_logo;
            }
        }
    }
}
