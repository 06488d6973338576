/*
 * Single-method listener handed the chosen platform as an int from 1 to 5.
 */
package com.cyberia.game.interfaces;

/**
 * 分享平台选择的回调（1 朋友圈，2 微信，3 微博，4 QQ，5 QQ空间）
 */
public interface ShareCallBack {

    void getCallBack(int platform);
}
