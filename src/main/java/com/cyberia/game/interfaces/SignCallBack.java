/*
 * Single-method listener receiving the check-in result as one QianDaoBean.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.QianDaoBean;

/**
 * 签到结果的回调
 */
public interface SignCallBack {

    void getCallBack(QianDaoBean qianDaoBean);
}
