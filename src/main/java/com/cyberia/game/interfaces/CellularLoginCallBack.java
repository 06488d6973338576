/*
 * Single-method listener receiving the whole CellularLoginInfo of a one-tap login.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CellularLoginInfo;

/**
 * 本机号码一键登录结果回调
 */
public interface CellularLoginCallBack {

    void getCallBack(CellularLoginInfo cellularLoginInfo);
}
