/*
 * Single-method listener receiving the loaded contacts as one ServiceInfo object.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ServiceInfo;

/**
 * 客服联系方式加载完成的回调
 */
public interface ServiceCallBack {

    void getCallBack(ServiceInfo serviceInfo);
}
