/*
 * Takes the same TradeInfo argument as TradeInfoCallBack but is a distinct type.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TradeInfo;

/**
 * 已成交列表加载完成的回调
 */
public interface TradeListCallBack {

    void getCallBack(TradeInfo tradeInfo);
}
