/*
 * Single-method listener taking all five filter values as strings, in order.
 */
package com.cyberia.game.interfaces;

/**
 * 交易筛选条件确定后的回调
 */
public interface GametopsCallBack {

    void getCallBack(String gameSpeciesType, String gameDeviceType, String minLevel, String maxLevel, String gameClassifyId);
}
