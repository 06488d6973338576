/*
 * Single-method listener receiving version code and download URL in one VersionInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VersionInfo;

/**
 * 版本更新信息的回调
 */
public interface VersionCallBack {

    void getCallBack(VersionInfo versionInfo);
}
