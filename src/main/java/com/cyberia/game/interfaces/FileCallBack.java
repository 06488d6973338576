/*
 * Single-method listener handed one string, either a path or a reply.
 */
package com.cyberia.game.interfaces;

/**
 * 传回一个字符串结果（文件路径或接口结果）的回调
 */
public interface FileCallBack {

    void getCallBack(String result);
}
