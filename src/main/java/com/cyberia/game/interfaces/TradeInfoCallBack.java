/*
 * Single-method listener receiving the loaded trade list as one TradeInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TradeInfo;

/**
 * 交易列表加载完成的回调
 */
public interface TradeInfoCallBack {

    void getCallBack(TradeInfo tradeInfo);
}
