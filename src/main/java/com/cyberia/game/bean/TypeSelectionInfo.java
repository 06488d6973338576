/*
 * Serializable holder for one interest tag; id and name have no setters, so after the object is
 * built only the select flag can change.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * An interest tag of the first-run picker. select holds the member's choice.
 */
public class TypeSelectionInfo implements Serializable {

    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Flips only the member's choice; id and name stay as they arrived.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
