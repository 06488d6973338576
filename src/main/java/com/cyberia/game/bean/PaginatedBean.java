/*
 * Carries the paging state that list replies embed: a more flag as an int and the total item count
 * as text.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Paging part of a list reply ("paginated"). more is 1 while another page can be loaded.
 */
public class PaginatedBean implements Serializable {

    /**
     * 0 on the last page, and also 0 when the key is missing, because that is the int default.
     */
    private int more;
    /**
     * Total number of items. Kept as a String because callers show it as text.
     */
    private String total;

    public int getMore() {
        return more;
    }

    public String getTotal() {
        return total;
    }
}
