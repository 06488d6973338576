/*
 * Single-method listener with no arguments; it carries success only, no data.
 */
package com.cyberia.game.interfaces;

/**
 * 预约/取消预约成功的回调
 */
public interface HomeYyCallBack {

    void getCallBack();
}
