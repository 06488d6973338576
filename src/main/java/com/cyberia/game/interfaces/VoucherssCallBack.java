/*
 * Single-method listener receiving the game's vouchers as one DJJInfo object.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.DJJInfo;

/**
 * 游戏代金券列表加载完成的回调
 */
public interface VoucherssCallBack {

    void getCallBack(DJJInfo djjInfo);
}
