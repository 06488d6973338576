/*
 * Builds the paging object for list requests from a mutable page number and a fixed page size.
 */
package com.cyberia.game.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging of a list request: the page to load (counted from 1) and the page size. Callers move
 * through the pages by changing {@link #page} directly and send {@link #getPageInfo()} under the
 * request key "pagination".
 */
public class Pagination {

    /**
     * The page to request, starting at 1. Callers reset it to 1 and increment it themselves.
     */
    public int page;
    /**
     * Number of items per page.
     */
    private int count;

    /**
     * No checks are made; page should start at 1 and count should be positive, e.g. new
     * Pagination(1, 10).
     */
    public Pagination(int page, int count) {
        this.page = page;
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    /**
     * The paging object sent to the server, for example {"page":2,"count":10}. It is built anew on
     * every call, so it always carries the current value of {@link #page}.
     */
    public JSONObject getPageInfo() {
        JSONObject pageInfo = new JSONObject();
        try {
            pageInfo.put("page", page);
            pageInfo.put("count", count);
        } catch (JSONException e) {
            // The keys are non-null literals, so this path is not expected; if it is taken, it
            // only logs, and the partly filled object is still returned.
            e.printStackTrace();
        }
        return pageInfo;
    }
}
