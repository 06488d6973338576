/*
 * Single-method listener handed one string result with no fixed meaning.
 */
package com.cyberia.game.interfaces;

/**
 * 传回一个字符串的回调
 */
public interface StringCallBack {

    void getCallBack(String result);
}
