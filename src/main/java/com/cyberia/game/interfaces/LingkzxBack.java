/*
 * Single-method listener receiving the loaded voucher list as one NewVoucherList.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NewVoucherList;

/**
 * 领券中心代金券列表加载完成的回调
 */
public interface LingkzxBack {

    void getCallBack(NewVoucherList newVoucherList);
}
