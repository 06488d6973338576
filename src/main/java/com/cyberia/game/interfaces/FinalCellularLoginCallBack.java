/*
 * Single-method listener receiving the final login result as one FinalCellularLoginIifo object.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.FinalCellularLoginIifo;

/**
 * 一键登录设置密码后的登录结果回调
 */
public interface FinalCellularLoginCallBack {

    void getCallBack(FinalCellularLoginIifo finalCellularLoginIifo);
}
