/*
 * Single-method listener receiving the server roles as a List of SelectQufuBean.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.SelectQufuBean;
import java.util.List;

/**
 * 区服角色查询完成的回调
 */
public interface QuFuCallBack {

    void getCallBack(List<SelectQufuBean> qufus);
}
