/*
 * Single-method listener receiving the suggestions inside one WhatLikeBean list holder.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.WhatLikeBean;

/**
 * 猜你喜欢列表加载完成的回调
 */
public interface WhatLikeBack {

    void getCallBack(WhatLikeBean bean);
}
