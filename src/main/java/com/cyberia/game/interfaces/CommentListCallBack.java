/*
 * Single-method listener receiving the loaded page as one CommentInfo object.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentInfo;

/**
 * 评论列表加载完成的回调
 */
public interface CommentListCallBack {

    void getCallBack(CommentInfo commentInfo);
}
