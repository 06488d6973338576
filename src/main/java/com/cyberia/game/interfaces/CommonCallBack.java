/*
 * Single-method listener with no arguments; it signals an event without data.
 */
package com.cyberia.game.interfaces;

/**
 * 无参数的通用回调
 */
public interface CommonCallBack {

    void getCallBack();
}
