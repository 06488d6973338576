/*
 * Single-method listener handed the chosen reply's list position as an int.
 */
package com.cyberia.game.interfaces;

/**
 * 点选某条回复时传回位置的回调
 */
public interface ReplyCallBack {

    void getCallBack(int position);
}
