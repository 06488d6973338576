/*
 * Single-method listener receiving the chosen entry as GameInfo.GameListBean, not GameInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

/**
 * 选中某个游戏时的回调
 */
public interface GameInfoCallBack {

    void getCallBack(GameInfo.GameListBean gameListBean);
}
