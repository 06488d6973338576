/*
 * A RelativeLayout that inflates shuff_wall_view and shows banner ads in its ViewPagerFixed.
 * setData attaches a new BannerPageAdapter on each call, hands it the list, and sets a page margin
 * and a ScaleInTransformer. Each constructor calls initView before setData can be used.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.ui.main.adapter.BannerPageAdapter;

import java.util.List;

public class ShuffWallView extends RelativeLayout {

    ViewPagerFixed viewPager;

    Context context;

    public ShuffWallView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflates with a null root, so the explicit MATCH_PARENT by WRAP_CONTENT params passed to
     * addView decide the size.
     */
    private void initView(Context context) {
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.shuff_wall_view, null);
        viewPager=view.findViewById(R.id.banner_viewpager);

        //添加此视图到当前视图中
        addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }


    /**
     * A null list returns early and leaves the pager as it was. Any other list replaces the
     * adapter, so earlier pages are dropped.
     */
    public void setData(List<GameBannerInfo.AdListBean> list){
        if(list==null)
            return;
        viewPager.setPageMargin(40);
        // Keeps as many pages off screen as there are banners. With 5 banners, none is torn down
        // while swiping.
        viewPager.setOffscreenPageLimit(list.size());

        BannerPageAdapter adapter = new BannerPageAdapter(context);
        // The adapter is attached before setList hands it the data.
        viewPager.setAdapter(adapter);

        adapter.setList(list);

        // true reverses the drawing order of the pages while the transformer scales them during
        // scrolling.
        viewPager.setPageTransformer(true,new ScaleInTransformer());
    }


    public ShuffWallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShuffWallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


}
