/*
 * Single-method listener receiving the loaded categories as one ClassifyInfo object.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ClassifyInfo;

/**
 * 游戏分类加载完成的回调
 */
public interface GametopCallBack {

    void getCallBack(ClassifyInfo classifyInfo);
}
