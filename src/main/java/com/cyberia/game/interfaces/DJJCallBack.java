/*
 * Single-method listener handed the usable voucher count as an int.
 */
package com.cyberia.game.interfaces;

/**
 * 可用代金券数量的回调
 */
public interface DJJCallBack {

    void getCallBack(int count);
}
