/*
 * Holds the customer-service reply: a complaint number, one contact bean and a list of FAQ groups.
 * The nesting runs KefuInfo to FaqBean to ItemsBean, so an FAQ screen walks the groups and then
 * each group's items.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getKefu (v3/base/kefu/index): customer-service contacts, the complaint line and the
 * FAQ groups.
 */
public class KefuInfo implements Serializable {

    /**
     * Sits at the top level, not inside kefu_info, so it is read separately from the other contact
     * channels.
     */
    private String complaint_tel;
    private KefuInfoBean kefu_info;
    /**
     * Null if the reply omits faq; the list order follows the reply.
     */
    private List<FaqBean> faq;

    public String getComplaint_tel() {
        return complaint_tel;
    }

    public KefuInfoBean getKefu_info() {
        return kefu_info;
    }

    public List<FaqBean> getFaq() {
        return faq;
    }

    /**
     * Contact channels. The screen hides the phone and email rows for "", the Facebook and Line
     * rows for null, and the QQ group row for either.
     */
    public static class KefuInfoBean implements Serializable {
        private String tel;
        private String qq;
        private String qq_group;
        /**
         * Goes with qq_group; it is kept as a plain string and is not interpreted here.
         */
        private String qq_group_key;
        private String email;
        /**
         * Free display text; no time parsing is done on it.
         */
        private String online_time;
        private String wechat_public_number_title;
        private String facebook_name;
        private String facebook_link;
        private String line_name;

        public String getTel() {
            return tel;
        }

        public String getQq() {
            return qq;
        }

        public String getQq_group() {
            return qq_group;
        }

        public String getQq_group_key() {
            return qq_group_key;
        }

        public String getEmail() {
            return email;
        }

        public String getOnline_time() {
            return online_time;
        }

        public String getWechat_public_number_title() {
            return wechat_public_number_title;
        }

        public String getFacebook_name() {
            return facebook_name;
        }

        public String getFacebook_link() {
            return facebook_link;
        }

        public String getLine_name() {
            return line_name;
        }
    }

    /**
     * One FAQ group ("平台问题", "游戏问题", ...) with its questions.
     */
    public static class FaqBean implements Serializable {
        private String text;
        /**
         * Each element is one question; null when the reply gives the group no items.
         */
        private List<ItemsBean> items;

        public String getText() {
            return text;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    /**
     * One question (q) and its answer (a).
     */
    public static class ItemsBean implements Serializable {
        private String q;
        private String a;

        public String getQ() {
            return q;
        }

        public String getA() {
            return a;
        }
    }
}
