/*
 * Single-method listener receiving the tags as a List of TypeSelectionInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TypeSelectionInfo;
import java.util.List;

/**
 * 兴趣标签列表加载完成的回调
 */
public interface TypeSelecCallBack {

    void getCallBack(List<TypeSelectionInfo> dataList);
}
