/*
 * Models the typeGeneral block: one Recommend_top and a list of Activity_top entries. Each entry
 * ends in a type/value pair that names a link route and what it opens. Everything is Serializable
 * and kept as strings.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The "everyone is playing" block of the BT home (typeGeneral): one featured entry, or failing
 * that a row of activity images. type is a link route and value what it opens.
 */
public class TypeGeneralnfo implements Serializable {

    /**
     * Null when the reply has no featured entry; test it before falling back to activity_top.
     */
    private Recommend_top recommend_top;
    /**
     * May be null or empty; with no featured entry and no images, the block has nothing to show.
     */
    private List<Activity_top> activity_top;

    public Recommend_top getRecommend_top() {
        return recommend_top;
    }

    public List<Activity_top> getActivity_top() {
        return activity_top;
    }

    /**
     * The featured entry: image, title, short info, button text and the name shown beside it.
     */
    public static class Recommend_top implements Serializable {

        /**
         * Read together with value: type picks the kind of target and value gives the target
         * itself.
         */
        private String type;
        private String title;
        private String name;
        private String info;
        private String value;
        private String img;
        private String btn;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }

        public String getValue() {
            return value;
        }

        public String getImg() {
            return img;
        }

        public String getBtn() {
            return btn;
        }
    }

    /**
     * An activity image and where it leads.
     */
    public static class Activity_top implements Serializable {

        /**
         * img is the picture URL; type and value follow the same route/target pairing as
         * Recommend_top.
         */
        private String img;
        private String type;
        private String value;

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
