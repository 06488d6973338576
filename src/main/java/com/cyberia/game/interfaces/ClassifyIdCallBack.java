/*
 * Single-method listener; its one String parameter carries either an id or text.
 */
package com.cyberia.game.interfaces;

/**
 * 传回一个分类 id（或一段文字）的回调
 */
public interface ClassifyIdCallBack {

    void getCallBack(String classifyId);
}
