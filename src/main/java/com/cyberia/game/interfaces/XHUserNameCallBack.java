/*
 * Single-method listener receiving the chosen entry as XHUserNameInfo.XhListBean, not the list.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.XHUserNameInfo;

/**
 * 选中某个小号时的回调
 */
public interface XHUserNameCallBack {

    void getCallBack(XHUserNameInfo.XhListBean bean);
}
