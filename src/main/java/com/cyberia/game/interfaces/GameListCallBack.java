/*
 * Single-method listener receiving the whole loaded GameInfo, list and all.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

/**
 * 游戏列表加载完成的回调
 */
public interface GameListCallBack {

    void getCallBack(GameInfo gameInfo);
}
