/*
 * Single-method listener given the new comment's id as a string.
 */
package com.cyberia.game.interfaces;

/**
 * 评论/回复提交成功后传回新评论 id 的回调
 */
public interface CommentCallBack {

    void getCallBack(String commentId);
}
