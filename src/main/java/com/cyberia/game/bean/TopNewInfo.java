/*
 * Holds a list of headline news entries. Each TopNewsListBean keeps an id, type, title, content,
 * date and activity fields, plus a nested NewsImageBean holding two image strings. The outer list
 * is null until setTop_news_list is called.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * 头条资讯数据类
 */

public class TopNewInfo {

    private List<TopNewsListBean> top_news_list;

    public List<TopNewsListBean> getTop_news_list() {
        return top_news_list;
    }

    public void setTop_news_list(List<TopNewsListBean> top_news_list) {
        this.top_news_list = top_news_list;
    }

    public static class TopNewsListBean {
        /**
         * news_id : 545
         * news_type : 2
         * news_title : 忍界英雄等你决斗
         * news_content :
         * news_date : 2017-09-15
         * act_type : 0
         * news_image : {"source":"...","thumb":"..."}
         * act_title : 《最终忍者》活动
         */
        private String news_id;
        /**
         * news_type is an int while act_type is a String, so news_type reads 0 when unset and is
         * compared with ==, but act_type needs equals.
         */
        private int news_type;
        private String news_title;
        /**
         * May be empty, as in the sample, so display code should allow for blank content.
         */
        private String news_content;
        private String news_date;
        private String act_type;
        /**
         * A nested object with source and thumb keys, not a plain string. It is null until set, so
         * check it before reading either image.
         */
        private NewsImageBean news_image;
        private String act_title;

        public String getNews_id() {
            return news_id;
        }

        public int getNews_type() {
            return news_type;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNews_content() {
            return news_content;
        }

        public String getNews_date() {
            return news_date;
        }

        public String getAct_type() {
            return act_type;
        }

        public NewsImageBean getNews_image() {
            return news_image;
        }

        public String getAct_title() {
            return act_title;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public void setNews_type(int news_type) {
            this.news_type = news_type;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public void setNews_content(String news_content) {
            this.news_content = news_content;
        }

        public void setNews_date(String news_date) {
            this.news_date = news_date;
        }

        public void setAct_type(String act_type) {
            this.act_type = act_type;
        }

        public void setNews_image(NewsImageBean news_image) {
            this.news_image = news_image;
        }

        public void setAct_title(String act_title) {
            this.act_title = act_title;
        }

        /**
         * Its own type, separate from other image beans that have the same two fields.
         */
        public static class NewsImageBean {

            private String source;
            private String thumb;

            public String getSource() {
                return source;
            }

            public String getThumb() {
                return thumb;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
