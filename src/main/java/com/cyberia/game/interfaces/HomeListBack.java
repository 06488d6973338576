/*
 * Single-method listener receiving the loaded home list as one HomeListBean.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomeListBean;

/**
 * 首页列表加载完成的回调
 */
public interface HomeListBack {

    void getCallBack(HomeListBean homeListBean);
}
