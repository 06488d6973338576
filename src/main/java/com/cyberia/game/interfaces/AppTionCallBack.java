/*
 * Single-method listener that receives an int type code, not a result object.
 */
package com.cyberia.game.interfaces;

/**
 * 应用市场开关查询完成的回调
 */
public interface AppTionCallBack {

    void getCallBack(int type);
}
