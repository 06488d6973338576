/*
 * Single-method listener; implementations must handle a null ProjectInfo argument safely.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ProjectInfo;

/**
 * 专题游戏加载完成的回调（失败时传 null）
 */
public interface ProjectInfoCallBack {

    void getCallBack(ProjectInfo projectInfo);
}
