/*
 * Single-method listener handed the uploaded image's address as a string.
 */
package com.cyberia.game.interfaces;

/**
 * 头像上传成功后传回图片地址的回调
 */
public interface UpdateImageCallBack {

    void getCallBack(String imageUrl);
}
