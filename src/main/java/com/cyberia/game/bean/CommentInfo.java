/*
 * Model of one page of reviews: the entries and the paging block that comes with them.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of game reviews.
 */
public class CommentInfo implements Serializable {

    private List<CommentDetailBean> comment_list;
    private PaginatedBean paginated;

    public List<CommentDetailBean> getComment_list() {
        return comment_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }
}
