/*
 * Single-method listener handed one int amount from the voucher dialog.
 */
package com.cyberia.game.interfaces;

/**
 * 代金券列表弹窗的回调
 */
public interface Djj_ListCallBack {

    void getCallBack(int amount);
}
