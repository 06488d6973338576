/*
 * Tells the banner which layout each page inflates and wraps it in a NewTypeViewHolder, which does
 * the binding. Every page uses the same layout, whatever its view type.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.popup.NewTypeViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * Pages of the featured banner of the game library: each page is a game card bound by
 * NewTypeViewHolder.
 */
public class ImageAdapter extends BaseBannerAdapter<GameInfo.BannerListBean, NewTypeViewHolder> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_type_banner;
    }

    @Override
    public NewTypeViewHolder createViewHolder(View itemView, int viewType) {
        return new NewTypeViewHolder(itemView);
    }
}
