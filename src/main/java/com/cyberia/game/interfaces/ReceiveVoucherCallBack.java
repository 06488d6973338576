/*
 * Single-method listener with no arguments; it carries no voucher data at all.
 */
package com.cyberia.game.interfaces;

/**
 * 代金券领取成功的回调
 */
public interface ReceiveVoucherCallBack {

    void getCallBack();
}
