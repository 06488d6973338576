/*
 * Single-method listener receiving the upload reply as ObjectInfo, not a string.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ObjectInfo;

/**
 * 图片上传成功后的回调
 */
public interface ImageUrlCallBack {

    void getCallBack(ObjectInfo objectInfo);
}
