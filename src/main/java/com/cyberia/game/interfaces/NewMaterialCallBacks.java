/*
 * Single-method listener receiving the loaded material as one HomePageNewMaterialInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomePageNewMaterialInfo;

/**
 * 首页新素材加载完成的回调
 */
public interface NewMaterialCallBacks {

    void getCallBack(HomePageNewMaterialInfo materialInfo);
}
