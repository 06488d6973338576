/*
 * Holds one banner entry: a game name, an ImageBean with source and thumb strings, and a
 * link_route/link_value pair kept side by side. All fields start null and change only through the
 * setters.
 */
package com.cyberia.game.bean;

public class IndexBannerInfo {

    /**
     * None of the four fields has an initializer, so a freshly built instance returns null from
     * every getter.
     */
    private String game_name;
    private ImageBean image;
    private String link_route;
    private String link_value;

    public String getGame_name() {
        return game_name;
    }

    public ImageBean getImage() {
        return image;
    }

    public String getLink_route() {
        return link_route;
    }

    public String getLink_value() {
        return link_value;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public void setLink_route(String link_route) {
        this.link_route = link_route;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }

    /**
     * Two strings for the same image, source and thumb, each stored and returned independently.
     */
    public static class ImageBean {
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
