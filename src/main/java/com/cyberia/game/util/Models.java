package com.cyberia.game.util;

/**
 * 交给 {@link ModelStorage} 暂存、在界面之间传递的数据对象
 */
public class Models {
}
