/*
 * Model of the category reply: a list of top categories, each with an id, a name and a nested list
 * of subcategories.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Game category tree: top categories, each with its subcategories.
 */
public class ClassifyInfo implements Serializable {

    /**
     * Returns the list itself, so any change a caller makes shows in every holder of this object.
     */
    private List<GameClassifyListBean> game_classify_list;

    public List<GameClassifyListBean> getGame_classify_list() {
        return game_classify_list;
    }

    /**
     * One top category. Its id and name are plain strings.
     */
    public static class GameClassifyListBean implements Serializable {

        private String game_classify_id;
        private String game_classify_name;
        /**
         * The subcategories come as a list of lists; callers show the first inner list only.
         */
        private List<List<SubClassifyListBean>> sub_classify_list;

        public String getGame_classify_id() {
            return game_classify_id;
        }

        public String getGame_classify_name() {
            return game_classify_name;
        }

        /**
         * Returns the outer list. Calling get(0) on an empty list throws, so check the size before
         * taking the first inner list.
         */
        public List<List<SubClassifyListBean>> getSub_classify_list() {
            return sub_classify_list;
        }

        /**
         * Unlike the other beans here, it has setters, so entries can be built or changed in code
         * as well as parsed.
         */
        public static class SubClassifyListBean implements Serializable {

            private String game_classify_id;
            private String game_classify_name;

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
        }
    }
}
