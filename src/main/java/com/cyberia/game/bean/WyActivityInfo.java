/*
 * Read-only Serializable holder of three strings; being Serializable is what allows it to be
 * stored whole, and any field left unset reads as null.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * The current promotion: popup image, text and the web page it links to. Stored whole in the
 * preferences.
 */
public class WyActivityInfo implements Serializable {

    private String img;
    private String text;
    private String url;

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
