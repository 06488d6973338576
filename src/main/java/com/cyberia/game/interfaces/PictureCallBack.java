/*
 * Single-method listener handed the chosen option's number as an int.
 */
package com.cyberia.game.interfaces;

/**
 * 选项回调，传回选中的序号（如 1 相册，2 拍照）
 */
public interface PictureCallBack {

    void getCallBack(int type);
}
