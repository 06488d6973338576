/*
 * Single-method listener receiving the chosen comment as a CommentDetailBean.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentDetailBean;

/**
 * 点选某条评论时的回调
 */
public interface CommentDetailCallBack {

    void getCallBack(CommentDetailBean bean);
}
