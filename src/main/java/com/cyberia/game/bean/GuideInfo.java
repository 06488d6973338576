/*
 * Pairs one page of guide entries with the paging state.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the rebate guide request: a page of guide entries (a title and its text) and the
 * paging flag.
 */
public class GuideInfo implements Serializable {

    private PaginatedBean paginated;
    /**
     * Null or empty when the page has no entries.
     */
    private List<GuideListBean> guide_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<GuideListBean> getGuide_list() {
        return guide_list;
    }

    /**
     * One guide entry: a question-like title and the answer shown under it.
     */
    public static class GuideListBean implements Serializable {
        /**
         * Both strings stay null when absent, so views that bind title and content must accept
         * null.
         */
        private String guide_title;
        private String guide_content;

        public String getGuide_title() {
            return guide_title;
        }

        public String getGuide_content() {
            return guide_content;
        }
    }
}
