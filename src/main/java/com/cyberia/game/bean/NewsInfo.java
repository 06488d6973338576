/*
 * Holds one page of the news list: the rows in top_news_list and the paging state in paginated.
 * Each row carries an id, title, short text, a timestamp in seconds and a picture with small and
 * full URLs. Like NewsDetailInfo, nothing here implements Serializable.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * A page of the news list (getNewsList): activities, announcements and guides, newest first.
 */
public class NewsInfo {

    /**
     * Has no initializer, so it is null, not empty, when the reply has no such key.
     */
    private List<TopNewsListBean> top_news_list;
    private PaginatedBean paginated;

    public List<TopNewsListBean> getTop_news_list() {
        return top_news_list;
    }

    /**
     * more == 1 when a further page exists.
     */
    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * One news row.
     */
    public static class TopNewsListBean {
        private String news_id;
        private String news_title;
        /**
         * Short text of the item; the key is spelled new_content.
         */
        private String new_content;
        /**
         * Unix seconds as a numeric string.
         */
        private String news_date;
        /**
         * Stays null if the reply has no new_image key for the row.
         */
        private NewImageBean new_image;

        public String getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNew_content() {
            return new_content;
        }

        public String getNews_date() {
            // Parse as a long and multiply by 1000 for milliseconds, e.g. "1700000000" gives
            // 1700000000000.
            return news_date;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }
    }

    /**
     * The item's picture: thumb is the small image, source the full one.
     */
    public static class NewImageBean {
        private String thumb;
        private String source;

        public String getThumb() {
            return thumb;
        }

        public String getSource() {
            return source;
        }
    }
}
