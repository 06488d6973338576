/*
 * Wraps one page of ReplyDetailBean items; unlike the other list replies, it has no paginated
 * part.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the replies under a game review, oldest first.
 */
public class ReplyDetailInfo implements Serializable {

    private List<ReplyDetailBean> list;

    public List<ReplyDetailBean> getList() {
        return list;
    }
}
