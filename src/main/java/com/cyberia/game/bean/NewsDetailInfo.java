/*
 * Models the reply for one news item: news_info holds the title, HTML body and creation time, and
 * game_info holds an optional game card with image, download count, size and an Android download
 * URL. ImageBean and DownloadUrlBean are the card's picture and link parts. None of these classes
 * implements Serializable, so unlike most beans here the detail cannot be passed as a Serializable
 * extra.
 */
package com.cyberia.game.bean;

/**
 * One news item (getNewsDetail): its text and, when the item belongs to a game, a short game
 * card. game_info is null for items without a game.
 */
public class NewsDetailInfo {

    private NewsInfoBean news_info;
    private GameInfoBean game_info;

    public NewsInfoBean getNews_info() {
        return news_info;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public static class NewsInfoBean {
        private String title;
        /**
         * HTML body.
         */
        private String content;
        /**
         * Unix seconds as a numeric string.
         */
        private String creat_date;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Parse as a long and multiply by 1000 for milliseconds, e.g. "1700000000" gives
         * 1700000000000.
         */
        public String getCreat_date() {
            return creat_date;
        }
    }

    /**
     * The game card shown under the article.
     */
    public static class GameInfoBean {
        private String game_id;
        private String name;
        private ImageBean image;
        /**
         * Kept as text; parse it before any arithmetic.
         */
        private String downloadcount;
        /**
         * Size in MB.
         */
        private String size;
        private DownloadUrlBean download_url;

        public String getGame_id() {
            return game_id;
        }

        public String getName() {
            return name;
        }

        public ImageBean getImage() {
            return image;
        }

        public String getDownloadcount() {
            return downloadcount;
        }

        public String getSize() {
            // A bare number such as "35.2"; the MB unit is not part of the value.
            return size;
        }

        public DownloadUrlBean getDownload_url() {
            return download_url;
        }
    }

    /**
     * Picture of the game card: thumb is the small image and source the full one.
     */
    public static class ImageBean {
        private String thumb;
        private String source;

        public String getThumb() {
            return thumb;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * An empty android_url means the game cannot be downloaded yet.
     */
    public static class DownloadUrlBean {
        private String android_url;

        public String getAndroid_url() {
            // Test for an empty string as well as null before offering a download.
            return android_url;
        }
    }
}
