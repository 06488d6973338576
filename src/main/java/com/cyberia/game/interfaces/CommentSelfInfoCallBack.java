/*
 * Single-method listener receiving the loaded profile as one CommentSelfInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentSelfInfo;

/**
 * 个人点评主页信息加载完成的回调
 */
public interface CommentSelfInfoCallBack {

    void getCallBack(CommentSelfInfo commentSelfInfo);
}
