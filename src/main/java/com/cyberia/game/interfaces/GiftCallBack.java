/*
 * Single-method listener handed the claimed gift code as a string.
 */
package com.cyberia.game.interfaces;

/**
 * 礼包领取成功后传回礼包码的回调
 */
public interface GiftCallBack {

    void getCallBack(String code);
}
