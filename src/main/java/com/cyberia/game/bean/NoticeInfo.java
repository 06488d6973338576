/*
 * Holds the two home popups. Each is made of a ContentBean for its text and a LinkInfoBean for the
 * button's target, and reject and notice share those two types. Only noticeDate adds a type that
 * chooses between a text and an image layout. All classes are Serializable, so the whole notice
 * can be serialized as one graph.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Home popups: a rejection notice for the member's trade or rebate, and a general notice. Both
 * objects are always present; a null content means there is nothing to show.
 */
public class NoticeInfo implements Serializable {

    /**
     * Filled from the reject key by field name; the lower-case type names rejectDate and
     * noticeDate play no part in matching the reply.
     */
    private rejectDate reject;
    private noticeDate notice;

    public rejectDate getReject() {
        return reject;
    }

    public noticeDate getNotice() {
        return notice;
    }

    /**
     * Text of a popup. A reject notice fills only desc and button.
     */
    public static class ContentBean implements Serializable {

        private String title;
        private String desc;
        private String button;
        /**
         * URL of the picture of an image notice.
         */
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getButton() {
            return button;
        }

        public String getImage() {
            // Only used when the owning noticeDate has type "2".
            return image;
        }
    }

    /**
     * Where the popup button leads: link_route names the target kind and link_value the target.
     */
    public static class LinkInfoBean implements Serializable {

        /**
         * link_value is read according to link_route, so the two must always be used as a pair.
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

    /**
     * A general notice. type "1" is a text notice, "2" an image notice.
     */
    public static class noticeDate implements Serializable {

        /**
         * Compared as text, so use "1".equals(type) rather than a numeric check.
         */
        private String type;
        private ContentBean content;
        private LinkInfoBean link_info;

        public String getType() {
            return type;
        }

        public ContentBean getContent() {
            return content;
        }

        public LinkInfoBean getLink_info() {
            return link_info;
        }
    }

    /**
     * A rejection notice; its link leads to the rejected trade or rebate.
     */
    public static class rejectDate implements Serializable {

        /**
         * Has no type field, unlike noticeDate, so a rejection has only one layout.
         */
        private ContentBean content;
        private LinkInfoBean link_info;

        public ContentBean getContent() {
            return content;
        }

        public LinkInfoBean getLink_info() {
            return link_info;
        }
    }
}
