/*
 * Single-method listener receiving the loaded notice as one NoticeInfo object.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NoticeInfo;

/**
 * 公告信息加载完成的回调
 */
public interface NoticeCallBack {

    void getCallBack(NoticeInfo noticeInfo);
}
