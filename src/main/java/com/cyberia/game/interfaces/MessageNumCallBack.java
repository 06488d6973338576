/*
 * Single-method listener handed the unread count as a string, not int.
 */
package com.cyberia.game.interfaces;

/**
 * 未读消息数的回调
 */
public interface MessageNumCallBack {

    void getCallBack(String num);
}
